/*
 * Maps one product line inside an Order from JSON through Gson, with its own list of
 * OrderProductOption entries. Lombok supplies getters, equality and toString.
 */
package app.model2;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class OrderProduct {
    @SerializedName("id")
    @Getter
    private Long id;
    /**
     * A primitive count read from the piece key, so an absent key gives zero.
     */
    @SerializedName("piece")
    @Getter
    private int piece;
    @SerializedName("name")
    @Getter
    private String name;
    @SerializedName("price")
    @Getter
    private Double price;
    @SerializedName("shop_id")
    @Getter
    private Long shopId;
    @SerializedName("preview")
    @Getter
    private String preview;
    @SerializedName("currency_code")
    @Getter
    private String currencyCode;
    @SerializedName("product_options")
    @Getter
    private List<OrderProductOption> orderProductOptions;
    /**
     * Lombok exposes this as isPersonalized().
     */
    @SerializedName("is_personalized")
    @Getter
    private boolean isPersonalized;
}
