package progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CircularProgressDrawableTest {

    @Test
    public void spinsThroughItsColoursAndStops() {
        CircularProgressDrawable drawable = new CircularProgressDrawable(RuntimeEnvironment.getApplication());
        drawable.ring.colors = new int[]{0xFFFF0000, 0xFF00FF00};
        drawable.start();
        assertTrue(drawable.isRunning());

        // Past one 1332 ms cycle: the arc has moved and the second colour is current.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(drawable.groupRotation > 0);
        assertEquals(1, drawable.ring.colorIndex);
        assertEquals(1f, drawable.groupRotationStart, 0f);

        drawable.stop();
        assertFalse(drawable.isRunning());
        assertEquals(0f, drawable.groupRotation, 0f);
    }
}
