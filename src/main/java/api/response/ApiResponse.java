package api.response;

import aa.b_2;

import java.util.List;

public final class ApiResponse<T> {

    @b_2(value = "status")
    private String status;

    @b_2(value = "response")
    private BaseResponse<T> response;

    public ApiResponse() {
    }

    public final List<ApiError> getErrors() {

        // Both getters dereference response, so they throw NullPointerException while it is null.
        return response.getErrors();
    }

    public final T getResult() {
        return response.getResult();
    }
}
