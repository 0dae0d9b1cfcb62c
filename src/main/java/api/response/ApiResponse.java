/*
 * Gson wrapper for a top-level reply that holds a status string and a nested body; both getters
 * read through that nested body, so they need the "response" field to have been present.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse<T> {

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "response")
    private BaseResponse<T> response;

    public ApiResponse() {
    }

    public final List<ApiError> getErrors() {

        return response.getErrors();
    }

    public final T getResult() {
        return response.getResult();
    }
}
