/*
 * Holds one product line of a cart with quantity, prices, chosen options and a personalization
 * flag. copy(false) shares the options list with the original, while copy(true) rebuilds it.
 * getCount reports 1 for personalized lines and 0 otherwise, with the id as the item.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model.item.ProductOptionModel;
import app.model.item.ProductOptionValueModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public final class CartProductModel implements ItemSource {

    public Long id;
    public int piece;
    public String name, preview;
    public BigDecimal totalPrice, price;
    private Long shopId;
    public String currencyCode;
    public List<ProductOptionModel> productOptions;
    public boolean isPersonalized;

    public CartProductModel copy(boolean deep) {

        CartProductModel cartModel = new CartProductModel(
                id, piece, name, preview, totalPrice, price, shopId, currencyCode, productOptions, isPersonalized);

        // A deep copy needs productOptions and every option's currentProductOptionValue to be
        // non-null, or it throws NullPointerException.
        if (deep) {
            final List<ProductOptionModel> options = new ArrayList<>();
            for (final ProductOptionModel item : cartModel.productOptions) {

                // Each option gets new objects for itself and its selected value, but
                // productOptionValues is still the same list, so editing that list shows in both
                // copies.
                final ProductOptionModel x = new ProductOptionModel(
                        item.id, item.name, item.type, item.isRequired,
                        item.productOptionValues, item.currencyCode, item.currentProductOptionValue
                );

                final ProductOptionValueModel value = item.currentProductOptionValue;
                x.currentProductOptionValue = new ProductOptionValueModel(
                        value.id, value.price, value.value,
                        value.currencyCode, value.isValueEmpty
                );

                options.add(x);
            }

            cartModel.productOptions = options;
        }

        return cartModel;
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return isPersonalized ? 1 : 0;
    }
}
