/*
 * Holds one chosen option of an ordered product, with getItem returning its id and getCount
 * returning its type.
 */
package app.model;

import app.cart.holder.ItemSource;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class OrderProductOptionModel implements ItemSource {
    private Long id;
    public String name;
    public String value;
    public Double price;
    public int piece;
    public String currencyCode;
    private int type;

    /**
     * Starts piece at 0; OrderModel.fromResponse later overwrites it with the owning product's
     * piece.
     */
    public OrderProductOptionModel(Long id, String name, String value, Double price, String currencyCode, int type) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.price = price;
        this.piece = 0;
        this.currencyCode = currencyCode;
        this.type = type;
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
