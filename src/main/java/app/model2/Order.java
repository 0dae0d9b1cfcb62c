/*
 * Maps one order from JSON through Gson, nesting a Shop, a PostalService and a list of
 * OrderProduct entries that are decoded the same way. Lombok gives getters, equality and toString.
 * Timestamps stay as raw strings.
 */
package app.model2;

import java.math.BigDecimal;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class Order {
    @SerializedName("id")
    @Getter
    private Long id;
    @SerializedName("created_at")
    @Getter
    private String createdAt;
    /**
     * Status stays the raw integer from JSON, with no mapping to named states here. Because the
     * field is primitive, an absent key leaves zero.
     */
    @SerializedName("status")
    @Getter
    private int status;
    @SerializedName("status_updated_at")
    @Getter
    private String statusUpdatedAt;
    @SerializedName("shop")
    @Getter
    private Shop shop;
    /**
     * Money amounts use BigDecimal, so decimal JSON numbers keep their exact digits.
     */
    @SerializedName("total_price")
    @Getter
    private BigDecimal totalPrice;
    @SerializedName("delivery_address")
    @Getter
    private String deliveryAddress;
    @SerializedName("delivery_address_postal_code")
    @Getter
    private String deliveryAddressPostalCode;
    @SerializedName("delivery_address_country")
    @Getter
    private String deliveryAddressCountry;
    /**
     * Kept beside totalPrice with its own currency code, so the seller-side amount and its
     * currency travel together.
     */
    @SerializedName("seller_total_price")
    @Getter
    private BigDecimal sellerTotalPrice;
    @SerializedName("seller_currency_code")
    @Getter
    private String sellerCurrencyCode;
    @SerializedName("delivery_price")
    public Double deliveryPrice;
    @SerializedName("currency_code")
    @Getter
    private String currencyCode;
    @SerializedName("rejection_reason")
    @Getter
    private String rejectionReason;
    @SerializedName("products")
    @Getter
    private List<OrderProduct> orderProducts;
    @SerializedName("postal_service")
    @Getter
    private PostalService postalService;
}
