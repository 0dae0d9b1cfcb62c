/*
 * Runs the app's Retrofit ApiService against a fresh MarketServer for each test. startServer
 * builds the client on the address that start() returns, with a Gson converter, and stopServer
 * shuts the server down after each test. Each call runs synchronously through execute(), and
 * failures come back as entries in the body's error list rather than as thrown exceptions. The
 * token test moves the server's clock forward with advanceClock, so expiry is checked without
 * waiting.
 */
package app.model.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.response.ApiError;
import api.response.ApiResponse;
import app.model2.Token;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.List;
import json.converter.GsonConverterFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import stubserver.MarketServer;

/** The app's ApiService client against the stand-in server: accounts and tokens. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceServerTest {
    private MarketServer server;
    private ApiService api;

    /**
     * A new server per test keeps the account made by sign-up out of the other test. The client's
     * base URL comes from start(), so the server must be started before Retrofit is built.
     */
    @Before
    public void startServer() throws Exception {
        server = new MarketServer();
        api = new Retrofit.Builder()
                .baseUrl(server.start())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ApiService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsUpSignsInAndRefreshesItsToken() throws Exception {
        // execute() blocks on the test thread and body() is the parsed ApiResponse. An empty error
        // list is the success signal.
        ApiResponse<Token> signUp = api.signUp("dora", "dora@mail.example", "secret-7").execute().body();
        assertTrue(signUp.getErrors().isEmpty());
        // The JWT class only decodes the payload's claims, so these checks read what the server
        // put in the token without verifying its signature.
        JWT claims = new JWT(signUp.getResult().getAccessToken());
        assertEquals("dora", claims.getClaim("user_name").asString());
        assertEquals(Integer.valueOf(1), claims.getClaim("account_source").asInt());
        assertEquals(Integer.valueOf(1), claims.getClaim("role").asInt());
        assertNull(claims.getClaim("shop_id").asString());
        // A leeway of 0 seconds means the token must already be valid at the current time, with no
        // tolerance.
        assertFalse(claims.isExpired(0));

        Token signIn = api.signIn("dora@mail.example", "secret-7").execute().body().getResult();
        // Signing in with the same credentials yields a token for the subject that sign-up
        // created.
        assertEquals(claims.getSubject(), new JWT(signIn.getAccessToken()).getSubject());

        Token refreshed = api.refreshToken(signIn.getRefreshToken()).execute().body().getResult();
        // Refreshing must issue a different access token for the same subject, and the server must
        // accept that new token as valid.
        assertNotEquals(signIn.getAccessToken(), refreshed.getAccessToken());
        assertEquals(claims.getSubject(), new JWT(refreshed.getAccessToken()).getSubject());
        assertTrue(api.verifyToken(refreshed.getAccessToken()).execute().body().getErrors().isEmpty());
        // A refresh token is good once; an access token stops working after 15 minutes.
        assertEquals(108, api.refreshToken(signIn.getRefreshToken()).execute().body().getErrors().get(0).getCode());
        // Sixteen minutes is one past the lifetime stated above, so verify returns the same error
        // code that the reused refresh token got.
        server.advanceClock(Duration.ofMinutes(16));
        assertEquals(108, api.verifyToken(refreshed.getAccessToken()).execute().body().getErrors().get(0).getCode());
    }

    @Test
    public void wrongPasswordComesBackAsPasswordFieldError() throws Exception {
        // A wrong password gives no result and exactly one error, tied to the password field by
        // its argument.
        ApiResponse<Token> response = api.signIn("carla@mail.example", "not-her-password").execute().body();

        assertNull(response.getResult());
        List<ApiError> errors = response.getErrors();
        assertEquals(1, errors.size());
        assertEquals("password", errors.get(0).getArgument());
        assertEquals("Wrong password", errors.get(0).getMessage());
    }
}
