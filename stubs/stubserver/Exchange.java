// Stands in for the marketplace's REST server, which can't be had here: one request as routes see it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Method, path parameters, query, form fields, raw body and the Authorization header of a request. */
public final class Exchange {
    public final HttpExchange http;
    public final String method;
    public final Map<String, String> path = new HashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String type;
    public final byte[] body;

    Exchange(HttpExchange http) throws IOException {
        this.http = http;
        this.method = http.getRequestMethod();
        this.query = parse(http.getRequestURI().getRawQuery());
        this.type = http.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = http.getRequestBody()) {
            this.body = in.readAllBytes();
            boolean isForm = type != null && type.startsWith("application/x-www-form-urlencoded");
            this.form = isForm ? parse(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** The bare token of the Authorization header (the app sends no "Bearer"), or null. */
    public String authorization() {
        String value = http.getRequestHeaders().getFirst("Authorization");
        return value == null || value.isBlank() ? null : value.trim();
    }

    public long pathId(String name) {
        try {
            return Long.parseLong(path.get(name));
        } catch (NumberFormatException e) {
            throw ApiException.notFound(name, "No such " + name);
        }
    }

    /** A query parameter as a number, or null when absent or empty. */
    public Long queryLong(String name) {
        return number(name, query.get(name));
    }

    public Long formLong(String name) {
        return number(name, form.get(name));
    }

    private static Long number(String name, String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException().field(name, "Not a number");
        }
    }

    public boolean queryFlag(String name) {
        return "true".equalsIgnoreCase(query.get(name));
    }

    /** The JSON object of the body (an empty one when there is no body). */
    public JsonObject json() {
        try {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw new ApiException().field("body", "Not JSON");
        }
    }

    /** A form field with surrounding spaces removed; "" when absent. */
    public String formText(String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }
}
