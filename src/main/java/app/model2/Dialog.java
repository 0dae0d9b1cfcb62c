/*
 * Maps one conversation summary from JSON through Gson, with each field bound to its snake_case
 * key and Lombok deriving equality and toString from every field.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class Dialog {
    @SerializedName("id")
    public Long id;
    @SerializedName("is_contain_media_content")
    @Getter
    private boolean isContainMediaContent;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("order_id")
    public Long orderId;
    @SerializedName("user_id")
    public Long userId;
    @SerializedName("interlocutor")
    public Interlocutor interlocutor;
    @SerializedName("unread_messages")
    public int unreadMessages;
    /**
     * Read from the JSON key "message", so the field name differs from the key it is bound to.
     */
    @SerializedName("message")
    public String lastMessage;
    @SerializedName("shop_id")
    public Long shopId;
}
