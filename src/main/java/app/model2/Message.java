/*
 * Holds one chat message as Gson reads it from JSON, with public fields bound to snake_case keys
 * and Lombok equality over all of them.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class Message {
    @SerializedName("id")
    public Long id;
    @SerializedName("text")
    public String text;
    @SerializedName("image")
    public String image;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("generated_key")
    public String generatedKey;
    @SerializedName("is_read")
    public boolean isRead;
    /**
     * These boxed ids stay null when the JSON key is absent.
     */
    @SerializedName("sender_shop_id")
    public Long senderShopId;
    @SerializedName("sender_user_id")
    public Long senderUserId;
}
