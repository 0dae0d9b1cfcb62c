package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.model.TokenModel;

/**
 * restoreSession hands the session's User to the listener of a RequestTask when the saved device
 * account can be restored, and runs its fallback when there is no session.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private User received;
    private boolean fellBack;

    private final RequestTask task = new RequestTask(user -> received = user, () -> fellBack = true);

    private static String jwt(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    @Test
    public void withoutSessionTheFallbackRuns() {
        AuthManager auth = new AuthManager((Application) RuntimeEnvironment.getApplication());

        auth.restoreSession(task);

        assertTrue(fellBack);
        assertNull(received);
    }

    @Test
    public void savedAccountIsRestoredForTheListener() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        String access = jwt("{\"sub\":\"7\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"account_source\":1,\"role\":0}");
        new AuthManager(app).saveSession(new TokenModel("refresh-1", access));

        // A fresh manager, as after a restart: the account name is in prefs, the tokens on the
        // device account.
        AuthManager auth = new AuthManager(app);
        auth.runAuthorized(task);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fellBack);
        assertEquals(Long.valueOf(7), received.id);
        assertEquals("Ann", received.firstName);
        assertEquals(access, received.accessToken);
        assertEquals("refresh-1", received.refreshToken);
        assertTrue(auth.loggedIn);
    }
}
