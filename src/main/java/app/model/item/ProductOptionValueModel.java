package app.model.item;

import app.cart.holder.ItemSource;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ProductOptionValue responseModel.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProductOptionValueModel implements ItemSource {
    private Long id;
    private Double price;
    private String value;
    private String currencyCode;
    /**
     * Values built from a response always start with this flag false.
     */
    private boolean isValueEmpty;

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        // getCount is always 0 for option values.
        return 0;
    }
}
