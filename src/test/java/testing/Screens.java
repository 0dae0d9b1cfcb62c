package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.TokenModel;
import app.model2.Token;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

/** Runs the main looper while the stand-in server answers on its own threads. */
public final class Screens {
    private Screens() {
    }

    /** The refresh service of the previous start: its thread would go on calling the next test's session. */
    private static ExpiredTokenRefreshService previous;

    /**
     * Starts MainActivity the way the launcher does. The navigation stack and route queues are
     * statics that outlive an activity, so a new start clears what the previous test left.
     */
    public static MainActivity startMain() {
        return startMain(null);
    }

    /** Starts MainActivity with the intent a tap (a notification's, a link's) hands it. */
    public static MainActivity startMain(Intent intent) {
        NavigationStack.stack.clear();
        LiveDataCache.liveCache.clear();
        // Robolectric binds services only to binders it is given; the OS would start this one.
        stopRefreshService();
        ExpiredTokenRefreshService service = Robolectric.setupService(ExpiredTokenRefreshService.class);
        previous = service;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ExpiredTokenRefreshService.class), service.onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** The last started MainActivity's controller: the test plays the system's calls on it. */
    public static ActivityController<MainActivity> controller;

    /**
     * A link as Android hands it to the app: a VIEW intent for the activity that the package
     * manager resolves it to (resolveActivity, from the manifest's filters); null when none takes it.
     */
    public static Intent link(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        return handler == null ? null : link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
    }

    /**
     * A link opened while the last started MainActivity is in the background, as Android does it:
     * an activity whose launch mode is singleTask comes back to the front and gets the link
     * (onRestart, onStart, onNewIntent, onResume); any other would be started again as a new one.
     */
    public static void openInBackgroundApp(Intent link) {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        controller.pause().stop();
        settle();
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            throw new AssertionError("a second " + info.name + " would start, over the same navigation stack");
        }
        controller.restart().newIntent(link).resume();
        settle();
    }

    /**
     * Signs a seeded user in the way SignInViewModel does on success: the server's tokens go to
     * AuthManager.saveSession. For screens whose job starts signed in (the sign-in screen has its own test).
     */
    public static void signIn(String email, String password) throws Exception {
        Token token = App.api.signIn(email, password).execute().body().getResult();
        App.authManager.saveSession(TokenModel.fromTokenResponse(token));
        settle();
    }

    /** Idles the main looper until the condition holds, for up to five seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            SystemClock.sleep(20);
        }
    }

    /** Types text into a field as a keyboard does, through the field's input connection (its input type filters it). */
    public static void type(android.widget.EditText field, String text) {
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
        settle();
    }

    /** Lets pending requests land and their callbacks run. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stops the refresh service of the previous startMain. Its thread outlives the test and calls
     * App.authManager, whichever test it belongs to: signed out, it signs that session out too.
     */
    public static void stopRefreshService() {
        stop(previous);
        previous = null;
    }

    /** Stops a refresh service and waits for its thread to end, so a call it is making can't land in the next test. */
    public static void stop(ExpiredTokenRefreshService service) {
        if (service == null) {
            return;
        }
        service.onDestroy();
        try {
            service.refreshThread.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * AndroidViewModelFactory keeps the first Application it is given in a static: every later
     * test's AndroidViewModels (SignInViewModel's prefs, ...) would read that first test's
     * Application. The OS runs one Application per process; Robolectric gives each test a new one.
     */
    public static void forgetViewModelFactory() {
        try {
            java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                    .getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
