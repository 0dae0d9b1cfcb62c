/*
 * Checks that Gson reads the server envelope into ApiResponse. An error envelope must give its
 * field errors, each with argument, code and message, and a null result. An ok envelope must give
 * no errors and a typed list result.
 */
package api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

public class ApiResponseTest {

    private final Gson gson = new Gson();

    @Test
    public void readsFieldErrorsOfTheEnvelope() {
        // The anonymous TypeToken subclass keeps ApiResponse<String> at runtime, which a plain
        // class literal would erase.
        ApiResponse<String> response = gson.fromJson(
                "{\"status\":\"error\",\"response\":{\"errors\":[{\"argument\":\"password\",\"code\":805,"
                        + "\"message\":\"wrong password\"}],\"result\":null}}",
                new TypeToken<ApiResponse<String>>() { }.getType());

        ApiError error = response.getErrors().get(0);
        assertEquals("password", error.getArgument());
        assertEquals(805, error.getCode());
        assertEquals("wrong password", error.getMessage());
        assertNull(response.getResult());
    }

    @Test
    public void readsTypedResultWithNoErrors() {
        ApiResponse<List<Integer>> response = gson.fromJson(
                "{\"status\":\"ok\",\"response\":{\"errors\":[],\"result\":[1,2]}}",
                new TypeToken<ApiResponse<List<Integer>>>() { }.getType());

        assertTrue(response.getErrors().isEmpty());
        assertEquals(List.of(1, 2), response.getResult());
    }
}
