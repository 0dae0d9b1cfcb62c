/*
 * Holds one selectable option value with its price; it reports its id as the ItemSource item and
 * always a count of 0.
 */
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
    public Long id;
    public Double price;
    public String value;
    public String currencyCode;
    public boolean isValueEmpty;

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
