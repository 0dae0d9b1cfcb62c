/*
 * Drives the shop preview screen inside MainActivity under Robolectric, against the server shared
 * through ServerTest. The tests read and edit that server's store directly to set up data and to
 * check results. openShop follows the user's path from the feed tab through search to a shop row,
 * and returns the ItemPreviewFragment held in R.id.content. laidOut, findList, text, menu and
 * snackbar are view helpers the tests reuse, and subscribed queries the store. Each click is
 * followed by Screens.settle or a Screens.waitFor poll before views are looked up.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.ui.AccountScreen;
import app.subscribers.SubscribersFragment;
import app.ui.screens.DialogListFragment;
import search.SearchTabsFragment;
import search.ShopSearchFragment;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;
import userscreen.UserFragment;

/** The shop screen, opened from a shop found in the search tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest extends ServerTest {
    /**
     * A RecyclerView creates its row views only after measure and layout, so getChildAt(0) would
     * be null on a list that was never laid out. A MeasureSpec of 0 is UNSPECIFIED with size 0,
     * and layout gives a fixed 1000 by 2000 box. Calling this again inside waitFor picks up rows
     * that arrive later.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Opens the shop found for the query the way a user does: feed tab, search bar, shop row. */
    private static ItemPreviewFragment openShop(MainActivity activity, String query) {
        // The search screen opens in R.id.full_screen, while the chosen shop opens in
        // R.id.content, which is where the return value is read from.
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        SearchTabsFragment tabs = (SearchTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        tabs.searchField.setText(query);
        Screens.settle();
        // The first row of every ShopSearchFragment page is clicked. The cast below returns
        // whatever R.id.content holds after that click.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof ShopSearchFragment) {
                laidOut(page.requireView().findViewById(R.id.shop_list)).getChildAt(0).performClick();
                Screens.settle();
            }
        }
        return (ItemPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Reads the TextView at index child in the first child of the shop's root view. The tests use
     * 1 for the shop name and 8 for its description. Inserting a view in that header would shift
     * these indices.
     */
    private static String text(ItemPreviewFragment shop, int child) {
        return ((TextView) ((ViewGroup) ((ViewGroup) shop.requireView()).getChildAt(0)).getChildAt(child)).getText().toString();
    }

    /**
     * A row's shop_id is read as a long only after checking it is present and not JsonNull,
     * because getAsLong on JsonNull throws. Rows without a shop are skipped instead of failing the
     * match.
     */
    private static boolean subscribed(long userId, long shopId) {
        return !server.store.where("subscriptions", s -> s.get("user_id").getAsLong() == userId
                && s.has("shop_id") && !s.get("shop_id").isJsonNull() && s.get("shop_id").getAsLong() == shopId).isEmpty();
    }

    @Test
    public void aShopOpensWithItsHeaderProductsAndWebsite() {
        // The website is written into the store row before the app starts, so the shop response
        // carries it.
        server.store.find("shops", 2L).addProperty("website", "https://silver.example");
        MainActivity activity = Screens.startMain();
        ItemPreviewFragment shop = openShop(activity, "silver");
        assertEquals("Silver Lane", text(shop, 1));
        assertEquals("Silver jewellery.", text(shop, 8));
        TextView website = shop.requireView().findViewById(R.id.website);
        assertEquals("https://silver.example", website.getText().toString());
        RecyclerView products = laidOut(shop.requireView().findViewById(R.id.product_list));
        Screens.settle();
        // The expected count comes from the store, filtered by shop_id 2, rather than from a fixed
        // number.
        assertEquals(server.store.where("products", p -> p.get("shop_id").getAsLong() == 2L).size(),
                products.getAdapter().getItemCount());

        website.performClick();
        Screens.settle();
        // Robolectric records started activities instead of launching them. The website click must
        // produce an ACTION_VIEW intent whose data is the URL.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://silver.example", browser.getDataString());
    }

    /**
     * A fixed 360 by 640 dp screen gives the badge a real width. The badge is the third child of
     * the header (index 2), and isShown also checks that its ancestors are visible.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theVerifiedBadgeShowsItsShapeOnAVerifiedShopOnly() {
        MainActivity activity = Screens.startMain();
        View badge = ((ViewGroup) ((ViewGroup) openShop(activity, "clay").requireView()).getChildAt(0)).getChildAt(2);
        assertTrue(badge.isShown() && badge.getWidth() > 0 && ((ImageView) badge).getDrawable() != null);
        // After going back, openShop runs the whole search path again for the second shop.
        activity.onBackPressed();
        Screens.settle();
        badge = ((ViewGroup) ((ViewGroup) openShop(activity, "silver").requireView()).getChildAt(0)).getChildAt(2);
        assertFalse(badge.isShown());
    }

    @Test
    public void aShopThatFailsToLoadShowsTryAgain() {
        MainActivity activity = Screens.startMain();
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        SearchTabsFragment tabs = (SearchTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        tabs.searchField.setText("silver");
        Screens.settle();
        // The list is found the same way openShop finds it, but without clicking it, so the store
        // can be changed between the search and the tap.
        RecyclerView list = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof ShopSearchFragment) {
                list = laidOut(page.requireView().findViewById(R.id.shop_list));
            }
        }
        // Between the search and the tap the shop's date turns unreadable: shops/2 answers error code 500.
        com.google.gson.JsonObject row = server.store.find("shops", 2L);
        // The original created_at element is kept so it can be put back. The search results are
        // already on screen, so only the shop request sees the broken date.
        com.google.gson.JsonElement created = row.get("created_at");
        row.add("created_at", new com.google.gson.JsonArray());
        list.getChildAt(0).performClick();
        Screens.settle();
        ItemPreviewFragment shop = (ItemPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        View tryAgain = shop.requireView().findViewById(R.id.try_again);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());

        // With the date restored, try again must reload the shop, hide the button and show the
        // name.
        row.add("created_at", created);
        tryAgain.performClick();
        Screens.settle();
        assertEquals(View.GONE, tryAgain.getVisibility());
        assertEquals("Silver Lane", text(shop, 1));
    }

    @Test
    public void subscribeTogglesOnTheServer() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        ItemPreviewFragment shop = openShop(activity, "clay");
        TextView subscribe = shop.requireView().findViewById(R.id.subscribe);
        assertEquals("Subscribe", subscribe.getText().toString());

        subscribe.performClick();
        Screens.settle();
        // subscribed(2, 1) asks whether user 2 has a subscription to shop 1, the shop found for
        // "clay". The button label must flip together with the store row.
        assertTrue(subscribed(2, 1));
        assertEquals("Unsubscribe", subscribe.getText().toString());

        subscribe.performClick();
        Screens.settle();
        assertFalse(subscribed(2, 1));
        assertEquals("Subscribe", subscribe.getText().toString());
    }

    @Test
    public void theSubscribersListOpensTheSubscriber() {
        MainActivity activity = Screens.startMain();
        ItemPreviewFragment shop = openShop(activity, "clay");
        shop.requireView().findViewById(R.id.subscribers).performClick();
        Screens.settle();
        Fragment subscribers = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(subscribers instanceof SubscribersFragment);
        // findList returns the first RecyclerView in the subscribers screen, and that list must
        // hold one row.
        RecyclerView list = laidOut(findList(subscribers.requireView()));
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof UserFragment);
    }

    @Test
    public void aUsersSubscriptionsListTheShopsSheFollowsAndARowOpensTheShop() throws Exception {
        MainActivity activity = Screens.startMain();
        // The user screen comes from the UserScreenTest helper, and its subscriptions button opens
        // a SubscribersFragment in R.id.content.
        userscreen.UserScreenTest.openCarla(activity).requireView().findViewById(R.id.subscriptions).performClick();
        Screens.settle();
        Fragment subscriptions = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(subscriptions instanceof SubscribersFragment);
        RecyclerView list = laidOut(findList(subscriptions.requireView()));
        // Carla follows Clay Corner.
        assertTrue(Screens.waitFor(() -> laidOut(list).getAdapter().getItemCount() == 1));

        list.getChildAt(0).performClick();
        Screens.settle();
        ItemPreviewFragment shop = (ItemPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Clay Corner", text(shop, 1));
    }

    /**
     * Searches depth-first, parent before children, and returns the first RecyclerView it meets.
     * It returns null when there is none, and laidOut would then throw on that null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void messageTheShopOpensItsChat() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ItemPreviewFragment shop = openShop(activity, "silver");
        shop.requireView().findViewById(R.id.open_dialogue).performClick();
        Screens.settle();
        // The chat list covers R.id.full_screen, and the shop stays in R.id.content but hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof DialogListFragment);
        assertTrue(shop.isHidden());
    }

    @Test
    public void theMenuCopiesTheShopsLink() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        // A signed-in user's menu has three rows, and row 0 copies the link to the clipboard.
        RecyclerView rows = menu(activity, openShop(activity, "clay"), 3);
        rows.getChildAt(0).performClick();
        Screens.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.market.example/shops/Clay Corner", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joiningTheAffiliateProgramOpensItsProducts() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ItemPreviewFragment shop = openShop(activity, "silver");
        shop.requireView().findViewById(R.id.affiliate_program_join).performClick();
        // The affiliate products screen appears only after the join finishes, so the test polls
        // for it instead of settling once.
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                instanceof app.affiliate.ui.AffiliateProductsFragment));
        RecyclerView products = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                .requireView().findViewById(R.id.product_list);
        // The expected product count is taken from the store, held in a final int for the lambda
        // below.
        int count = server.store.where("products", p -> p.get("shop_id").getAsLong() == 2L).size();
        assertTrue(Screens.waitFor(() -> laidOut(products).getAdapter().getItemCount() == count));
    }

    @Test
    public void thePostsTabShowsTheShopsPosts() {
        MainActivity activity = Screens.startMain();
        ItemPreviewFragment shop = openShop(activity, "silver");
        ((com.google.android.material.tabs.TabLayout) shop.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        Screens.settle();
        app.feed2.ShopPostsFragment posts = null;
        for (Fragment page : shop.getChildFragmentManager().getFragments()) {
            if (page instanceof app.feed2.ShopPostsFragment) {
                posts = (app.feed2.ShopPostsFragment) page;
            }
        }
        // Reads the FeedData view model scoped to the posts fragment, so the test can check the
        // loaded item ids as well as the grid's row count.
        app.feed.FeedData feed = new androidx.lifecycle.ViewModelProvider(posts).get(app.feed.FeedData.class);
        RecyclerView grid = laidOut(findList(posts.requireView()));
        // Silver Lane's one seeded post.
        assertTrue(Screens.waitFor(() -> laidOut(grid).getAdapter().getItemCount() == 1));
        assertEquals(Long.valueOf(2), feed.items.getValue().get(0).id);
    }

    /** Opens the shop's menu in the options sheet and returns its rows once there are that many. */
    private static RecyclerView menu(MainActivity activity, ItemPreviewFragment shop, int count) {
        shop.requireView().findViewById(R.id.more_event).performClick();
        Screens.settle();
        AccountScreen sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountScreen) {
                sheet = (AccountScreen) f;
            }
        }
        RecyclerView rows = laidOut(findList(sheet.requireView()));
        assertTrue(Screens.waitFor(() -> laidOut(rows).getAdapter().getItemCount() == count));
        return rows;
    }

    /**
     * Returns null when no snackbar text view exists, so a test can assert that no snackbar
     * appeared.
     */
    private static String snackbar(MainActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theMenuReportsTheShopForAReasonFromTheServer() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ItemPreviewFragment shop = openShop(activity, "silver");
        RecyclerView rows = menu(activity, shop, 3);
        rows.getChildAt(1).performClick();
        // Tapping report replaces the three rows with four reason rows. Index 2 then picks the
        // reason stored with reason_id 3.
        assertTrue(Screens.waitFor(() -> laidOut(rows).getAdapter().getItemCount() == 4));
        rows.getChildAt(2).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.report_sent).equals(snackbar(activity))));
        assertEquals(1, server.store.where("reports", r -> "shops".equals(r.get("target").getAsString())
                && r.get("target_id").getAsLong() == 2 && r.get("reason_id").getAsLong() == 3 && r.get("user_id").getAsLong() == 3).size());
        // The third reason is a reason, not the block row of the menu it replaced.
        assertTrue(server.store.where("blocks", b -> true).isEmpty());
    }

    @Test
    public void theMenuBlocksAndUnblocksTheShop() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ItemPreviewFragment shop = openShop(activity, "silver");
        RecyclerView rows = menu(activity, shop, 3);
        // The third menu row is checked in the view model before the click. After blocking, the
        // reopened menu must show Unblock at that same index.
        assertEquals("Block", shop.viewModel.menuItems.getValue().get(2).value);
        rows.getChildAt(2).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.blocked).equals(snackbar(activity))));
        assertEquals(1, server.store.where("blocks", b -> b.get("user_id").getAsLong() == 3 && b.get("shop_id").getAsLong() == 2).size());

        // Reopening the menu builds the sheet again, so its rows reflect the new block state.
        RecyclerView again = menu(activity, shop, 3);
        assertEquals("Unblock", shop.viewModel.menuItems.getValue().get(2).value);
        again.getChildAt(2).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.unblocked).equals(snackbar(activity))));
        assertTrue(server.store.where("blocks", b -> true).isEmpty());
    }

    @Test
    public void aGuestsMenuHasNoBlockRowAndItsReportIsNotSent() {
        MainActivity activity = Screens.startMain();
        // Signed out, the menu has copy link and report only.
        RecyclerView rows = menu(activity, openShop(activity, "silver"), 2);
        rows.getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> laidOut(rows).getAdapter().getItemCount() == 4));
        // The report count is taken before the tap, so the test shows that the guest's tap added
        // no row and showed no snackbar.
        int reports = server.store.where("reports", r -> true).size();
        rows.getChildAt(0).performClick();
        Screens.settle();
        assertEquals(reports, server.store.where("reports", r -> true).size());
        assertEquals(null, snackbar(activity));
    }

    @Test
    public void joiningTheOwnShopsProgramIsRefused() throws Exception {
        MainActivity activity = Screens.startMain();
        // This account's membership must not be created for shop 2, and the affiliate products
        // screen must not open.
        Screens.signIn("ben@shop.example", "silver-2");
        ItemPreviewFragment shop = openShop(activity, "silver");
        shop.requireView().findViewById(R.id.affiliate_program_join).performClick();
        Screens.settle();
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof app.affiliate.ui.AffiliateProductsFragment);
        assertTrue(server.store.where("affiliate_members", m -> m.get("user_id").getAsLong() == 2).isEmpty());
    }
}
