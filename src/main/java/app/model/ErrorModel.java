/*
 * Mirrors an API error as argument, message and code, and converts a list of ApiError into a list
 * of these models in the same order.
 */
package app.model;

import api.response.ApiError;
import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * View model for an API error.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ErrorModel {

    public String argument;

    public String message;

    private int code;

    public static List<ErrorModel> convertList(List<ApiError> errorList) {
        // An empty input gives an empty list, while a null list throws.
        List<ErrorModel> errorModels = new ArrayList<>();
        errorList.forEach(apiError -> errorModels.add(new ErrorModel(
                apiError.getArgument(),
                apiError.getMessage(),
                apiError.getCode()
        )));
        return errorModels;
    }
}
