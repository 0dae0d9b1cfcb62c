/*
 * Covers the product feed opened from the Bracelets section's header and the actions reached from
 * its rows: bookmarks kept in Room, copying a link, reporting, paging, error recovery, the
 * bookmarks grid and repricing after a currency pick. openFeed, row, option and sheetList are
 * shared with FilterTest and HomeTabTest; option waits until the dialog's list has enough
 * children, so it also waits for a sheet to open or refill. bookmarks reads Room on a separate
 * thread and blocks until the answer arrives. Tests that alter the stub server's products put the
 * originals back in a finally block, so later tests see the original records even after a failed
 * assertion.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** The product feed, reached from a start page section's header. */
@RunWith(RobolectricTestRunner.class)
public class ProductFeedTest extends ServerTest {
    /** The navigation stack is static: leave none of this test's screens on it. */
    @After
    public void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    /** Opens the feed of the Bracelets section (products 12, 11, 10) and waits for its rows. */
    static HomeFragment openFeed(MainActivity activity) {
        HomeTabTest.section(activity, 4).findViewById(R.id.header).performClick();
        Screens.settle();
        HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // It waits for three laid-out child views rather than three items, so rows are bound
        // before callers touch them.
        assertTrue(Screens.waitFor(() -> feed.recyclerView.getChildCount() == 3));
        return feed;
    }

    static View row(HomeFragment feed, int position) {
        // Null for a position that is not laid out.
        return feed.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /** The option sheet's row at position, once the sheet shows it. */
    static View option(MainActivity activity, int position) {
        // A child count above position means the wanted row is laid out; a sheet filled from the
        // server may still be empty when first shown.
        assertTrue(Screens.waitFor(() -> sheetList(activity) != null && sheetList(activity).getChildCount() > position));
        return sheetList(activity).getLayoutManager().findViewByPosition(position);
    }

    static RecyclerView sheetList(MainActivity activity) {
        // The first DialogFragment with a view wins; null comes back both when no dialog shows and
        // when the shown dialog has no optionList, so a wait for null also passes on such a
        // dialog.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.optionList);
            }
        }
        return null;
    }

    /** The product ids kept in Room (read off the main thread, as Room asks). */
    static java.util.List<Long> bookmarks() {
        try {
            // get blocks the test thread until the query finishes; any failure, including an
            // interrupt, becomes an AssertionError that keeps its cause.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> App.database.bookmarkDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the snackbar shown on the activity's layout. */
    static String snackbarText(MainActivity activity) {
        android.widget.TextView text = activity.findViewById(R.id.snackbar_text);
        // Null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void listModeBookmarksARowAndCopiesItsLink() {
        MainActivity activity = HomeTabTest.startPage();
        HomeFragment feed = openFeed(activity);
        assertEquals(Long.valueOf(12), feed.homeViewModel.items.getValue().get(0).id);

        // The view_type toggle switches from grid to list mode, where each row carries bookmark
        // and more controls.
        activity.findViewById(R.id.view_type).performClick();
        Screens.settle();
        row(feed, 0).findViewById(R.id.bookmark).performClick();
        // The view model marks the item bookmarked; the next line checks that Room holds the id
        // too.
        assertTrue(Screens.waitFor(() -> feed.homeViewModel.items.getValue().get(0).isAddedToBookmark));
        assertTrue(bookmarks().contains(12L));

        row(feed, 0).findViewById(R.id.more_event).performClick();
        // The first option of the row's more menu copies the product link to the clipboard.
        option(activity, 0).performClick();
        Screens.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        // The copied text is the product's address on the API host, ending in its id 12.
        assertEquals("https://api.shop.example/products/12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The snackbar confirms the copy with the copied string.
        assertEquals(activity.getString(R.string.copied), snackbarText(activity));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGridsNamesAndPricesTheToggleAndTheListModesRowsStandOutFromTheirGround() {
        HomeFragment feed = openFeed(HomeTabTest.startPage());
        app.databinding.ColorOptionBinding cell = (app.databinding.ColorOptionBinding) row(feed, 0).getTag(R.id.dataBinding);
        assertTrue(HomeTabTest.readable(cell.nameView));
        assertTrue(HomeTabTest.readable(cell.priceView));
        android.widget.ImageView toggle = feed.requireView().findViewById(R.id.view_type);
        assertNotNull(toggle.getDrawable());
        // The toggle's shapes are white: it stands on a dark ground, beside its word.
        assertTrue(HomeTabTest.lightness(HomeTabTest.ground(toggle)) < 64);
        android.widget.TextView word = (android.widget.TextView) ((android.view.ViewGroup) toggle.getParent()).getChildAt(1);
        assertEquals(feed.getString(R.string.view_type), word.getText().toString());
        // The difference is one-sided: the word must be lighter than the ground by more than 128,
        // matching white text on a dark ground.
        assertTrue(HomeTabTest.lightness(word.getCurrentTextColor()) - HomeTabTest.lightness(HomeTabTest.ground(toggle)) > 128);

        toggle.performClick();
        Screens.settle();
        // In list mode the row's name is a plain TextView with id name rather than a bound grid
        // cell.
        android.widget.TextView name = row(feed, 0).findViewById(R.id.name);
        assertEquals("Charm bracelet", name.getText().toString());
        assertTrue(HomeTabTest.readable(name));
    }

    @Test
    public void aGridRowOpensItsProductAndAListRowItsShop() {
        MainActivity activity = HomeTabTest.startPage();
        HomeFragment feed = openFeed(activity);
        // In grid mode a row click opens the product screen.
        row(feed, 0).performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ui.ProductFragment);
        activity.onBackPressed();
        Screens.settle();

        activity.findViewById(R.id.view_type).performClick();
        Screens.settle();
        // In list mode the row's header opens the shop preview instead.
        row(feed, 0).findViewById(R.id.header).performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof app.preview.ItemPreviewFragment);
    }

    @Test
    public void aSignedInUserReportsAProductForAReasonFromTheServer() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = HomeTabTest.startPage();
        HomeFragment feed = openFeed(activity);
        activity.findViewById(R.id.view_type).performClick();
        Screens.settle();

        row(feed, 0).findViewById(R.id.more_event).performClick();
        // The second menu option replaces the menu with the report reasons fetched from the
        // server, four of them.
        option(activity, 1).performClick();
        assertTrue(Screens.waitFor(() -> sheetList(activity).getAdapter().getItemCount() == 4));
        option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.report_sent).equals(snackbarText(activity))));
        com.google.gson.JsonObject report = server.store.table("reports").lastEntry().getValue();
        assertEquals(12, report.get("target_id").getAsLong());
        // The report is read from the server's store; the row picked at index 2 must send reason
        // id 3, with product 12 as its target.
        assertEquals(3, report.get("reason_id").getAsLong());
    }

    @Test
    public void scrolledToItsEndTheFeedLoadsTheNextPage() {
        MainActivity activity = HomeTabTest.startPage();
        JsonObject charm = server.store.find("products", 12L);
        // Thirty copies of product 12, each with its own name, make the Bracelets feed 33 products
        // long.
        for (int i = 0; i < 30; i++) {
            JsonObject copy = charm.deepCopy();
            copy.addProperty("name", "Charm bracelet " + i);
            server.store.insert("products", copy);
        }
        try {
            HomeTabTest.section(activity, 4).findViewById(R.id.header).performClick();
            Screens.settle();
            HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            // The first page holds 30 items, so three products are left for the next page.
            assertTrue(Screens.waitFor(() -> feed.homeViewModel.items.getValue().size() == 30));

            feed.recyclerView.smoothScrollToPosition(29);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only items with a positive id are counted, so any other rows the list holds do not
            // count towards the 33.
            assertTrue(Screens.waitFor(() -> feed.homeViewModel.items.getValue().stream().filter(p -> p.id > 0).count() == 33));
            // Product 10, the last of the original three, ends the list at index 32.
            assertEquals(Long.valueOf(10), feed.homeViewModel.items.getValue().get(32).id);
        } finally {
            // Removing every product with an id above 12 takes out the inserted copies and leaves
            // the original products.
            server.store.remove("products", p -> p.get("id").getAsLong() > 12);
        }
    }

    @Test
    public void aServerErrorInTheFeedShowsTryAgainWhichLoadsAgain() {
        MainActivity activity = HomeTabTest.startPage();
        // The header is captured before product 12 is broken, so the start page itself loaded with
        // good data.
        View header = HomeTabTest.section(activity, 4).findViewById(R.id.header);
        JsonObject charm = server.store.find("products", 12L);
        JsonObject broken = charm.deepCopy();
        broken.addProperty("shop_id", "none");
        // Putting under the same key replaces product 12 with the copy whose shop_id is text.
        server.store.table("products").put(12L, broken);
        try {
            header.performClick();
            Screens.settle();
            HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            View tryAgain = feed.requireView().findViewById(R.id.try_again);
            assertTrue(Screens.waitFor(() -> tryAgain.getVisibility() == View.VISIBLE));

            server.store.table("products").put(12L, charm);
            tryAgain.performClick();
            // The reload must restore all three rows and hide try again.
            assertTrue(Screens.waitFor(() -> feed.recyclerView.getChildCount() == 3 && tryAgain.getVisibility() == View.GONE));
        } finally {
            server.store.table("products").put(12L, charm);
        }
    }

    /** Signs carla in and bookmarks the first row (product 12) of the Bracelets feed, in list mode. */
    static MainActivity bookmarkTheCharmBracelet() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = HomeTabTest.startPage();
        HomeFragment feed = openFeed(activity);
        activity.findViewById(R.id.view_type).performClick();
        Screens.settle();
        row(feed, 0).findViewById(R.id.bookmark).performClick();
        // The wait checks Room directly, since bookmarking writes there off the main thread.
        assertTrue(Screens.waitFor(() -> bookmarks().contains(12L)));
        return activity;
    }

    /** Opens the bookmarks grid the app's way: the profile tab, its settings, the bookmarks row. */
    static Fragment openBookmarks(MainActivity activity) {
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.bookmarks).performClick();
        Screens.settle();
        // The bookmarks grid opens in the full-screen container, over the profile screens.
        Fragment grid = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(grid instanceof bookmark.BookmarkFragment);
        return grid;
    }

    /**
     * A row bookmarked in the feed is in the grid the profile menu's bookmarks row opens; its
     * product screen takes the bookmark away again, and the grid drops the row and says it is empty.
     */
    @Test
    public void theProfileMenusBookmarksListAndDropTheBookmarkedProducts() throws Exception {
        MainActivity activity = bookmarkTheCharmBracelet();
        Fragment grid = openBookmarks(activity);
        RecyclerView list = grid.requireView().findViewById(R.id.bookmark_list);
        // The grid's first TextView text must be the bookmarked product's name.
        assertTrue(Screens.waitFor(() -> FilterTest.texts(list).startsWith("Charm bracelet|")));

        list.getLayoutManager().findViewByPosition(0).performClick();
        Screens.settle();
        ui.ProductFragment product = (ui.ProductFragment) MainActivityStartTest.shown(activity);
        // The product screen loads with its bookmark state already set from the stored bookmark.
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().isAddedToBookmark));
        product.requireView().findViewById(R.id.bookmark).performClick();
        // Removing the bookmark must clear both the screen's state and the Room row.
        assertTrue(Screens.waitFor(() -> !product.viewModel.productState.getValue().isAddedToBookmark && !bookmarks().contains(12L)));
        activity.onBackPressed();
        // The grid's binding is read from its root view's tag to reach its empty view.
        View empty = ((app.databinding.BookmarkListBinding) grid.requireView().getTag(R.id.dataBinding)).emptyView;
        // Back shows the grid again; it must have dropped the row and show its empty view.
        assertTrue(Screens.waitFor(() -> !grid.isHidden() && !FilterTest.texts(list).contains("Charm bracelet")
                && empty.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aServerErrorInTheBookmarksGridShowsTryAgainWhichLoadsAgain() throws Exception {
        MainActivity activity = bookmarkTheCharmBracelet();
        JsonObject charm = server.store.find("products", 12L);
        JsonObject broken = charm.deepCopy();
        broken.addProperty("shop_id", "none");
        server.store.table("products").put(12L, broken);
        try {
            RecyclerView list = openBookmarks(activity).requireView().findViewById(R.id.bookmark_list);
            // The error shows as a single row with its own try again inside the list, not as a
            // page-level view.
            assertTrue(Screens.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.try_again) != null));

            server.store.table("products").put(12L, charm);
            // Pressing the row's try again reloads once product 12 is valid again.
            list.getChildAt(0).findViewById(R.id.try_again).performClick();
            assertTrue(Screens.waitFor(() -> FilterTest.texts(list).startsWith("Charm bracelet|")));
        } finally {
            server.store.table("products").put(12L, charm);
        }
    }

    @Test
    public void aCurrencyPickedRepricesTheFeedOnScreen() {
        MainActivity activity = HomeTabTest.startPage();
        HomeFragment feed = openFeed(activity);
        assertTrue(FilterTest.texts(row(feed, 0)).contains("€60.00"));

        // The feed has its own search control, which opens the same filter form in the full-screen
        // container.
        feed.requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).requireView().findViewById(R.id.select_currency).performClick();
        option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> sheetList(activity) == null));
        // Back returns to the feed, whose on-screen rows must be repriced without a new apply.
        activity.onBackPressed();
        assertTrue(Screens.waitFor(() -> FilterTest.texts(row(feed, 0)).contains("£51.52")));
    }
}
