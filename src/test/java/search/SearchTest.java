/*
 * Drives the search tabs and the post editor's product search through MainActivity under
 * Robolectric, against the MarketServer that ServerTest starts for the class. Each action is
 * followed by Screens.settle so that the server's replies reach the main looper before anything is
 * asserted. openSearch taps the feed tab and then that screen's search button, and it reads the
 * tabs fragment from the full_screen container. The tests use tab positions 0, 1 and 2 for the
 * shop, hashtag and user pages. results and nothingFound read a page by child position: its list
 * is the root's last child and the "Nothing found" line sits just before it.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed2.HashtagPostsFragment;
import app.news.AddNewsFragment;
import app.preview.ItemPreviewFragment;
import post.PostEditTest;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;
import userscreen.UserFragment;

/** The search tabs opened from the feed tab's search bar, and the product search of the post editor. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {
    /**
     * Returns whatever fragment the full_screen container holds after the second tap, cast to the
     * tabs type.
     */
    private static SearchTabsFragment openSearch(MainActivity activity) {
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();
        // The search button belongs to the fragment the feed tab brings up, so the feed click and
        // its settle have to come first.
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        return (SearchTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    /**
     * Clicks the tab's own view, so the selection goes through TabLayout's click handling; a
     * position with no tab makes getTabAt return null and this throws.
     */
    private static void selectTab(SearchTabsFragment tabs, int position) {
        ((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        Screens.settle();
    }

    /**
     * setText replaces the whole query in one change and skips the input connection that
     * Screens.type goes through.
     */
    private static void type(EditText field, String text) {
        field.setText(text);
        Screens.settle();
    }

    /** The results list of a tab's page (or of a search screen): the last child of its root, laid out. */
    private static RecyclerView results(Fragment page) {
        ViewGroup root = (ViewGroup) page.requireView();
        RecyclerView list = (RecyclerView) root.getChildAt(root.getChildCount() - 1);
        // Robolectric lays nothing out by itself, and without a measure and a fixed 1000 by 2000
        // layout the RecyclerView has no row views for getChildAt to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static Fragment page(SearchTabsFragment tabs, Class<?> type) {
        // Takes the first child fragment of the given type and returns null when that tab's page
        // has not been created yet.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        return null;
    }

    /** The "Nothing found" line above a tab's results. */
    private static TextView nothingFound(Fragment page) {
        ViewGroup root = (ViewGroup) page.requireView();
        // This depends on the page's layout order, because the line is the second child from the
        // end.
        return (TextView) root.getChildAt(root.getChildCount() - 2);
    }

    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String rowText(RecyclerView list, int position) {
        // A row that is itself a TextView gives its own text; any other row gives the text of its
        // second child.
        View row = list.getChildAt(position);
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void eachTabKeepsItsOwnQuery() {
        SearchTabsFragment tabs = openSearch(Screens.startMain());
        type(tabs.searchField, "clay");
        selectTab(tabs, 2);
        // All tabs share one searchField, so switching to another tab must empty it, and switching
        // back must restore "clay".
        assertEquals("", tabs.searchField.getText().toString());
        type(tabs.searchField, "ben");
        assertEquals("ben.smith", rowText(results(page(tabs, UserSearchFragment.class)), 0));

        selectTab(tabs, 0);
        assertEquals("clay", tabs.searchField.getText().toString());
        // The shop page still shows results for "clay" after the round trip, which means its
        // results were not replaced by the user tab's query.
        assertEquals("Clay Corner", rowText(results(page(tabs, ShopSearchFragment.class)), 0));
    }

    @Test
    public void leavingTheSearchLeavesNoKeyboardOpen() {
        MainActivity activity = Screens.startMain();
        SearchTabsFragment tabs = openSearch(activity);
        type(tabs.searchField, "clay");
        activity.onBackPressed();
        Screens.settle();
        // A null view means that back removed the search screen and did not just cover it.
        assertNull(tabs.getView());
        assertFalse(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void aShopFoundOpensTheShop() {
        MainActivity activity = Screens.startMain();
        SearchTabsFragment tabs = openSearch(activity);
        type(tabs.searchField, "silver");
        RecyclerView list = results(page(tabs, ShopSearchFragment.class));
        // Exactly one seeded shop matches "silver".
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Silver Lane", rowText(list, 0));

        list.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(content(activity) instanceof ItemPreviewFragment);
        // The tabs stay in the fragment manager and are only hidden while the preview occupies the
        // content container.
        assertTrue(tabs.isHidden());
    }

    @Test
    public void shopResultsPageAsTheListScrolls() {
        // Seeds 35 shops named "Kiln works 1" to "Kiln works 35", each copied from shop 2 with its
        // id removed. The expected counts assume that no other shop matches "kiln".
        JsonObject shop = server.store.find("shops", 2L);
        for (int i = 1; i <= 35; i++) {
            JsonObject copy = shop.deepCopy();
            copy.remove("id");
            copy.addProperty("name", "Kiln works " + i);
            server.store.insert("shops", copy);
        }
        SearchTabsFragment tabs = openSearch(Screens.startMain());
        type(tabs.searchField, "kiln");
        RecyclerView list = results(page(tabs, ShopSearchFragment.class));
        // The first page holds 30 of the 35 matches.
        assertEquals(30, list.getAdapter().getItemCount());

        // The scroll only takes effect at the next layout, which reaches row 29 (the last one
        // loaded). The settle then lets the next page arrive: 30 + 5 = 35.
        list.scrollToPosition(29);
        list.layout(0, 0, 1000, 2000);
        Screens.settle();
        assertEquals(35, list.getAdapter().getItemCount());
    }

    @Test
    public void aHashtagFoundOpensItsPosts() {
        MainActivity activity = Screens.startMain();
        SearchTabsFragment tabs = openSearch(activity);
        // Tab 1 is the hashtag page, and the query is typed after the switch so that it belongs to
        // that tab.
        selectTab(tabs, 1);
        type(tabs.searchField, "pot");
        RecyclerView list = results(page(tabs, HashtagSearchFragment.class));
        assertEquals("#pottery", rowText(list, 0));

        list.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(content(activity) instanceof HashtagPostsFragment);
    }

    @Test
    public void aUserFoundOpensTheProfile() throws Exception {
        MainActivity activity = Screens.startMain();
        // The sign-in comes before openSearch. The user search then runs with that session, and
        // exactly one user matches "anna".
        Screens.signIn("carla@mail.example", "carla-pass");
        SearchTabsFragment tabs = openSearch(activity);
        selectTab(tabs, 2);
        type(tabs.searchField, "anna");
        RecyclerView list = results(page(tabs, UserSearchFragment.class));
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(content(activity) instanceof UserFragment);
    }

    @Test
    public void aQueryWithNoResultsAndAnEmptyQueryShowNothingFound() {
        SearchTabsFragment tabs = openSearch(Screens.startMain());
        Fragment shops = page(tabs, ShopSearchFragment.class);
        // Before any query, the shop page hides the line.
        assertEquals(View.GONE, nothingFound(shops).getVisibility());
        type(tabs.searchField, "zzz");
        // "zzz" matches nothing, so the list is empty and the line shows its text.
        assertEquals(0, results(shops).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, nothingFound(shops).getVisibility());
        assertEquals("Nothing found", nothingFound(shops).getText().toString());

        type(tabs.searchField, "clay");
        assertEquals(View.GONE, nothingFound(shops).getVisibility());
        // Clearing the query also empties the list and shows the line, rather than keeping the
        // results for "clay".
        type(tabs.searchField, "");
        assertEquals(0, results(shops).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, nothingFound(shops).getVisibility());
    }

    @Test
    public void aServerErrorShowsTheRetryRow() {
        // A shop row whose date the server cannot read: a search that finds it answers with error code 500.
        JsonObject broken = new JsonObject();
        broken.addProperty("name", "Cracked");
        // created_at is an empty JSON array where the server expects a date, so the search that
        // finds this row fails on the server.
        broken.add("created_at", new com.google.gson.JsonArray());
        server.store.insert("shops", broken);
        SearchTabsFragment tabs = openSearch(Screens.startMain());
        type(tabs.searchField, "cracked");
        RecyclerView list = results(page(tabs, ShopSearchFragment.class));
        assertEquals(1, list.getAdapter().getItemCount());
        // On the error the list holds a single row, the retry row, identified by its id.
        assertEquals(R.id.try_again, list.getChildAt(0).getId());
    }

    @Test
    public void aProductPickedInTheSearchIsAttachedToTheNewPost() throws Exception {
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = PostEditTest.openAddPost(activity);
        // attach_product opens ProductSearchFragment in full_screen, covering the editor.
        editor.requireView().findViewById(R.id.attach_product).performClick();
        Screens.settle();

        Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(search instanceof ProductSearchFragment);
        // The product search keeps its query field as the first child of its root.
        type((EditText) ((ViewGroup) search.requireView()).getChildAt(0), "mug");
        RecyclerView list = results(search);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Screens.settle();

        // Picking a product removes the search fragment entirely and brings the editor back into
        // view.
        assertFalse(search.isAdded());
        assertFalse(editor.isHidden());
        assertEquals("Stoneware mug", editor.viewModel.attachedProduct.get().name);
        // Product 1, named "Stoneware mug", is stored in the editor's view model as both the
        // attached product and its id.
        assertEquals(Long.valueOf(1), editor.viewModel.productId);

        // The footer showing it removes it.
        editor.requireView().findViewById(R.id.delete_attached_product).performClick();
        // Deleting the attachment clears both values together.
        Screens.settle();
        assertEquals(null, editor.viewModel.attachedProduct.get());
        assertEquals(null, editor.viewModel.productId);
    }

    @Test
    public void aSpaceLeftAtTheEndOfTheProductQueryStaysInTheBox() throws Exception {
        MainActivity activity = Screens.startMain();
        PostEditTest.openAddPost(activity).requireView().findViewById(R.id.attach_product).performClick();
        Screens.settle();

        Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        EditText field = (EditText) ((ViewGroup) search.requireView()).getChildAt(0);
        type(field, "Stoneware m");
        // The m taken back leaves the space before it, and the next word follows it.
        type(field, "Stoneware ");
        // If the field were rewritten with the query trimmed after "Stoneware ", the append would
        // give "Stonewarebowl" and this check would fail.
        field.append("bowl");
        Screens.settle();
        assertEquals("Stoneware bowl", field.getText().toString());
    }
}
