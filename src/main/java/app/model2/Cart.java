package app.model2;

import aa.b_2;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's equals compares BigDecimal scale too, so a price of 2.0 is not equal to 2.00.
 */
@Data
@NoArgsConstructor
public final class Cart {
    @b_2("id")
    private Long id;
    @b_2("created_at")
    private String createdAt;
    @b_2("status")
    private int status;
    @b_2("status_updated_at")
    private String statusUpdatedAt;
    @b_2("shop")
    private Shop shop;
    @b_2("total_price")
    private BigDecimal totalPrice;
    @b_2("delivery_address")
    private String deliveryAddress;
    /**
     * This field is public, but Lombok still generates its getter and setter.
     */
    @b_2("delivery_price")
    public BigDecimal deliveryPrice;
    @b_2("currency_code")
    private String currencyCode;
    /**
     * The field name differs from its annotated name; renaming the field leaves "rejection_cause"
     * as it is.
     */
    @b_2("rejection_cause")
    private String rejectionReason;
    @b_2("products")
    private List<CartProduct> cartProducts;
}
