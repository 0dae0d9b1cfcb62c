package com.welsatec.marketplace.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.affiliate.ui.ProfileFragment2;
import app.feed2.PostsPagerFragment;
import app.ui.ProductsFragment;
import app.ui.fragment.CartOrderFragment;
import app.ui.screens.ContentDialogsFragment;
import search.SearchTabsFragment;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** The app's start: App and MainActivity against the stand-in server on 127.0.0.1, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest extends ServerTest {
    /** The fragment shown in the tab container. */
    public static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first non-hidden fragment in the tab container, or null if there is
            // none.
            if (fragment.getId() == R.id.content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnHomeAndEachTabOpensItsScreen() {
        MainActivity activity = Screens.startMain();
        assertEquals(R.id.home, activity.viewModel.selectedTab.get());
        assertTrue(shown(activity) instanceof ProductsFragment);

        // Each row pairs a tab button id with the screen class it must show. The last row returns
        // to home, so home is checked both at start and when shown again.
        Object[][] tabs = {{R.id.feed, PostsPagerFragment.class}, {R.id.orders, CartOrderFragment.class},
                {R.id.message, ContentDialogsFragment.class}, {R.id.profile, ProfileFragment2.class},
                {R.id.home, ProductsFragment.class}};
        for (Object[] tab : tabs) {
            activity.findViewById((Integer) tab[0]).performClick();
            Screens.settle();
            assertEquals(tab[0], activity.viewModel.selectedTab.get());
            assertEquals(tab[1], shown(activity).getClass());
            // Only the tab's screen shows: the one before it is hidden, also on a tab shown again.
            assertEquals(1, showing(activity));
        }
    }

    /** How many screens show in the tab container: one, unless two are drawn over each other. */
    public static long showing(MainActivity activity) {
        // Counts rather than returning the first match, so a screen left visible under another
        // shows up as 2.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.content && !fragment.isHidden()).count();
    }

    @Test
    public void aLinkAtAColdStartShowsItsProductAloneAndBackShowsHome() {
        MainActivity activity = Screens.startMain(Screens.link("https://shop.example/products/5"));
        // The product opens after start, hence the wait. Back must then leave only home shown,
        // with the home tab selected.
        assertTrue(Screens.waitFor(() -> shown(activity) instanceof ui.ProductFragment));
        assertEquals(1, showing(activity));

        activity.onBackPressed();
        Screens.settle();
        assertTrue(shown(activity) instanceof ProductsFragment);
        assertEquals(1, showing(activity));
        assertEquals(R.id.home, activity.viewModel.selectedTab.get());
    }

    @Test
    public void aLinkWhoseIdIsNoNumberOpensTheStartPage() {
        MainActivity activity = Screens.startMain(Screens.link("https://shop.example/products/pearl-earrings"));
        Screens.settle();
        assertTrue(shown(activity) instanceof ProductsFragment);
        assertEquals(1, showing(activity));
    }

    @Test
    public void theSameLinkTappedTwiceWhileTheAppRunsOpensEachTimeAndNotOnAReturn() {
        MainActivity activity = Screens.startMain();
        for (int tap = 0; tap < 2; tap++) {
            // Delivers the link to the running activity. The second pass checks that the same link
            // still opens its product when delivered again.
            Screens.openInBackgroundApp(Screens.link("https://shop.example/products/7"));
            assertTrue(Screens.waitFor(() -> shown(activity) instanceof ui.ProductFragment));
            activity.onBackPressed();
            Screens.settle();
            assertTrue(shown(activity) instanceof ProductsFragment);
        }
        // A stop and restart must not handle the last link again: home stays shown.
        Screens.controller.pause().stop().restart().resume();
        Screens.settle();
        assertTrue(shown(activity) instanceof ProductsFragment);
    }

    @Test
    public void theSelectedTabStandsApartOnTheLightBarAndFollowsATap() {
        MainActivity activity = Screens.startMain();
        ImageButton home = activity.findViewById(R.id.home);
        ImageButton feed = activity.findViewById(R.id.feed);
        // Tints are built here the same way, SRC_ATOP with the resolved color, so the selected tab
        // must carry black and the others gray.
        assertEquals(tint(activity, android.R.color.black), home.getColorFilter());
        assertEquals(tint(activity, R.color.colorGray), feed.getColorFilter());

        feed.performClick();
        Screens.settle();
        assertEquals(tint(activity, android.R.color.black), feed.getColorFilter());
        assertEquals(tint(activity, R.color.colorGray), home.getColorFilter());
    }

    private static ColorFilter tint(MainActivity activity, int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void backOnANestedScreenReturnsToItsTab() {
        MainActivity activity = Screens.startMain();
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();

        shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        // Search opens in full_screen, not in the tab container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof SearchTabsFragment);

        activity.onBackPressed();
        Screens.settle();
        assertEquals(R.id.feed, activity.viewModel.selectedTab.get());
        assertTrue(shown(activity) instanceof PostsPagerFragment);
        Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // Null, hidden or removed all count as closed.
        assertTrue(search == null || search.isHidden() || !search.isAdded());
    }
}
