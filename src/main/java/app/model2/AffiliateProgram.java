/*
 * Holds one affiliate program as Gson reads it from JSON, each field bound to the key in its
 * SerializedName; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.Product;

@Data
@NoArgsConstructor
public final class AffiliateProgram {
    @SerializedName("id")
    private Long id;
    @SerializedName("terms")
    private String terms;
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("expiration_date")
    private String expirationDate;
    @SerializedName("products")
    private List<Product> products;
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("code")
    private String code;
    /**
     * Lombok names this boolean's accessors isBanned() and setBanned(); a missing key leaves it
     * false.
     */
    @SerializedName("is_banned")
    private boolean isBanned;

}
