/*
 * Carries one chat message between JSON text and a plain object whose public fields Lombok also
 * wraps with accessors, equals, hashCode and toString. fromJson reads snake_case keys into the
 * fields one at a time, and toJson writes a narrower set of keys back out with org.json. The
 * seven-argument constructor fills the fields that toJson writes and nulls the rest.
 */
package messaging;

import json.JsonObjectNode;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONException;
import org.json.JSONObject;

import util.ArrayUtils;

@Data
@NoArgsConstructor
public final class MessageDto {
    public Long id;
    public Long dialogId;
    public String text;
    public String image;
    public Long orderId;
    public String generatedKey;
    public Long receiverUserId;
    public Long receiverShopId;
    public Long senderUserId;
    public Long senderShopId;
    public String createdAt;

    /**
     * Each field is set only when has reports its key and get returns a non-null node, so a
     * missing key leaves that field null, and an empty JSON object gives a DTO with every field
     * null.
     */
    public static MessageDto fromJson(String str)
    {
        MessageDto dto =  new MessageDto() ;
        JsonObjectNode jsonObject = ArrayUtils.parse(str).asObject();

        if (jsonObject.has("id")) {
            if(jsonObject.get("id")!=null)
            dto.id =jsonObject.get("id").asLong();
        }

        if (jsonObject.has("text")) {
            if(jsonObject.get("text")!=null)
            dto.text =jsonObject.get("text").asString();
        }

        if (jsonObject.has("image")) {
            if(jsonObject.get("image")!=null)
            dto.image =jsonObject.get("image").asString();
        }

        if (jsonObject.has("sender_shop_id")) {
            if(jsonObject.get("sender_shop_id")!=null)
                dto.senderShopId =jsonObject.get("sender_shop_id").asLong();
        }

        if (jsonObject.has("sender_user_id")) {
            if(jsonObject.get("sender_user_id")!=null)
                dto.senderUserId =jsonObject.get("sender_user_id").asLong();
        }


        if (jsonObject.has("receiver_user_id")) {
            if(jsonObject.get("receiver_user_id")!=null)
            dto.receiverUserId =jsonObject.get("receiver_user_id").asLong();
        }

        if (jsonObject.has("receiver_shop_id")) {
            if(jsonObject.get("receiver_shop_id")!=null)
            dto.receiverShopId =jsonObject.get("receiver_shop_id").asLong();
        }

        if (jsonObject.has("dialog_id")) {
            if(jsonObject.get("dialog_id")!=null)
            dto.dialogId =jsonObject.get("dialog_id").asLong();
        }

        if (jsonObject.has("order_id")) {
            if(jsonObject.get("order_id")!=null)
               dto.orderId= jsonObject.get("order_id").asLong();
        }
        if (jsonObject.has("created_at")) {
            if(jsonObject.get("created_at")!=null)
                dto.createdAt= jsonObject.get("created_at").asString();
        }

        if (jsonObject.has("generated_key")) {
            if(jsonObject.get("generated_key")!=null)
                dto.generatedKey= jsonObject.get("generated_key").asString();
        }

        return dto;
    }

    //convert messagedto to json
    public static String toJson(MessageDto dto) {
        try {

            // Only the receiver ids, order id, id, text, image and generated_key are written;
            // dialog id, sender ids and creation time are never serialized. Null fields are
            // skipped, so the output holds no null entries.
            JSONObject jsonObject = new JSONObject();

            if (dto.receiverUserId != null) {
                jsonObject.put("receiver_user_id", dto.receiverUserId);
            }
            if (dto.receiverShopId != null) {
                jsonObject.put("receiver_shop_id", dto.receiverShopId);
            }
            if (dto.orderId != null) {
                jsonObject.put("order_id", dto.orderId);
            }
            if (dto.id != null) {
                jsonObject.put("id", dto.id);
            }
            if (dto.text != null) {
                jsonObject.put("text", dto.text);
            }
            if (dto.image != null) {
                jsonObject.put("image", dto.image);
            }
            // Written without a null check: org.json's put removes the key when the value is null,
            // so a null generatedKey leaves the key out.
            jsonObject.put("generated_key", dto.generatedKey);

            return jsonObject.toString();
        } catch (JSONException e) {
            // A JSONException becomes an empty string instead of propagating, so callers must
            // treat "" as a failed conversion.
            return "";
        }
    }

    /**
     * Leaves dialog, sender and timestamp fields null; toJson never writes them.
     */
    public MessageDto(Long id, String text, String image, Long orderId, String generatedKey, Long receiverUserId, Long receiverShopId) {
        this.id = id;
        this.dialogId = null;
        this.text = text;
        this.image = image;
        this.orderId = orderId;
        this.generatedKey = generatedKey;
        this.receiverUserId = receiverUserId;
        this.receiverShopId = receiverShopId;
        this.senderUserId = null;
        this.senderShopId = null;
        this.createdAt = null;
    }

}
