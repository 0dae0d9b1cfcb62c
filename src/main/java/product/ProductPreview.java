package product;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A preview image of a product with its size in pixels.
 */
@Data
@NoArgsConstructor
public final class ProductPreview {
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("preview")
    private String preview;
}
