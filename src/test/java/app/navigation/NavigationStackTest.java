/*
 * Checks the static NavigationStack list of FragmentRequests. push builds a back-stack request for
 * a host through FragmentRouter and appends it straight to the list. The tests then call
 * removeEntry, entryCount, peekEntry and findEntry on it. clear runs both before and after every
 * test, because the list is static and would otherwise carry entries from one test into the next.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.routing.FragmentRequest;
import app.routing.FragmentRouter;

@RunWith(RobolectricTestRunner.class)
public class NavigationStackTest {

    public static class FirstScreen extends Fragment {
    }

    public static class SecondScreen extends Fragment {
    }

    /**
     * Entries are appended at the end, so the last one pushed is the top that peekEntry returns.
     * The returned request is what assertSame compares against.
     */
    private static FragmentRequest push(String host, Class<? extends Fragment> screen) {
        FragmentRequest.ActivityLaunchBuilder builder = FragmentRouter.forHost(host).fragment();
        builder.fragmentClass = screen;
        builder.addToBackStack = true;
        FragmentRequest request = builder.build();
        NavigationStack.stack.add(request);
        return request;
    }

    @Before
    @After
    public void clear() {
        NavigationStack.stack.clear();
    }

    @Test
    public void closingAHostDropsOnlyItsEntries() {
        FragmentRequest first = push("MainHost", FirstScreen.class);
        push("SignInHost", SecondScreen.class);
        FragmentRequest second = push("MainHost", SecondScreen.class);

        // Removing the host pushed in the middle must leave both MainHost entries, in their
        // original order.
        NavigationStack.removeEntry("SignInHost");

        assertEquals(2, NavigationStack.entryCount());
        assertSame(second, NavigationStack.peekEntry());
        assertSame(first, NavigationStack.stack.get(0));
    }

    @Test
    public void aScreenIsFoundByItsClassNameFromTheBottom() {
        FragmentRequest bottom = push("MainHost", FirstScreen.class);
        push("MainHost", SecondScreen.class);
        push("MainHost", FirstScreen.class);

        // Two entries share FirstScreen's name, and findEntry returns the bottom one at index 0,
        // not the top. It returns null when no entry matches.
        assertSame(bottom, NavigationStack.findEntry(FirstScreen.class.getCanonicalName()));
        assertNull(NavigationStack.findEntry("missing.Screen"));
    }
}
