package util;

import json.JsonValue;

public final class ArrayUtils {

    /** Parses JSON text; text that is no JSON object throws IllegalArgumentException. */
    public static JsonValue parse(String text) {
        return JsonValue.parse(text);
    }
}
