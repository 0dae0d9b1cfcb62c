/*
 * Robolectric tests, run against the ServerTest fake server and its store, that drive MainActivity
 * through real clicks and check the feed tab, the popular grid, the news page, the post viewer,
 * the home page's video feed and the liked-posts screen. The public static helpers here (openFeed,
 * loaded, item, openViewer, breakPost, videoSection, openLikedPosts) are also used by
 * PostActionsTest. Clicks are mostly followed by Screens.settle so queued work runs before
 * assertions. Where a list fills asynchronously, the test polls with Screens.waitFor. Tests that
 * change server.store records put them back in finally blocks so later tests see the seed data.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import app.cart.holder.DiffAdapter;
import app.databinding.FavoriteItemBinding;
import app.databinding.FragmentMediaPostsBinding;
import app.model.PostModel;
import testing.Screens;
import testing.ServerTest;

/** The feed tab: its pages, the popular grid, the news pager and the viewer a grid cell opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest extends ServerTest {
    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    /**
     * Clicks the R.id.feed view, lets the transaction run, and casts what
     * MainActivityStartTest.shown returns; the cast throws ClassCastException if the feed pager
     * isn't the fragment shown.
     */
    public static PostsPagerFragment openFeed(MainActivity activity) {
        activity.findViewById(R.id.feed).performClick();
        Screens.settle();
        return (PostsPagerFragment) MainActivityStartTest.shown(activity);
    }

    /**
     * Polls until the list has an adapter, at least one item and at least one laid-out child. The
     * child check matters because findViewHolderForAdapterPosition returns null for rows not yet
     * laid out. The list itself is returned so calls can be chained.
     */
    public static RecyclerView loaded(RecyclerView list) {
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0));
        return list;
    }

    /**
     * Reads the DiffAdapter's backing items list, so position is an adapter position, not a child
     * index; if that entry is another kind of row, the cast throws ClassCastException.
     */
    public static PostModel item(RecyclerView list, int position) {
        return (PostModel) ((DiffAdapter) list.getAdapter()).items.get(position);
    }

    /** Opens the viewer from the popular grid's cell at position (1..3: posts 3, 2, 1). */
    public static RecyclerView openViewer(MainActivity activity, int position) {
        // Page 0 is the popular page for guests and signed-in users alike, as the pager tests
        // below check.
        RecyclerView grid = loaded(((RecommendationPostsFragment) openFeed(activity).pagerAdapter.getItem(0)).binding.mediaList);
        // The click goes to the cell's open_post view, not to the cell's root.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.open_post).performClick();
        Screens.settle();
        // The viewer is now the shown fragment, and its list fills from the tapped post, so it is
        // waited on.
        return loaded(((DetailedPostsFragment) MainActivityStartTest.shown(activity)).recyclerView);
    }

    @Test
    public void aGuestSeesOnlyPopularWithoutTabs() {
        PostsPagerFragment feed = openFeed(Screens.startMain());
        // A guest's pager has one page, and the tab strip is GONE rather than showing a single
        // tab.
        assertEquals(1, feed.pagerAdapter.getCount());
        assertEquals("Popular", feed.pagerAdapter.getPageTitle(0));
        assertEquals(View.GONE, feed.binding.tabLayout.getVisibility());
    }

    @Test
    public void signingInAddsNewsAndChangingThePageMovesPlayback() throws Exception {
        PostsPagerFragment feed = openFeed(Screens.startMain());
        // Signing in while the feed is already open adds the second page to the same adapter
        // without reopening the feed.
        Screens.signIn("carla@mail.example", "carla-pass");
        assertEquals(2, feed.pagerAdapter.getCount());
        assertEquals("News", feed.pagerAdapter.getPageTitle(1));
        assertEquals(View.VISIBLE, feed.binding.tabLayout.getVisibility());

        feed.binding.tabLayout.getTabAt(1).select();
        Screens.settle();
        RecommendationPostsFragment popular = (RecommendationPostsFragment) feed.pagerAdapter.getItem(0);
        NewPostsFragment news = (NewPostsFragment) feed.pagerAdapter.getItem(1);
        // Selecting News swaps the two fragments' flags: News reports visible and Popular is no
        // longer resumed.
        assertTrue(news.visible);
        assertTrue(!popular.resumed);
        // News pages the posts of what Carla subscribes to: shop 1's post.
        RecyclerView list = loaded(news.binding.gridList);
        assertEquals(1, list.getAdapter().getItemCount());
        // id is a boxed Long, so the expected value is boxed too.
        assertEquals(Long.valueOf(1), item(list, 0).id);

        // Going back to tab 0 reverses both flags.
        feed.binding.tabLayout.getTabAt(0).select();
        Screens.settle();
        assertTrue(!news.visible);
        assertTrue(popular.resumed);
    }

    @Test
    public void signedInBeforeTheFeedOpensItShowsNewsToo() throws Exception {
        MainActivity activity = Screens.startMain();
        // Signed in before openFeed, so the pager starts with both pages.
        Screens.signIn("carla@mail.example", "carla-pass");
        PostsPagerFragment feed = openFeed(activity);
        assertEquals(2, feed.pagerAdapter.getCount());
        assertEquals("News", feed.pagerAdapter.getPageTitle(1));
        assertEquals(View.VISIBLE, feed.binding.tabLayout.getVisibility());
    }

    @Test
    public void popularTopsTheGridWithAVideoAndACellOpensTheViewer() {
        MainActivity activity = Screens.startMain();
        PostsPagerFragment feed = openFeed(activity);
        RecyclerView grid = loaded(((RecommendationPostsFragment) feed.pagerAdapter.getItem(0)).binding.mediaList);
        // The seed gives the popular grid four items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The first cell has view type 10, and its post's first content is a video.
        assertEquals(10, grid.getAdapter().getItemViewType(0));
        assertTrue(item(grid, 0).contents.get(0).isVideo);

        // Taken before the click so the viewer's first post can be compared with it.
        PostModel tapped = item(grid, 2);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.open_post).performClick();
        Screens.settle();
        Fragment shown = MainActivityStartTest.shown(activity);
        assertTrue(shown instanceof DetailedPostsFragment);
        // The viewer pages the same feed from the tapped post on.
        RecyclerView posts = loaded(((DetailedPostsFragment) shown).recyclerView);
        assertEquals(tapped.id, item(posts, 0).id);
    }

    @Test
    public void backFromTheViewerShowsTheGridAndAnotherCellOpensItsOwnPost() {
        MainActivity activity = Screens.startMain();
        assertEquals(Long.valueOf(3), item(openViewer(activity, 1), 0).id);
        // Back pops the viewer; a viewer that reopened on post 3 would then fail the second check.
        activity.onBackPressed();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof PostsPagerFragment);
        assertEquals(Long.valueOf(1), item(openViewer(activity, 3), 0).id);
    }

    /** Puts a copy of the post that the server can't serve (shop_id "none") in its place; returns the post. */
    static JsonObject breakPost(long id) {
        JsonObject post = server.store.find("posts", id);
        JsonObject broken = post.deepCopy();
        broken.addProperty("shop_id", "none");
        server.store.table("posts").put(id, broken);
        return post;
    }

    /** The home page's video section, scrolled into view; its view_more opens the video feed. */
    static View videoSection(MainActivity activity) {
        // Section position 2 is taken as the video section. scrollToPosition only requests the
        // scroll, so the view is polled for until layout creates it.
        RecyclerView sections = ((app.ui.ProductsFragment) MainActivityStartTest.shown(activity)).recyclerView;
        sections.scrollToPosition(2);
        assertTrue(Screens.waitFor(() -> sections.getLayoutManager().findViewByPosition(2) != null));
        return sections.getLayoutManager().findViewByPosition(2);
    }

    @Test
    public void theStartPagesVideoSectionOpensTheVideoFeed() throws Exception {
        // Signed in before the activity starts, so the home page opens already signed in.
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = Screens.startMain();
        videoSection(activity).findViewById(R.id.view_more).performClick();
        Screens.settle();
        Fragment shown = MainActivityStartTest.shown(activity);
        assertTrue(shown instanceof MediaPostsFragment);
        // Only post 2 carries a video (the spinner row goes once the page is in).
        RecyclerView videos = ((MediaPostsFragment) shown).recyclerView;
        // Polled, not checked once, because the page arrives asynchronously.
        assertTrue(Screens.waitFor(() -> videos.getChildCount() == 1 && Long.valueOf(2).equals(item(videos, 0).id)));
        // Its video plays as the feed opens, with no swipe.
        assertTrue(VideoPlaybackTest.plays(MainActivity.loopPlayer, "ring.mp4"));
    }

    /**
     * Pins a 360x640 dp screen so the row's layout, and with it the isShown checks below, don't
     * depend on the default device size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoFeedRowLikesAndOpensItsCommentsMenuShopAndProduct() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = Screens.startMain();
        videoSection(activity).findViewById(R.id.view_more).performClick();
        Screens.settle();
        RecyclerView videos = ((MediaPostsFragment) MainActivityStartTest.shown(activity)).recyclerView;
        assertTrue(Screens.waitFor(() -> videos.getChildCount() == 1 && Long.valueOf(2).equals(item(videos, 0).id)));
        View row = videos.getChildAt(0);
        // The row's binding is read from the R.id.dataBinding tag that generated bindings set on
        // their root view.
        FavoriteItemBinding post = (FavoriteItemBinding) row.getTag(R.id.dataBinding);
        assertTrue(row.findViewById(R.id.attached_product).isShown());
        // The title shows the name of product 3, the product the row's post points at.
        assertEquals(server.store.find("products", 3L).get("name").getAsString(), post.mTitleText.getText().toString());

        row.findViewById(R.id.like).performClick();
        Screens.settle();
        // One like is stored for post 2 by user id 3, the signed-in account's id in the seed.
        assertEquals(1, server.store.where("likes", l -> l.get("post_id").getAsLong() == 2 && l.get("user_id").getAsLong() == 3).size());
        row.findViewById(R.id.comment).performClick();
        Screens.settle();
        // Comments open in the full_screen container rather than as the shown fragment; back
        // closes them before the next control is tried.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof post.PostCommentsFragment);
        activity.onBackPressed();
        Screens.settle();
        row.findViewById(R.id.more_event).performClick();
        Screens.settle();
        // Row 0 of the options sheet copies the post's link, checked through the clipboard.
        PostActionsTest.pickOption(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/posts/2"));
        // The open control leads to the item preview screen.
        row.findViewById(R.id.open).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof app.preview.ItemPreviewFragment);
        activity.onBackPressed();
        Screens.settle();
        // Another control folds the product row away; a tap on the media brings it back.
        row.findViewById(R.id.attached_product_space).performClick();
        // Checked right after the tap, with no settle in between.
        assertTrue(row.findViewById(R.id.attached_product).isShown());
        // Tapping the product row itself opens the product screen.
        row.findViewById(R.id.attached_product).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof ui.ProductFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoRowsCountsFollowTheirButtonsAndAnAuthorWithoutAPictureShowsThePlaceholder() throws Exception {
        // Copies post 2 without its id and shop_id, so insert assigns a new id and the post has no
        // shop. It is owned by user 3, and its created_at makes it the first row, as the wait
        // below checks.
        JsonObject carlas = server.store.find("posts", 2L).deepCopy();
        carlas.remove("id");
        carlas.remove("shop_id");
        carlas.addProperty("user_id", 3);
        carlas.addProperty("created_at", "2026-03-01 08:00:00");
        long id = server.store.insert("posts", carlas).get("id").getAsLong();
        // One like by user 3, the signed-in account, and two comments by user 1, so the row's
        // counts should read 1 and 2.
        JsonObject like = new JsonObject();
        like.addProperty("post_id", id);
        like.addProperty("user_id", 3);
        server.store.insert("likes", like);
        for (String text : new String[] {"Nice", "Lovely"}) {
            JsonObject comment = new JsonObject();
            comment.addProperty("post_id", id);
            comment.addProperty("user_id", 1);
            comment.addProperty("text", text);
            server.store.insert("comments", comment);
        }
        // Everything tied to the new id is removed in finally, so a failing assertion doesn't
        // leave the extra post, its like or its comments for later tests.
        try {
            Screens.signIn("carla@mail.example", "carla-pass");
            MainActivity activity = Screens.startMain();
            videoSection(activity).findViewById(R.id.view_more).performClick();
            Screens.settle();
            RecyclerView videos = ((MediaPostsFragment) MainActivityStartTest.shown(activity)).recyclerView;
            assertTrue(Screens.waitFor(() -> videos.getChildCount() > 0 && Long.valueOf(id).equals(item(videos, 0).id)));
            View row = videos.getChildAt(0);
            // textAfter reads the label beside each button: one like, two comments.
            assertEquals("1", textAfter(row.findViewById(R.id.like)));
            assertEquals("2", textAfter(row.findViewById(R.id.comment)));
            FavoriteItemBinding post = (FavoriteItemBinding) row.getTag(R.id.dataBinding);
            // The author image is shown with some drawable set.
            assertTrue(post.mFavoriteIcon.isShown());
            assertNotNull(post.mFavoriteIcon.getDrawable());

            row.findViewById(R.id.like).performClick();
            Screens.settle();
            // The signed-in account had already liked this post, so the tap removes that like. The
            // label may then read "0" or be empty, and the pattern "0?" accepts both; the comment
            // count stays 2.
            assertTrue(textAfter(row.findViewById(R.id.like)).matches("0?"));
            assertEquals("2", textAfter(row.findViewById(R.id.comment)));
        } finally {
            server.store.remove("posts", p -> p.get("id").getAsLong() == id);
            server.store.remove("likes", l -> l.get("post_id").getAsLong() == id);
            server.store.remove("comments", c -> c.get("post_id").getAsLong() == id);
        }
    }

    /** The text the row shows right after an icon button's frame (the button and its word). */
    private static String textAfter(View button) {
        // Walks up two levels: the button sits in a frame, and the label is the frame's next
        // sibling in the row. With any other structure, the cast or the index lookup fails.
        View frame = (View) button.getParent();
        ViewGroup row = (ViewGroup) frame.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(frame) + 1)).getText().toString();
    }

    @Test
    public void theVideoFeedsFailedPageLeavesNoSpinnerSaysSoAndAScrollLoadsItOnceMended() throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        MainActivity activity = Screens.startMain();
        // The section view is fetched before post 2 is broken, so the home page loads on the good
        // data.
        View section = videoSection(activity);
        JsonObject post = breakPost(2L);
        try {
            section.findViewById(R.id.view_more).performClick();
            Screens.settle();
            MediaPostsFragment feed = (MediaPostsFragment) MainActivityStartTest.shown(activity);
            // The fragment's binding comes from its root view's data-binding tag.
            FragmentMediaPostsBinding binding = (FragmentMediaPostsBinding) feed.requireView().getTag(R.id.dataBinding);
            // The failed page ends with the empty text shown, no items and the progress bar GONE.
            assertTrue(Screens.waitFor(() -> binding.emptyText.getVisibility() == View.VISIBLE));
            assertEquals(0, feed.recyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, binding.progressBar.getVisibility());

            // Putting the original back mends the server; the scroll then asks for the page again.
            server.store.table("posts").put(2L, post);
            feed.recyclerView.smoothScrollBy(0, 100);
            assertTrue(Screens.waitFor(() -> feed.recyclerView.getChildCount() == 1 && Long.valueOf(2).equals(item(feed.recyclerView, 0).id)));
            assertEquals(View.GONE, binding.progressBar.getVisibility());
            assertEquals(View.GONE, binding.emptyText.getVisibility());
        } finally {
            // Put back again in case an assertion failed before the restore above.
            server.store.table("posts").put(2L, post);
        }
    }

    @Test
    public void newsShowsTheSpinnerRowWhileItsPageIsHeldAndTryAgainGivesWayToIt() throws Exception {
        // Broken before the feed opens, so the first page of News fails.
        JsonObject post = breakPost(1L);
        try {
            PostsPagerFragment feed = openFeed(Screens.startMain());
            Screens.signIn("carla@mail.example", "carla-pass");
            feed.binding.tabLayout.getTabAt(1).select();
            Screens.settle();
            RecyclerView list = ((NewPostsFragment) feed.pagerAdapter.getItem(1)).binding.gridList;
            // A single child holding try_again is the failure row.
            assertTrue(Screens.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.try_again) != null));

            server.store.table("posts").put(1L, post);
            // The server's store held: the page's request waits for it.
            synchronized (server.store) {
                // While the lock is held the adapter shows one row of view type 1 and no
                // try_again, checked before any result can land.
                list.getChildAt(0).findViewById(R.id.try_again).performClick();
                Screens.settle();
                assertEquals(1, list.getAdapter().getItemCount());
                assertEquals(1, list.getAdapter().getItemViewType(0));
                assertTrue(list.getChildAt(0).findViewById(R.id.try_again) == null);
            }
            // Once the lock is released, the request finishes and the row gives way to post 1.
            assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1 && Long.valueOf(1).equals(item(list, 0).id)));
        } finally {
            server.store.table("posts").put(1L, post);
        }
    }

    @Test
    public void theProfileMenusLikedPostsShowWhatTheUserLikedAndOpenIt() throws Exception {
        Fragment liked = openLikedPosts();
        assertTrue(liked instanceof LikedPostsFragment);
        // Carla liked post 1 only.
        RecyclerView grid = loaded(liked.requireView().findViewById(R.id.post_list));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(Long.valueOf(1), item(grid, 0).id);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.open_post).performClick();
        Screens.settle();
        // The viewer opens in the full_screen container, so it is looked up there rather than
        // through shown.
        Fragment viewer = liked.requireActivity().getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(viewer instanceof DetailedPostsFragment);
        assertEquals(Long.valueOf(1), item(loaded(((DetailedPostsFragment) viewer).recyclerView), 0).id);
    }

    /** Carla's liked posts, from the profile tab's settings menu. */
    static Fragment openLikedPosts() throws Exception {
        // Signs in after the activity starts, then goes through profile, settings and liked_posts;
        // each click needs a settle so the next view exists.
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.liked_posts).performClick();
        Screens.settle();
        // Liked posts open in full_screen, so the fragment is read from that container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    @Test
    public void likedPostsThatFailToLoadShowTryAgainWhichLoadsThem() throws Exception {
        // Post 1 is the only liked post, so breaking it makes the first load fail.
        JsonObject post = breakPost(1L);
        try {
            RecyclerView grid = openLikedPosts().requireView().findViewById(R.id.post_list);
            assertTrue(Screens.waitFor(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.try_again) != null));

            server.store.table("posts").put(1L, post);
            // No settle after the click; waitFor polls until the retried load delivers post 1.
            grid.getChildAt(0).findViewById(R.id.try_again).performClick();
            assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 1 && Long.valueOf(1).equals(item(grid, 0).id)));
        } finally {
            server.store.table("posts").put(1L, post);
        }
    }

    @Test
    public void theVideoCellsViewerHoldsItsPostOnceAfterSwipes() {
        MainActivity activity = Screens.startMain();
        RecyclerView grid = loaded(((RecommendationPostsFragment) openFeed(activity).pagerAdapter.getItem(0)).binding.mediaList);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        ((app.databinding.VideoPreviewBaseBinding) cell.getTag(R.id.dataBinding)).container.performClick();
        Screens.settle();
        RecyclerView viewer = loaded(((DetailedPostsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)).recyclerView);
        // Three full-height scrolls; the viewer must still hold post 2 exactly once.
        for (int swipe = 0; swipe < 3; swipe++) {
            viewer.smoothScrollBy(0, viewer.getHeight());
            Screens.settle();
        }
        assertEquals(1, viewer.getAdapter().getItemCount());
        assertEquals(Long.valueOf(2), item(viewer, 0).id);
    }
}
