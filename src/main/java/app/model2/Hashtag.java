/*
 * Maps a JSON object with a single name key, with Lombok supplying a getter and value equality.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class Hashtag {
    @SerializedName("name")
    @Getter
    private String name;
}
