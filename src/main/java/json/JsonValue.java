/*
 * Wraps one org.json node. Each as-method casts the held value, so asking for the wrong type
 * throws ClassCastException.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One parsed JSON node (org.json underneath): an object, a string or a number.
 */
public class JsonValue {
    public final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    public JsonObjectNode asObject() {
        return new JsonObjectNode((JSONObject) value);
    }

    public long asLong() {
        return ((Number) value).longValue();
    }

    public String asString() {
        return (String) value;
    }

    /**
     * Accepts only a JSON object and rethrows a parse failure as IllegalArgumentException.
     */
    public static JsonValue parse(String text) {
        try {
            return new JsonValue(new JSONObject(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
