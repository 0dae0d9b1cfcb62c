package util;

import json.JsonValue;

public final class ArrayUtils {

    /** Parses JSON text; text that is no JSON object throws IllegalArgumentException. */
    public static JsonValue parse(String text) {
        return JsonValue.parse(text);
    }

    /** A new random key, such as the generated key a message is sent with. */
    public static String newKey() {
        return java.util.UUID.randomUUID().toString();
    }
}
