/*
 * Exercises the home tab's start page: its sections, the rows in each section's nested list, and
 * the screens their taps open. startPage launches MainActivity and waits until the shown
 * fragment's FeedViewModel stops loading; the other test classes reuse it as their starting point.
 * section scrolls the outer list and waits until a section has rows, and row reads a laid-out
 * position from that section's nested list. The error tests put malformed records into the stub
 * server's store before starting and remove them before pressing try again. ground, readable and
 * lightness form a rough contrast check that ProductFeedTest also uses.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ColorOptionBinding;
import app.filter.FeedViewModel;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;
import ui.ProductFragment;

/** The home tab: the start page's sections and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    /** The navigation stack is static: leave none of this test's screens on it. */
    @After
    public void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    /** Starts the app on the start page and waits until its sections have loaded. */
    static MainActivity startPage() {
        MainActivity activity = Screens.startMain();
        // The provider is scoped to the fragment on screen, so loadingState here is read from the
        // view model registered for that fragment.
        FeedViewModel feed = new ViewModelProvider(MainActivityStartTest.shown(activity)).get(FeedViewModel.class);
        // Loading must finish before sections are read; otherwise section would see an empty or
        // partly filled outer list.
        assertTrue(Screens.waitFor(() -> !feed.loadingState.get()));
        Screens.settle();
        return activity;
    }

    /** The start page's section at this adapter position, scrolled into view. */
    static View section(MainActivity activity, int position) {
        // The cast expects the start page, a ProductsFragment, to be the fragment on screen.
        RecyclerView list = ((ProductsFragment) MainActivityStartTest.shown(activity)).recyclerView;
        // Scrolling first lets the layout manager lay out a section that starts off screen, since
        // findViewByPosition finds only laid-out views.
        list.scrollToPosition(position);
        Screens.waitFor(() -> {
            View view = list.getLayoutManager().findViewByPosition(position);
            RecyclerView rows = view == null ? null : view.findViewById(R.id.list);
            // A section counts as ready once its view exists and, if it has a nested R.id.list,
            // that list has an adapter with at least one item; a section without that list is
            // ready as soon as it is laid out.
            return view != null && (rows == null || rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        });
        // Read again after the wait; this is null if the section never got laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The nested list's row at this position. */
    static View row(View section, int position) {
        RecyclerView list = section.findViewById(R.id.list);
        // Only laid-out rows are found, so a position beyond what the nested list shows gives
        // null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void startPageShowsShopsAndCategoryRowsAndOpensAProduct() {
        MainActivity activity = startPage();
        View shops = section(activity, 0);
        // The first section lists the shops, two in the store.
        assertEquals(2, ((RecyclerView) shops.findViewById(R.id.list)).getAdapter().getItemCount());
        View earrings = section(activity, 3);
        // Position 3 is a category section whose header joins parent and child category names with
        // a comma.
        assertEquals("Jewellery, Earrings", ((TextView) earrings.findViewById(R.id.header)).getText().toString());
        assertEquals(3, ((RecyclerView) earrings.findViewById(R.id.list)).getAdapter().getItemCount());

        // The first row of section 1 has its own open_product1 control; pressing it puts a
        // ProductFragment into the content container.
        row(section(activity, 1), 0).findViewById(R.id.open_product1).performClick();
        Screens.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof ProductFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenBothCategorySectionsNameTheirCategory() {
        MainActivity activity = startPage();
        // On a 360 by 640 dp screen both category sections, positions 3 and 4, still show their
        // full header text.
        assertEquals("Jewellery, Earrings", ((TextView) section(activity, 3).findViewById(R.id.header)).getText().toString());
        assertEquals("Jewellery, Bracelets", ((TextView) section(activity, 4).findViewById(R.id.header)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCategorySectionsNamesAndPricesStandOutFromTheirGround() {
        MainActivity activity = startPage();
        for (int position : new int[] {3, 4}) {
            // Each row keeps its data binding in its tag under R.id.dataBinding, which gives the
            // name and price views without searching by id.
            ColorOptionBinding product = (ColorOptionBinding) row(section(activity, position), 0).getTag(R.id.dataBinding);
            // An empty name would pass the contrast check without testing any text, so the name
            // must be filled first.
            assertFalse(product.nameView.getText().toString().isEmpty());
            assertTrue(readable(product.nameView));
            assertTrue(readable(product.priceView));
        }
    }

    /** The colour drawn behind a view: its own or its nearest parent's solid background, else the white page. */
    static int ground(View view) {
        // Climbs the parent chain while each parent is a View; the root's parent is not a View,
        // which ends the loop. Only a ColorDrawable counts, so gradient or image backgrounds are
        // skipped and the search goes on upward.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
        return Color.WHITE;
    }

    /** Whether a text's colour and its ground differ well in lightness. */
    static boolean readable(TextView text) {
        // Black text on white: lightness 0 against 255, a difference of 255, passes; mid-grey text
        // of lightness 128 on white differs by 127 and fails.
        return Math.abs(lightness(text.getCurrentTextColor()) - lightness(ground(text))) > 128;
    }

    static double lightness(int color) {
        // The three weights add up to 1, so the result runs from 0 for black to 255 for white;
        // pure red gives 0.3 × 255 = 76.5.
        return 0.3 * Color.red(color) + 0.59 * Color.green(color) + 0.11 * Color.blue(color);
    }

    @Test
    public void theShopSectionsRowsOpenTheirShop() {
        MainActivity activity = startPage();
        // A shop with three products: its header, then a new shop's row.
        row(section(activity, 1), 0).findViewById(R.id.open_shop).performClick();
        Screens.settle();
        // The open_shop control inside a section 1 row leads to the shop preview screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof app.preview.ItemPreviewFragment);
        activity.onBackPressed();
        Screens.settle();
        // A shops-section row opens the same preview when the row itself is clicked.
        row(section(activity, 0), 0).performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof app.preview.ItemPreviewFragment);
    }

    @Test
    public void aSectionHeaderOpensTheFeedOfItsCategoryWithoutTheTabBar() {
        MainActivity activity = startPage();
        section(activity, 4).findViewById(R.id.header).performClick();
        Screens.settle();
        HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The null check comes first because the items value may be unset before the feed's first
        // load.
        assertTrue(Screens.waitFor(() -> feed.homeViewModel.items.getValue() != null && feed.homeViewModel.items.getValue().size() == 3));
        assertTrue(feed.requireView().isShown());
        // The tab bar's home button is hidden while the category feed shows.
        assertFalse(activity.findViewById(R.id.home).isShown());

        activity.onBackPressed();
        Screens.settle();
        // Back brings the tab bar and the start page back together.
        assertTrue(activity.findViewById(R.id.home).isShown());
        assertTrue(MainActivityStartTest.shown(activity) instanceof ProductsFragment);
    }

    @Test
    public void aServerErrorShowsTryAgainWhichLoadsAgain() {
        JsonObject broken = new JsonObject();
        broken.addProperty("id", 99);
        // A country_id that is text rather than a number makes the shops the server returns
        // unusable to the app, so the start page shows try again.
        broken.addProperty("country_id", "none");
        server.store.table("shops").put(99L, broken);
        MainActivity activity = Screens.startMain();
        View tryAgain = MainActivityStartTest.shown(activity).requireView().findViewById(R.id.try_again);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());

        // The broken record is removed before the press, so the reload gets valid data.
        server.store.table("shops").remove(99L);
        tryAgain.performClick();
        Screens.settle();
        assertEquals(View.GONE, tryAgain.getVisibility());
        // After the reload the section at position 1 fills with two rows again.
        assertEquals(2, ((RecyclerView) section(activity, 1).findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void categorySectionsThatFailedLoadOnTryAgain() {
        // A deep copy of product 1 keeps the stored original unchanged when the copy is edited.
        JsonObject broken = server.store.find("products", 1L).deepCopy();
        broken.addProperty("id", 97);
        broken.addProperty("category_id", 59);
        // A shop_id given as text breaks the loading of category 59's section.
        broken.addProperty("shop_id", "none");
        server.store.table("products").put(97L, broken);
        MainActivity activity = Screens.startMain();
        FeedViewModel feed = new ViewModelProvider(MainActivityStartTest.shown(activity)).get(FeedViewModel.class);
        View tryAgain = MainActivityStartTest.shown(activity).requireView().findViewById(R.id.try_again);
        // The page's error shows only after loading fails, so the test waits for it.
        assertTrue(Screens.waitFor(() -> tryAgain.getVisibility() == View.VISIBLE));

        server.store.table("products").remove(97L);
        tryAgain.performClick();
        // try again starts a new load; sections are read only after it ends.
        assertTrue(Screens.waitFor(() -> !feed.loadingState.get()));
        Screens.settle();
        View earrings = section(activity, 3);
        assertEquals("Jewellery, Earrings", ((TextView) earrings.findViewById(R.id.header)).getText().toString());
        assertEquals(3, ((RecyclerView) earrings.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void signedInTheVideoPostsSectionOpensThePostViewer() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = startPage();
        // The video posts section at position 2 keeps its posts in content_list, not in the
        // R.id.list that row uses.
        RecyclerView posts = section(activity, 2).findViewById(R.id.content_list);
        assertTrue(Screens.waitFor(() -> posts.getChildCount() > 0));
        posts.getLayoutManager().findViewByPosition(0).findViewById(R.id.open_horizontal_post).performClick();
        Screens.settle();
        // A post's open control leads to the detailed posts screen in the content container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof app.feed2.DetailedPostsFragment);
    }

    @Test
    public void aCurrencyPickedRepricesTheStartPage() {
        MainActivity activity = startPage();
        // Before any pick the Bracelets section's first row shows its euro price.
        assertTrue(FilterTest.texts(row(section(activity, 4), 0)).contains("€60.00"));

        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        // The filter form is opened in the full-screen container only to reach its currency
        // control.
        activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).requireView().findViewById(R.id.select_currency).performClick();
        ProductFeedTest.option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        // Back returns to the start page, which must reprice itself without the test reloading it.
        activity.onBackPressed();
        assertTrue(Screens.waitFor(() -> FilterTest.texts(row(section(activity, 4), 0)).contains("£51.52")));
    }

    /** The video posts section plays its first post while more than half of it shows, and stops once scrolled away. */
    @Test
    public void signedInTheVideoPostsPlayWhileTheirSectionShows() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = startPage();
        RecyclerView page = ((ProductsFragment) MainActivityStartTest.shown(activity)).recyclerView;
        // The last sections' rows are in, so a scroll to the end takes the video section off the screen.
        section(activity, 3);
        section(activity, 4);
        // Scrolling back to the top puts the video section on screen before its posts are read.
        page.scrollToPosition(0);
        Screens.settle();
        HorizontalVideoPostRecyclerView posts = section(activity, 2).findViewById(R.id.content_list);
        assertTrue(Screens.waitFor(() -> posts.getChildCount() > 0));

        page.smoothScrollToPosition(4);
        // Advancing the main looper by two seconds lets the smooth scroll's animation and scroll
        // callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // NO_POSITION means no post is current once the section is scrolled away; the shared
        // silent player must then not be set to play.
        assertTrue(Screens.waitFor(() -> posts.currentPosition == RecyclerView.NO_POSITION));
        assertFalse(MainActivity.silentPlayer.getPlayWhenReady());

        page.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Scrolled back into view, the first post becomes current and the player is set to play
        // again.
        assertTrue(Screens.waitFor(() -> posts.currentPosition == 0 && MainActivity.silentPlayer.getPlayWhenReady()));
    }
}
