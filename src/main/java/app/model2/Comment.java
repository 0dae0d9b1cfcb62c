/*
 * Holds one comment read by Gson, made up of its author, its text and its creation time.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Comment {
    @SerializedName("id")
    public Long id;
    @SerializedName("author")
    private Author author;
    /**
     * The JSON key "text" fills this field, so its accessors are getComment() and setComment().
     */
    @SerializedName("text")
    private String comment;
    @SerializedName("created_at")
    private String createdAt;

}
