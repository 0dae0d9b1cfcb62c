/*
 * Holds one currency read by Gson, with its code, name, symbol and a float rate.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Currency2 {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("rate")
    private float rate;
    @SerializedName("symbol")
    private String symbol;

    /**
     * Because this toString is written by hand, Lombok does not generate its own, so the output
     * reads "Currency(...)" rather than the class name.
     */
    @Override
    public final String toString() {
        return "Currency(code=" + code + ", name=" + name + ", rate=" + rate + ", symbol=" + symbol + ")";
    }
}
