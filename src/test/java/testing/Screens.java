package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

/** Runs the main looper while the stand-in server answers on its own threads. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts MainActivity the way the launcher does. The navigation stack and route queues are
     * statics that outlive an activity, so a new start clears what the previous test left.
     */
    public static MainActivity startMain() {
        NavigationStack.stack.clear();
        LiveDataCache.liveCache.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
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
}
