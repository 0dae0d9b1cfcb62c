/*
 * Holds one shopping cart read by Gson: its shop, its status, its money totals and the lines in it
 * as CartProduct objects, with Lombok @Data adding accessors.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Cart {
    @SerializedName("id")
    private Long id;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Kept as a raw int code; a missing key leaves it 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_updated_at")
    private String statusUpdatedAt;
    @SerializedName("shop")
    private Shop shop;
    /**
     * BigDecimal keeps the JSON number exactly, with no rounding to binary floating point.
     */
    @SerializedName("total_price")
    private BigDecimal totalPrice;
    @SerializedName("delivery_address")
    private String deliveryAddress;
    @SerializedName("delivery_price")
    public BigDecimal deliveryPrice;
    @SerializedName("currency_code")
    private String currencyCode;
    /**
     * The JSON key is "rejection_cause", but the accessors Lombok generates are
     * getRejectionReason() and setRejectionReason().
     */
    @SerializedName("rejection_cause")
    private String rejectionReason;
    /**
     * The JSON key "products" fills this list, and each entry is read as a CartProduct.
     */
    @SerializedName("products")
    private List<CartProduct> cartProducts;
}
