/*
 * Carries a country's id and name; getItem returns the id as the item key, and getCount always
 * returns zero.
 */
package app.model;

import app.cart.holder.ItemSource;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Country model view
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CountryModel implements ItemSource<Long> {

    public Long id;

    public String name;

    @Override
    public Long getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
