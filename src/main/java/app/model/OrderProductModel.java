/*
 * Holds one ordered product with its quantity, unit price and options, and computes its line
 * total.
 */
package app.model;

import app.cart.holder.ItemSource;
import java.math.BigDecimal;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
public class OrderProductModel implements ItemSource {
    public Long id;
    public int piece;
    public String name;
    private Double price;
    private Long shopId;
    private boolean isPersonalized;
    public String preview;
    public String currencyCode;
    public List<OrderProductOptionModel> productOptions;

    /**
     * Multiplies the exact binary value of the Double price by piece and rounds half up to two
     * decimals. A price of 2.5 with piece 3 gives 7.50, and 0.1 with piece 3 gives 0.30 once the
     * tiny binary excess is rounded off.
     */
    public BigDecimal calculateTotalPrice() {
        //noinspection BigDecimalMethodWithoutRoundingCalled
        return new BigDecimal(price).multiply(new BigDecimal(piece)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return isPersonalized? 1 : 0;
    }
}
