package product;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One value of a product option; price is what it adds to the product's price.
 */
@Data
@NoArgsConstructor
public final class ProductOptionValue {
    @SerializedName("id")
    private Long id;
    @SerializedName("price")
    private Double price;
    @SerializedName("value")
    private String value;
}
