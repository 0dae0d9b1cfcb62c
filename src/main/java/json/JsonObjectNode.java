package json;

import org.json.JSONObject;

/**
 * A JSON object whose members are read as JsonValue; a member holding JSON null reads as null.
 */
public class JsonObjectNode extends JsonValue {
    public final JSONObject object;

    public JsonObjectNode(JSONObject object) {
        super(object);
        this.object = object;
    }

    public boolean has(String name) {
        return object.has(name);
    }

    public JsonValue get(String name) {
        Object member = object.opt(name);
        return member == null || member == JSONObject.NULL ? null : new JsonValue(member);
    }
}
