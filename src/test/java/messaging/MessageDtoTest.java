package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The socket's snake_case message JSON: a key holding null (a shop's message has no sender user)
 * leaves its field null, and an outgoing message is written without its null keys.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDtoTest {

    @Test
    public void readsShopMessageAndWritesOnlySetKeys() throws Exception {
        MessageDto dto = MessageDto.fromJson("{\"id\":7,\"dialog_id\":3,\"text\":\"Hi\",\"image\":null,"
                + "\"sender_user_id\":null,\"sender_shop_id\":5,\"receiver_user_id\":2,\"created_at\":\"2026-12-15T10:00:00Z\"}");
        assertEquals(Long.valueOf(7), dto.id);
        assertEquals(Long.valueOf(3), dto.dialogId);
        assertEquals(Long.valueOf(5), dto.senderShopId);
        assertNull(dto.senderUserId);
        assertNull(dto.image);
        assertEquals("2026-12-15T10:00:00Z", dto.createdAt);

        JSONObject out = new JSONObject(MessageDto.toJson(new MessageDto(null, "Hello", null, null, "key-1", 2L, null)));
        assertEquals(2L, out.getLong("receiver_user_id"));
        assertEquals("key-1", out.getString("generated_key"));
        assertFalse(out.has("receiver_shop_id"));
        assertFalse(out.has("image"));
    }
}
