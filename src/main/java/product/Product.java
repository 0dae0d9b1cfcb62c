/*
 * Gson target for a product in the server's JSON: each field is filled from the key named in its
 * SerializedName, and Lombok adds the getters, setters, equals, hashCode, toString and the
 * no-argument constructor.
 */
package product;

import app.model2.Content;
import app.model2.Shop;
import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * A product as the server sends it; ProductModel.fromResponse turns it into the app's model.
 */
@Data
@NoArgsConstructor
public final class Product {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    /**
     * A boxed Double stays null when the key is missing, while primitive fields such as
     * is_handmade or reviews fall back to false or 0.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("contents")
    private List<Content> contents;
    @SerializedName("is_personalized")
    private boolean isPersonalized;
    @SerializedName("description")
    private String description;
    @SerializedName("is_free_domestic_delivery")
    private boolean isFreeDomesticDelivery;
    @SerializedName("is_free_worldwide_delivery")
    private boolean isFreeWorldwideDelivery;
    @SerializedName("reviews")
    private int reviews;
    @SerializedName("stars")
    private float stars;
    @SerializedName("category_id")
    private Long categoryId;
    @SerializedName("category")
    private String category;
    @SerializedName("product_options")
    private List<ProductOption> productOptions;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("shop_id")
    private Long shopId;
    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("preview")
    private String preview;
    @SerializedName("previews")
    private List<ProductPreview> previews;
    @SerializedName("is_handmade")
    private boolean isHandmade;
}
