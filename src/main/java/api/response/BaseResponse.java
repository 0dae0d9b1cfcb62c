/*
 * Gson body of a reply: a list of errors and a typed result. Callers read the errors first and
 * then the result. Equality and hashing use both fields through their getters.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BaseResponse<T> {

    @SerializedName(value = "errors")
    private List<ApiError> errors;

    @SerializedName(value = "result")
    private T result;

    public BaseResponse() {
        // Starts with an empty list, so a reply with no "errors" key yields an empty list rather
        // than null, as long as Gson builds the object through this constructor.
        errors = new ArrayList<>();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseResponse)) return false;
        final BaseResponse<?> other = (BaseResponse<?>) o;
        // canEqual runs on the other object, so a subclass that narrowed it could refuse; with
        // this final class it only confirms the type.
        if (!other.canEqual((Object) this)) return false;
        final List<ApiError> this$errorList = this.getErrors();
        final List<ApiError> other$errorList = other.getErrors();
        if (this$errorList == null ? other$errorList != null : !this$errorList.equals(other$errorList)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        // The element type T is not compared, so bodies with different type arguments but equal
        // contents are equal.
        return this$result == null ? other$result == null : this$result.equals(other$result);
    }

    protected final boolean canEqual(final Object other) {
        return other instanceof BaseResponse;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final List<ApiError> $errorList = this.getErrors();
        // List hashing is order-sensitive: the same errors in a different order give a different
        // hash, matching List.equals.
        result = result * PRIME + ($errorList == null ? 43 : $errorList.hashCode());
        final Object $result = this.getResult();
        // For an empty list, whose hash is 1, and a null result: 1*59+1=60, then 60*59+43=3583.
        result = result * PRIME + ($result == null ? 43 : $result.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "BaseResponse(errorList=" + this.getErrors() + ", result=" + this.getResult() + ")";
    }

    public final List<ApiError> getErrors() {
        return errors;
    }

    public final T getResult() {
        return result;
    }
}
