/*
 * Holds one country read by Gson, as an id and a name.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Country {
    @SerializedName("id")
    public Long id;
    @SerializedName("name")
    public String name;
}
