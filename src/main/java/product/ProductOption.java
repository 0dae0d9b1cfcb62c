package product;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * One option of a product (type 1: pick a value, type 2: free text) with its values.
 */
@Data
@NoArgsConstructor
public final class ProductOption {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("is_required")
    private boolean isRequired;
    @SerializedName("product_option_values")
    private List<ProductOptionValue> productOptionValues;
}
