/*
 * Tests another user's profile (user 3), always opened by openCarla: sign in as user 2, go to the
 * feed tab, open search, pick the users tab, search the name and tap the first result. Assertions
 * compare the screen with rows in server.store for subscriptions, reports and blocks, so every
 * check runs as user 2 looking at user 3. laidOut forces measuring and layout so lists create
 * their rows under Robolectric. pullToRefresh and moveAppBar drive the refresh layout and the app
 * bar directly, through touch events and reflection. Tests that need extra data change the store
 * before startMain so that the screen loads it.
 */
package userscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.ui.AccountScreen;
import app.databinding.UserProfileBinding;
import app.feed2.DetailedPostsFragment;
import app.feed2.FeedTabTest;
import app.preview.ItemPreviewFragment;
import app.subscribers.SubscribersFragment;
import app.ui.screens.DialogListFragment;
import search.SearchTabsFragment;
import search.UserSearchFragment;
import testing.Screens;
import testing.ServerTest;

/** Another user's profile, opened from a user found in the search tabs. */
@RunWith(RobolectricTestRunner.class)
public class UserScreenTest extends ServerTest {
    private static RecyclerView laidOut(RecyclerView list) {
        // Zero measure specs have the UNSPECIFIED mode; the fixed 1000x2000 layout then makes the
        // list create views for its first rows, without which getChildAt(0) and
        // findViewHolderForAdapterPosition return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Signed in as ben: feed tab, search bar, users tab, "carla", her row. */
    public static UserFragment openCarla(MainActivity activity) throws Exception {
        // The sign-in makes user 2 the viewer, which benHas and the report check rely on.
        Screens.signIn("ben@shop.example", "silver-2");
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        SearchTabsFragment tabs = (SearchTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        ((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        Screens.settle();
        // Setting the text starts the search, and settling lets the results arrive before the
        // pages are read.
        tabs.searchField.setText("carla");
        Screens.settle();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof UserSearchFragment) {
                ViewGroup root = (ViewGroup) page.requireView();
                // The last child of the page's root is taken as the results list, and its first
                // row is clicked; every UserSearchFragment page found gets this click.
                laidOut((RecyclerView) root.getChildAt(root.getChildCount() - 1)).getChildAt(0).performClick();
            }
        }
        Screens.settle();
        UserFragment user = (UserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // A non-null post value marks the profile as loaded.
        assertTrue(Screens.waitFor(() -> user.userViewModel.post.getValue() != null));
        return user;
    }

    private static String text(UserFragment user, int id) {
        return ((TextView) user.requireView().findViewById(id)).getText().toString();
    }

    private static void pickOption(MainActivity activity, int row) {
        // The options sheet is found by AccountScreen's canonical name tag, and rows are picked by
        // position in the menu's order.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AccountScreen.class.getCanonicalName());
        RecyclerView rows = laidOut(((AccountScreen) sheet).requireView().findViewById(R.id.optionList));
        // The list is laid out first because an unbound position returns no view holder, which
        // would throw here.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.settle();
    }

    private static void click(UserFragment user, int id) {
        user.requireView().findViewById(id).performClick();
        Screens.settle();
    }

    /** Whether ben (user 2) has a row in the table about carla (user 3). */
    private static boolean benHas(String table) {
        // Rows without target_user_id, or with JSON null in it, are skipped before getAsLong,
        // which would fail on them.
        return !server.store.where(table, r -> r.get("user_id").getAsLong() == 2
                && r.has("target_user_id") && !r.get("target_user_id").isJsonNull() && r.get("target_user_id").getAsLong() == 3).isEmpty();
    }

    @Test
    public void aUsersProfileShowsHerSubscribesMessagesAndOpensHerPosts() throws Exception {
        MainActivity activity = Screens.startMain();
        UserFragment user = openCarla(activity);
        assertEquals("Carla Rossi", ((UserProfileBinding) user.binding).header.getText().toString());
        assertEquals("Mugs and cups, thrown by hand.", user.binding.descriptionText.getText().toString());

        assertEquals("Subscribe", text(user, R.id.subscribe));
        click(user, R.id.subscribe);
        // The subscribe request is asynchronous, so the label change is awaited before the store
        // is checked.
        assertTrue(Screens.waitFor(() -> "Unsubscribe".equals(text(user, R.id.subscribe))));
        assertTrue(benHas("subscriptions"));
        click(user, R.id.subscribe);
        assertTrue(Screens.waitFor(() -> "Subscribe".equals(text(user, R.id.subscribe))));
        assertFalse(benHas("subscriptions"));

        click(user, R.id.open_dialogue);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof DialogListFragment);

        RecyclerView grid = user.binding.postList;
        // The cell's click listener comes with its binding's first pass.
        assertTrue(Screens.waitFor(() -> laidOut(grid).findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.open_post).hasOnClickListeners()));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.open_post).performClick();
        Screens.settle();
        DetailedPostsFragment viewer = (DetailedPostsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The first post in the viewer should be post 3, the one the grid cell showed.
        assertEquals(Long.valueOf(3), FeedTabTest.item(FeedTabTest.loaded(viewer.recyclerView), 0).id);
    }

    @Test
    public void theMenuCopiesTheLinkWhichOpensTheProfileReportsAndBlocks() throws Exception {
        MainActivity activity = Screens.startMain();
        UserFragment user = openCarla(activity);
        click(user, R.id.more_event);
        // Option 0 copies the profile link.
        pickOption(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.shop.example/users/3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(user, R.id.more_event);
        // Option 1 opens the report reasons; position 2 among them is expected to be reason_id 3
        // in the report row checked below.
        pickOption(activity, 1);
        pickOption(activity, 2);
        assertTrue(Screens.waitFor(() -> !server.store.where("reports", r -> "users".equals(r.get("target").getAsString())
                && r.get("target_id").getAsLong() == 3 && r.get("user_id").getAsLong() == 2 && r.get("reason_id").getAsLong() == 3).isEmpty()));
        // The third reason sits where block stood in the menu: reporting it blocks no one.
        assertFalse(benHas("blocks"));

        click(user, R.id.more_event);
        // Option 2 of the menu toggles the block: the first pick adds the row and the second
        // removes it.
        pickOption(activity, 2);
        assertTrue(Screens.waitFor(() -> benHas("blocks")));
        click(user, R.id.more_event);
        pickOption(activity, 2);
        assertTrue(Screens.waitFor(() -> !benHas("blocks")));

        // Opened, the copied link reaches the app (its filter takes it) and shows carla's profile.
        MainActivity fromLink = Screens.startMain(Screens.link(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        assertTrue(Screens.waitFor(() -> MainActivityStartTest.shown(fromLink) instanceof UserFragment
                && "Carla Rossi".equals(((UserProfileBinding) ((UserFragment) MainActivityStartTest.shown(fromLink)).binding).header.getText().toString())));
    }

    /** A finger dragging the screen down from its top: the refresh layout's own touch handling decides. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long time = SystemClock.uptimeMillis();
        // Four events 50 ms apart, a down, two moves and an up, drag from y=10 to y=1200 at a
        // fixed x of 100.
        float[] ys = {10, 40, 600, 1200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 50L, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            // Each event goes back to the pool once dispatched.
            event.recycle();
        }
        // Idling the main looper for a second runs the posted work and the spinner's move
        // animation.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The spinner ends its move in a drawn frame, which starts the refresh; Robolectric runs
        // the move but draws no frame, so its end is told here.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!shadowOf(layout.getChildAt(i)).getAnimations().isEmpty()) {
                // onAnimationEnd is protected on View, so it is called through reflection.
                java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(layout.getChildAt(i));
                // Clearing the animations means a later pull does not end the same animation
                // again.
                shadowOf(layout.getChildAt(i)).clearAnimations();
            }
        }
        Screens.settle();
    }

    /** The app bar moved to offset (0 expanded, below 0 collapsing), told to its listeners as its scrolling behavior does. */
    public static void moveAppBar(AppBarLayout appBar, int offset) throws Exception {
        // AppBarLayout's onOffsetChanged is not public, so it is invoked reflectively, as its
        // behavior would call it on scroll.
        java.lang.reflect.Method moved = AppBarLayout.class.getDeclaredMethod("onOffsetChanged", int.class);
        moved.setAccessible(true);
        moved.invoke(appBar, offset);
    }

    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Anna (user 1) subscribes to carla (user 3) in the server's store. */
    public static void annaSubscribesToCarla() {
        // The fields match what benHas and the subscriber list read: user 1 subscribes to user 3.
        JsonObject annaFollows = new JsonObject();
        annaFollows.addProperty("user_id", 1);
        annaFollows.addProperty("target_user_id", 3);
        annaFollows.addProperty("created_at", "2026-03-01 10:00:00");
        server.store.insert("subscriptions", annaFollows);
    }

    @Test
    public void herSubscribersAndSubscriptionsOpenTheirListsAndRows() throws Exception {
        // The row must be stored before the screen starts, so that the subscriber list loads it.
        annaSubscribesToCarla();
        MainActivity activity = Screens.startMain();
        UserFragment user = openCarla(activity);
        click(user, R.id.subscribers);
        assertTrue(content(activity) instanceof SubscribersFragment);
        RecyclerView subscribers = laidOut(content(activity).requireView().findViewById(R.id.subscription_list));
        // Exactly one subscriber: the row inserted above.
        assertEquals(1, subscribers.getAdapter().getItemCount());
        subscribers.getChildAt(0).performClick();
        Screens.settle();
        assertEquals(Long.valueOf(1), ((UserFragment) content(activity)).userViewModel.userId);

        // The first back press leaves user 1's profile, and the second leaves the subscriber list,
        // back to user 3.
        activity.onBackPressed();
        activity.onBackPressed();
        Screens.settle();
        click((UserFragment) content(activity), R.id.subscriptions);
        RecyclerView subscriptions = laidOut(content(activity).requireView().findViewById(R.id.subscription_list));
        subscriptions.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(content(activity) instanceof ItemPreviewFragment);
    }

    @Test
    public void herWebsiteOpensInTheBrowser() throws Exception {
        // The store row is changed before startMain, so the profile loads the website.
        server.store.find("users", 3L).addProperty("website", "https://carla.example");
        MainActivity activity = Screens.startMain();
        UserFragment user = openCarla(activity);
        click(user, R.id.website);
        // The click starts a browser intent; its data string is the stored URL.
        assertEquals("https://carla.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPullRefreshesHerProfileOnlyWithTheAppBarExpanded() throws Exception {
        MainActivity activity = Screens.startMain();
        UserFragment user = openCarla(activity);
        assertTrue(Screens.waitFor(() -> user.userViewModel.items.getValue().size() == 1));
        // The deep copy leaves post 3 untouched; removing the id keeps the copy from carrying post
        // 3's id.
        JsonObject older = server.store.find("posts", 3L).deepCopy();
        older.remove("id");
        older.addProperty("created_at", "2026-02-01 08:00:00");
        server.store.insert("posts", older);

        // With the app bar collapsed, the pull must not refresh, so the count stays at 1 with no
        // wait.
        moveAppBar(user.binding.appBar, -120);
        pullToRefresh(user.binding.refreshLayout);
        assertEquals(1, user.userViewModel.items.getValue().size());
        moveAppBar(user.binding.appBar, 0);
        // With the app bar expanded, the refresh loads the older post, for 2 items.
        pullToRefresh(user.binding.refreshLayout);
        assertTrue(Screens.waitFor(() -> user.userViewModel.items.getValue().size() == 2));
    }
}
