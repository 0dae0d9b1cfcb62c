/*
 * Maps one chosen option of an order product from JSON through Gson, with Lombok getters, equality
 * and toString.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class OrderProductOption {
    /**
     * This field is public, so it is read directly rather than through a getter.
     */
    @SerializedName("id")
    public Long id;
    @SerializedName("name")
    @Getter
    private String name;
    @SerializedName("value")
    @Getter
    private String value;
    @SerializedName("price")
    @Getter
    private Double price;
    @SerializedName("currency_code")
    @Getter
    private String currencyCode;
    @SerializedName("type")
    @Getter
    private int type;
}
