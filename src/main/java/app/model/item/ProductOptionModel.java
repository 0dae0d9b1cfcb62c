/*
 * Converts product option responses into option models whose values are value models, with
 * currentProductOptionValue available to hold a selection. The currency code of options and values
 * is left null here and is filled in by the caller.
 */
package app.model.item;

import app.cart.holder.ItemSource;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.ProductOption;
import product.ProductOptionValue;

import java.util.ArrayList;
import java.util.List;

/**
 * ProductOption responseModel.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProductOptionModel implements ItemSource {
    public Long id;
    public String name;
    public int type;
    public boolean isRequired;
    public List<ProductOptionValueModel> productOptionValues = new ArrayList<>();

    public String currencyCode;

    public ProductOptionValueModel currentProductOptionValue;

    public static List<ProductOptionModel> fromResponseList(List<ProductOption> list){
        List<ProductOptionModel> productOptionModels=new ArrayList<>();
        // A null list gives an empty result rather than an exception, but each option's own value
        // list is iterated directly and must be non-null.
        if(list == null)
            return productOptionModels;
        for(ProductOption request:list) {
            List<ProductOptionValueModel> optionValueModels = new ArrayList<>();
            for(ProductOptionValue optionValue : request.getProductOptionValues())
                optionValueModels.add(new ProductOptionValueModel(
                        optionValue.getId(),
                        optionValue.getPrice(),
                        optionValue.getValue(),
                        null,
                        false
                ));
            // Each option starts with a fresh empty value model as its current value instead of
            // null, so code reading the current selection gets an object whose fields are null.
            productOptionModels.add(new ProductOptionModel(
                    request.getId(),
                    request.getName(),
                    request.getType(),
                    request.isRequired(),
                    optionValueModels,
                    null,
                    new ProductOptionValueModel()
            ));
        }
        return productOptionModels;
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return type;
    }
}
