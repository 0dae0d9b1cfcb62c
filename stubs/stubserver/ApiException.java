// Stands in for the marketplace's REST server, which can't be had here: an error answer of a route.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Thrown by a route to answer with errors in the envelope. Codes the app handles: 1 (a field's
 * value is not accepted), 108 (missing, bad or expired token: the app refreshes it or signs in
 * again), 404 (no such thing), 805 (the token's account no longer exists: the app signs out).
 */
public final class ApiException extends RuntimeException {
    public static final int FIELD = 1;
    public static final int AUTH = 108;
    public static final int NOT_FOUND = 404;
    public static final int ACCOUNT_GONE = 805;
    public static final int SERVER = 500;

    public final JsonArray errors = new JsonArray();

    public ApiException(String argument, int code, String message) {
        super(message);
        add(argument, code, message);
    }

    /** Collects field errors; throw it only when it holds any. */
    public ApiException() {
        super("field errors");
    }

    public ApiException add(String argument, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("argument", argument);
        error.addProperty("code", code);
        error.addProperty("message", message);
        errors.add(error);
        return this;
    }

    public ApiException field(String argument, String message) {
        return add(argument, FIELD, message);
    }

    public void throwIfAny() {
        if (!errors.isEmpty()) throw this;
    }

    public static ApiException auth(String message) {
        return new ApiException("token", AUTH, message);
    }

    public static ApiException notFound(String argument, String message) {
        return new ApiException(argument, NOT_FOUND, message);
    }
}
