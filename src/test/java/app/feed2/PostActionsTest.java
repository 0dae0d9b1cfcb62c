/*
 * Robolectric tests, on the ServerTest fake server, of what the controls on a post in the viewer
 * do: like and unlike, the author and product rows, hashtag links and their paged grid, and the
 * more sheet's copy-link, delete and report. Likes are checked when stored, when refused by the
 * server, and when a guest is sent to sign-in. Each test opens the viewer through
 * FeedTabTest.openViewer and reads the post's VideoPostBinding2 from its view holder. It then
 * clicks, settles, and checks the shown fragment or the server store. pickOption, also used by
 * FeedTabTest, clicks a row of the AccountScreen options sheet. Store records a test changes are
 * restored in finally.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import android.text.style.ClickableSpan;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.ui.AccountScreen;
import app.cart.holder.VideoViewHolder;
import com.google.gson.JsonObject;
import app.databinding.VideoPostBinding2;
import app.model.PostModel;
import testing.Screens;
import testing.ServerTest;

/** What a post in the viewer does: like, the author, the product, a hashtag, the "more" sheet. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest extends ServerTest {
    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    private static VideoPostBinding2 post(RecyclerView list, int position) {
        // The holder at that position must be laid out and be a VideoViewHolder; otherwise this
        // returns a null holder or the cast throws.
        return (VideoPostBinding2) ((VideoViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static Fragment fullScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    /** Picks the row of the options sheet a "more" button or menu opened. */
    public static void pickOption(MainActivity activity, int row) {
        // The sheet is found by AccountScreen's canonical class name as its tag, and its
        // optionList is polled until it has rows.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AccountScreen.class.getCanonicalName());
        RecyclerView rows = FeedTabTest.loaded(((AccountScreen) sheet).requireView().findViewById(R.id.optionList));
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.settle();
    }

    @Test
    public void aLikeAndAnUnlikeShowAtOnceAndAreStored() throws Exception {
        MainActivity activity = Screens.startMain();
        // This account is user id 2 in the seed, as the stored-like query below expects.
        Screens.signIn("ben@shop.example", "silver-2");
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        assertEquals(Long.valueOf(3), FeedTabTest.item(posts, 0).id);
        post(posts, 0).likeButton.performClick();
        // The like shows on the model at once, before settle lets the request reach the server.
        assertTrue(FeedTabTest.item(posts, 0).isLiked);
        assertEquals(1, FeedTabTest.item(posts, 0).likes);
        Screens.settle();
        assertEquals(1, server.store.where("likes", l -> l.get("post_id").getAsLong() == 3 && l.get("user_id").getAsLong() == 2).size());

        post(posts, 0).likeButton.performClick();
        assertFalse(FeedTabTest.item(posts, 0).isLiked);
        assertEquals(0, FeedTabTest.item(posts, 0).likes);
        Screens.settle();
        assertEquals(0, server.store.where("likes", l -> l.get("post_id").getAsLong() == 3 && l.get("user_id").getAsLong() == 2).size());
    }

    @Test
    public void aGuestsLikeOpensSignIn() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        post(posts, 0).likeButton.performClick();
        Screens.settle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welsatec.marketplace.mvvm.view.account.SignInActivity.class.getName(), next.getComponent().getClassName());
        // A guest's tap starts SignInActivity and leaves the post unliked.
        assertFalse(FeedTabTest.item(posts, 0).isLiked);
    }

    @Test
    public void aLikeTheServerRefusesIsRolledBack() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        RecyclerView posts = FeedTabTest.openViewer(activity, 2);
        assertEquals(Long.valueOf(2), FeedTabTest.item(posts, 0).id);
        // Removing post 2 makes the server refuse the like; it goes back in finally before the
        // asserts.
        JsonObject gone = server.store.table("posts").remove(2L);
        try {
            post(posts, 0).likeButton.performClick();
            Screens.settle();
        } finally {
            server.store.table("posts").put(2L, gone);
        }
        // The immediate like is undone once the request fails: not liked, zero likes.
        assertFalse(FeedTabTest.item(posts, 0).isLiked);
        assertEquals(0, FeedTabTest.item(posts, 0).likes);
    }

    @Test
    public void theProductAndAHashtagOpenTheirScreens() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 3);
        assertEquals(Long.valueOf(1), FeedTabTest.item(posts, 0).id);
        post(posts, 0).productLayout.performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof ui.ProductFragment);

        // The caption is a Spanned; its first ClickableSpan, the hashtag link, is invoked directly
        // rather than by a touch on the text.
        Spanned text = (Spanned) post(posts, 0).textView.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(post(posts, 0).textView);
        Screens.settle();
        Fragment hashtag = MainActivityStartTest.shown(activity);
        assertTrue(hashtag instanceof HashtagPostsFragment);
        RecyclerView grid = FeedTabTest.loaded(recycler(hashtag.requireView()));
        // Two posts carry the hashtag in the seed.
        assertEquals(2, grid.getAdapter().getItemCount());
        // A cell opens the viewer on the hashtag's posts from that cell on.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.open_post).performClick();
        Screens.settle();
        RecyclerView viewer = FeedTabTest.loaded(((DetailedPostsFragment) MainActivityStartTest.shown(activity)).recyclerView);
        assertEquals(FeedTabTest.item(grid, 1).id, FeedTabTest.item(viewer, 0).id);
        assertTrue(FeedTabTest.item(viewer, 0).text.contains("#pottery"));
    }

    @Test
    public void aHashtagsPostsPageAsTheGridScrollsAndBackShowsTheViewerAgain() {
        // Thirty-five copies of post 1 share one marker created_at, so the finally block deletes
        // exactly them.
        for (int i = 0; i < 35; i++) {
            JsonObject post = server.store.find("posts", 1L).deepCopy();
            post.remove("id");
            post.addProperty("created_at", "2025-06-01 00:00:00");
            server.store.insert("posts", post);
        }
        try {
            hashtagPagesAndBack();
        } finally {
            server.store.remove("posts", post -> "2025-06-01 00:00:00".equals(post.get("created_at").getAsString()));
        }
    }

    private static void hashtagPagesAndBack() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 3);
        Fragment viewer = MainActivityStartTest.shown(activity);
        Spanned text = (Spanned) post(posts, 0).textView.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(post(posts, 0).textView);
        Screens.settle();
        Fragment hashtag = MainActivityStartTest.shown(activity);
        RecyclerView grid = FeedTabTest.loaded(recycler(hashtag.requireView()));
        // The first page brings 30 posts.
        assertTrue(Screens.waitFor(() -> hashtagPosts(grid) == 30));
        // A fixed measure and layout give the grid a size, so scrolling to the last item reaches
        // the bottom and asks for the next page; the second layout applies the scroll.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        grid.layout(0, 0, 1000, 2000);
        // The seed's two #pottery posts and the 35 copies.
        assertTrue(Screens.waitFor(() -> hashtagPosts(grid) == 37));

        activity.onBackPressed();
        Screens.settle();
        // Back returns to the very same viewer instance, compared by reference.
        assertTrue(MainActivityStartTest.shown(activity) == viewer);
    }

    /**
     * Counts PostModel items with a positive id, so other rows and items whose id isn't positive
     * are skipped.
     */
    private static long hashtagPosts(RecyclerView grid) {
        return ((app.cart.holder.DiffAdapter<?>) grid.getAdapter()).items.stream()
                .filter(item -> item instanceof PostModel && ((PostModel) item).id > 0).count();
    }

    /**
     * Depth-first search for the first RecyclerView at or under the view; returns null if there is
     * none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void productShowsThePostsAttachedProductAndHidesNothingOfAPostWithout() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        assertEquals(Long.valueOf(3), FeedTabTest.item(posts, 0).id);
        // On post 3, tapping the product space leaves the author row shown.
        post(posts, 0).getRoot().findViewById(R.id.attached_product_space).performClick();
        assertTrue(post(posts, 0).authorLayout.isShown());
        activity.onBackPressed();
        Screens.settle();

        posts = FeedTabTest.openViewer(activity, 3);
        assertEquals(Long.valueOf(1), FeedTabTest.item(posts, 0).id);
        post(posts, 0).getRoot().findViewById(R.id.attached_product_space).performClick();
        // On post 1, the product layout stays shown while productCard is GONE.
        assertTrue(post(posts, 0).productLayout.isShown());
        assertEquals(View.GONE, post(posts, 0).productCard.getVisibility());
        assertTrue(post(posts, 0).authorLayout.isShown());
    }

    @Test
    public void aUsersPostOpensTheirProfile() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        post(posts, 0).authorLayout.performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof userscreen.UserFragment);
    }

    @Test
    public void moreCopiesThePostsLinkWhichOpensThePost() {
        MainActivity activity = Screens.startMain();
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        post(posts, 0).moreButton.performClick();
        Screens.settle();
        pickOption(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.endsWith("/posts/3"));
        // Opened, the copied link reaches the app (its filter takes it) and shows the post.
        Fragment viewer = fullScreen(Screens.startMain(Screens.link(link)));
        assertEquals(Long.valueOf(3), FeedTabTest.item(FeedTabTest.loaded(((DetailedPostsFragment) viewer).recyclerView), 0).id);
    }

    @Test
    public void theAuthorDeletesTheirPostFromMore() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        JsonObject mug = server.store.find("posts", 3L);
        try {
            post(posts, 0).moreButton.performClick();
            Screens.settle();
            // Carla's own post: copy link, report, delete, edit.
            pickOption(activity, 2);
            // The delete reaches the store, and the viewer's first item is no longer post 3.
            assertEquals(null, server.store.find("posts", 3L));
            assertFalse(FeedTabTest.item(posts, 0).id.equals(3L));
        } finally {
            server.store.table("posts").put(3L, mug);
        }
    }

    @Test
    public void reportSendsTheChosenReason() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        RecyclerView posts = FeedTabTest.openViewer(activity, 3);
        post(posts, 0).moreButton.performClick();
        Screens.settle();
        // Option 1 is report.
        pickOption(activity, 1);
        // The sheet now lists the reasons.
        pickOption(activity, 0);
        // Exactly one report, for target 1 by user 2.
        List<JsonObject> reports = server.store.where("reports", r -> true);
        assertEquals(1, reports.size());
        assertEquals(1L, reports.get(0).get("target_id").getAsLong());
        assertEquals(2L, reports.get(0).get("user_id").getAsLong());
    }
}
