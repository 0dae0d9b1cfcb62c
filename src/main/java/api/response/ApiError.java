/*
 * Gson data holder for one error entry in a response body: an argument, a numeric code and a
 * message, read only through getters. Gson fills the fields through the no-argument constructor
 * and the serialized names. Equality, hashing and text form all use the same three fields, so two
 * entries parsed from identical JSON compare equal.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

public final class ApiError {

    @SerializedName(value = "argument")
    private String argument;

    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "message")
    private String message;

    public ApiError() {
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiError)) return false;
        final ApiError other = (ApiError) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$argument = this.argument;
        final Object other$argument = other.argument;
        if (this$argument == null ? other$argument != null : !this$argument.equals(other$argument)) return false;
        final Object this$message = this.message;
        final Object other$message = other.message;
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
        return this.code == other.code;
    }

    protected final boolean canEqual(final Object other) {
        return other instanceof ApiError;
    }

    @Override
    public final int hashCode() {
        // With every field at its default, result runs 1*59+43=102, then 102*59+43=6061, then
        // 6061*59+0=357599.
        final int PRIME = 59;
        int result = 1;
        final Object $argument = this.argument;
        result = result * PRIME + ($argument == null ? 43 : $argument.hashCode());
        final Object $message = this.message;
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        result = result * PRIME + this.code;
        return result;
    }

    @Override
    public final String toString() {
        // The text is built from raw field values, so a null argument or message prints as "null".
        return "Error(argument=" + this.argument + ", message=" + this.message + ", code=" + this.code + ")";
    }

    public final String getArgument() {
        return argument;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
