/*
 * Holds one cart line read by Gson, with its product data, price, chosen options and a
 * personalized flag; the extra constructor builds a line from just an id and a count.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.ProductOption;

@Data
@NoArgsConstructor
public final class CartProduct {
    @SerializedName("id")
    private Long id;
    @SerializedName("piece")
    private int piece;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("shop_id")
    private Long shopId;
    @SerializedName("preview")
    private String preview;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("product_options")
    private List<ProductOption> productOptions;
    @SerializedName("is_personalized")
    private boolean isPersonalized;

    /**
     * Builds a line from only an id and a count; every other field gets the value it would have by
     * default, so with default Gson settings the null fields are left out when this is written as
     * JSON, while isPersonalized still appears as false.
     */
    public CartProduct(Long id, int piece) {
        this.id = id;
        this.piece = piece;
        this.name = null;
        this.price = null;
        this.shopId = null;
        this.preview = null;
        this.currencyCode = null;
        this.productOptions = null;
        this.isPersonalized = false;
    }
}
