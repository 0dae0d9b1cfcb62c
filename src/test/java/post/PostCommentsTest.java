/*
 * Drives the post comments screen through the real UI against the fake server that ServerTest
 * provides. Each test starts the main activity and may sign in. It then walks from the feed's
 * popular grid into the single-post viewer and taps the comment button, or uses openComments for
 * that path. The screen's list is a ConcatAdapter: adapter 0 holds the post header and adapter 1
 * holds the comments, and rows() reads their items directly. Tests that change or delete seeded
 * records put them back in finally blocks, so later tests see the same data.
 */
package post;

import static app.feed2.PostActionsTest.pickOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cart.holder.DiffAdapter;
import app.cart.holder.VideoViewHolder;
import app.databinding.VideoPostBinding2;
import app.feed2.FeedTabTest;
import app.model.CommentModel;
import app.model.PostModel;
import testing.Screens;
import testing.ServerTest;

/** A post's comments, opened from the viewer's comment button. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsTest extends ServerTest {
    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    /** From the popular grid's last cell (post 1, which has Carla's comment) to its comments. */
    private static PostCommentsFragment openComments(MainActivity activity) {
        // Position 3 is the cell whose post has the seeded comment, so tests using this overload
        // can wait for that comment and its text.
        return openComments(activity, 3);
    }

    /** From the popular grid's cell at position (1..3: posts 3, 2, 1) to the post's comments. */
    private static PostCommentsFragment openComments(MainActivity activity, int position) {
        // The viewer's list starts at the post that was tapped, so position 0 is that post; the
        // casts assume its row is a video row with a comments button.
        RecyclerView posts = FeedTabTest.openViewer(activity, position);
        VideoPostBinding2 post = (VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding;
        post.commentsButton.performClick();
        // The click commits a fragment transaction; settle lets it run before the full_screen
        // container is read.
        Screens.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // Asserting the type first makes a wrong screen fail here with a clear message instead of
        // a ClassCastException on the cast.
        assertTrue(shown instanceof PostCommentsFragment);
        return (PostCommentsFragment) shown;
    }

    private static List<?> rows(PostCommentsFragment comments, int adapter) {
        // Index 0 of the ConcatAdapter is the header adapter and index 1 the comments adapter. The
        // returned items are the adapter's current data, so they can be checked without laying out
        // views, and waitFor lambdas see new data each time they call this.
        return ((DiffAdapter<?>) ((ConcatAdapter) comments.binding.resultList.getAdapter()).getAdapters().get(adapter)).items;
    }

    private static long commentsOnServer() {
        // Counts only post 1's comments on the server; tests compare the count before and after an
        // action, so comments added by other tests do not change the result.
        return server.store.where("comments", c -> c.get("post_id").getAsLong() == 1).size();
    }

    @Test
    public void theScreenShowsThePostAndItsCommentsAndSendsANewOne() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        // The header and the comments load asynchronously, so the wait needs both: exactly one
        // header row and at least one comment row.
        assertTrue(Screens.waitFor(() -> rows(comments, 0).size() == 1 && !rows(comments, 1).isEmpty()));
        assertEquals(Long.valueOf(1), ((PostModel) rows(comments, 0).get(0)).id);
        assertEquals("The blue one!", ((CommentModel) rows(comments, 1).get(0)).comment);

        // The count is taken after loading and just before sending, so the check below sees
        // exactly the one comment this click creates.
        long before = commentsOnServer();
        comments.binding.searchInput.setText("Lovely glaze");
        comments.requireView().findViewById(R.id.add_comment).performClick();
        // The list must show the new comment and the server must hold exactly one more, so one
        // click sends one request and updates the list.
        assertTrue(Screens.waitFor(() -> rows(comments, 1).stream().anyMatch(c -> "Lovely glaze".equals(((CommentModel) c).comment))));
        assertEquals(before + 1, commentsOnServer());
    }

    @Test
    public void commentsPageAsTheListScrolls() {
        // Adds 35 copies of comment 1 for post 2; dropping the copied id keeps each copy from
        // being the seeded comment itself.
        for (int i = 0; i < 35; i++) {
            JsonObject comment = server.store.find("comments", 1L).deepCopy();
            comment.remove("id");
            comment.addProperty("post_id", 2);
            server.store.insert("comments", comment);
        }
        try {
            // Position 2 of the popular grid is post 2, the post that holds the copies.
            PostCommentsFragment comments = openComments(Screens.startMain(), 2);
            RecyclerView list = comments.binding.resultList;
            // The first page brings 30 of the 35 comments, which leaves 5 for a second page.
            assertTrue(Screens.waitFor(() -> rows(comments, 1).size() == 30));
            // Robolectric does not size the list on its own; measure and layout give it a
            // 1000x2000 area, so that scrolling binds rows.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            // Scrolling to the last item and laying out again binds the end of the list, which is
            // what asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.layout(0, 0, 1000, 2000);
            // 30 from the first page plus 5 from the second page makes 35.
            assertTrue(Screens.waitFor(() -> rows(comments, 1).size() == 35));
        } finally {
            // Removes every post-2 comment even if an assertion failed, so later tests see post 2
            // without the copies.
            server.store.remove("comments", c -> c.get("post_id").getAsLong() == 2);
        }
    }

    @Test
    public void backClosesTheCommentsAndShowsTheViewerAgain() {
        MainActivity activity = Screens.startMain();
        // Opens the feed, takes the pager's first page, and waits until its media grid has loaded.
        RecyclerView grid = FeedTabTest.loaded(((app.feed2.RecommendationPostsFragment) FeedTabTest.openFeed(activity).pagerAdapter.getItem(0)).binding.mediaList);
        // The video cell opens the single-post viewer.
        ((app.databinding.VideoPreviewBaseBinding) grid.findViewHolderForAdapterPosition(0).itemView.getTag(R.id.dataBinding)).container.performClick();
        // Settles the navigation from the grid cell before the viewer is read from full_screen.
        Screens.settle();
        Fragment viewer = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // The viewer instance is kept so the check after back can compare it to what is shown by
        // identity.
        RecyclerView posts = FeedTabTest.loaded(((app.feed2.DetailedPostsFragment) viewer).recyclerView);
        ((VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding).commentsButton.performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof PostCommentsFragment);
        // Back must pop only the comments screen: the same viewer object comes back to full_screen
        // and is no longer hidden.
        activity.onBackPressed();
        Screens.settle();
        assertEquals(viewer, activity.getSupportFragmentManager().findFragmentById(R.id.full_screen));
        assertTrue(!viewer.isHidden());
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        long before = commentsOnServer();
        // A text of only spaces counts as blank, so tapping send must leave the server count
        // unchanged.
        comments.binding.searchInput.setText("   ");
        comments.requireView().findViewById(R.id.add_comment).performClick();
        Screens.settle();
        assertEquals(before, commentsOnServer());
    }

    /** A view of the post heading the list, once the post has loaded. */
    private static View header(PostCommentsFragment comments, int id) {
        // Waits for a loaded post (non-null id) and a bound holder at position 0, since the
        // returned view comes from that holder's itemView.
        assertTrue(Screens.waitFor(() -> ((PostModel) rows(comments, 0).get(0)).id != null
                && comments.binding.resultList.findViewHolderForAdapterPosition(0) != null));
        return comments.binding.resultList.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static PostModel post(PostCommentsFragment comments) {
        // Reads the header's model rather than its views, so tests see the changes the screen
        // makes to the post's state.
        return (PostModel) rows(comments, 0).get(0);
    }

    @Test
    public void aGuestGetsTheSignInTextInPlaceOfTheCommentBar() {
        MainActivity activity = Screens.startMain();
        PostCommentsFragment comments = openComments(activity);
        // A guest sees the sign-in text, and the comment input's parent bar is gone.
        View signIn = comments.requireView().findViewById(R.id.sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, ((View) comments.binding.searchInput.getParent()).getVisibility());
        signIn.performClick();
        Screens.settle();
        // getNextStartedActivity consumes the intent, so the second check below sees only the
        // intent that the like started.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welsatec.marketplace.mvvm.view.account.SignInActivity.class.getName(), next.getComponent().getClassName());
        // A guest's like opens sign-in too, and likes nothing.
        header(comments, R.id.like).performClick();
        Screens.settle();
        next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welsatec.marketplace.mvvm.view.account.SignInActivity.class.getName(), next.getComponent().getClassName());
        // The guest's like opened sign-in without marking the post as liked.
        assertFalse(post(comments).isLiked);
    }

    @Test
    public void theHeaderLikesAndTogglesTheTranslation() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        // Signed in, the comment bar is visible again.
        assertEquals(View.VISIBLE, ((View) comments.binding.searchInput.getParent()).getVisibility());
        header(comments, R.id.like).performClick();
        // Checked before settle: the like marks the model at once, without waiting for the server.
        assertTrue(post(comments).isLiked);
        // Carla's like and Ben's.
        assertEquals(2, post(comments).likes);
        Screens.settle();
        // After settle the server holds exactly one like on post 1 from user id 2, the signed-in
        // account.
        assertEquals(1, server.store.where("likes", l -> l.get("post_id").getAsLong() == 1 && l.get("user_id").getAsLong() == 2).size());

        // Stores a translation pairing post 1's text with its German text, so the translate
        // request has an answer to return.
        JsonObject translation = new JsonObject();
        translation.addProperty("text", "New glazes this week #pottery");
        translation.addProperty("translation", "Neue Glasuren diese Woche #pottery");
        server.store.insert("translations", translation);
        header(comments, R.id.translate).performClick();
        // The translation comes from the server, so the test waits for the text to change.
        assertTrue(Screens.waitFor(() -> post(comments).text.startsWith("Neue Glasuren")));
        header(comments, R.id.translate).performClick();
        // The second tap is checked without a wait: the original text comes back without a server
        // round trip.
        assertEquals("New glazes this week #pottery", post(comments).text);
    }

    @Test
    public void theHeaderOpensTheShopAndAHashtagItsPosts() {
        MainActivity activity = Screens.startMain();
        PostCommentsFragment comments = openComments(activity);
        // Post 1's header opens the item preview, so the test expects that fragment to be the one
        // shown.
        header(comments, R.id.header).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof app.preview.ItemPreviewFragment);

        // The hashtags sit in the header binding's counterView as ClickableSpans.
        TextView hashtags = ((app.databinding.ToolbarBinding2) comments.binding.resultList.findViewHolderForAdapterPosition(0)
                .itemView.getTag(R.id.dataBinding)).counterView;
        Spanned spanned = (Spanned) hashtags.getText();
        // The first span's onClick is called directly, because a click on the TextView itself
        // carries no touch position to pick a span.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(hashtags);
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof app.feed2.HashtagPostsFragment);
    }

    @Test
    public void aUsersPostHeaderOpensTheirProfile() {
        MainActivity activity = Screens.startMain();
        // Position 1 of the grid is post 3, whose header opens a user profile.
        PostCommentsFragment comments = openComments(activity, 1);
        header(comments, R.id.header).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof userscreen.UserFragment);
    }

    @Test
    public void theMenuCopiesTheLinkAndSendsAReport() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        // The more menu's first option copies the post's link, which ends with the post's path
        // /posts/1.
        header(comments, R.id.more_event).performClick();
        Screens.settle();
        pickOption(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/posts/1"));

        header(comments, R.id.more_event).performClick();
        Screens.settle();
        // The second option is report; the sheet then lists reasons, and the first reason sends
        // the report.
        pickOption(activity, 1);
        // The sheet now lists the reasons.
        pickOption(activity, 0);
        // Exactly one report on target 1 by user id 2 shows that one reason sent one request.
        assertEquals(1, server.store.where("reports", r -> r.get("target_id").getAsLong() == 1 && r.get("user_id").getAsLong() == 2).size());
    }

    @Test
    public void theAuthorsMenuEditsAndDeletesTheirPost() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        // Position 1 is post 3, the signed-in author's own post, so its menu has edit and delete.
        PostCommentsFragment comments = openComments(activity, 1);
        // Kept so the finally block can restore post 3 after the delete.
        JsonObject mug = server.store.find("posts", 3L);
        try {
            // Carla's own post: copy link, report, delete, edit.
            header(comments, R.id.more_event).performClick();
            Screens.settle();
            // Option 3 is edit, which opens the post editor in full_screen.
            pickOption(activity, 3);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof PostDetailFragment);

            // Back returns to the comments screen, so its header menu can be opened again.
            activity.onBackPressed();
            Screens.settle();
            header(comments, R.id.more_event).performClick();
            Screens.settle();
            // Option 2 is delete, after which the server has no post 3.
            pickOption(activity, 2);
            assertNull(server.store.find("posts", 3L));
        } finally {
            // Puts the original post back under key 3, so later tests can use it.
            server.store.table("posts").put(3L, mug);
        }
    }

    /** The row of the seeded comment (Carla's) among the comments; another test may have added one above it. */
    private static View seededComment(PostCommentsFragment comments) {
        // Waits until comment 1 is in the list, since other tests may have added comments before
        // it.
        assertTrue(Screens.waitFor(() -> rows(comments, 1).stream().anyMatch(c -> ((CommentModel) c).id == 1L)));
        for (int i = 0; i < rows(comments, 1).size(); i++) {
            // The header adapter holds one item ahead of the comments, so comment i is at position
            // i + 1 of the whole list.
            int position = i + 1;
            if (((CommentModel) rows(comments, 1).get(i)).id != 1L) continue;
            // Scrolling binds that row so its holder can be found; if it never binds, the loop
            // goes on and the method returns null.
            comments.binding.resultList.scrollToPosition(position);
            if (Screens.waitFor(() -> comments.binding.resultList.findViewHolderForAdapterPosition(position) != null)) {
                return comments.binding.resultList.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        return null;
    }

    private static CommentModel seededRow(PostCommentsFragment comments) {
        // Returns null once comment 1 is no longer in the list, which the delete check waits for.
        return (CommentModel) rows(comments, 1).stream().filter(c -> ((CommentModel) c).id == 1L).findFirst().orElse(null);
    }

    @Test
    public void theAuthorEditsAndDeletesTheirComment() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        PostCommentsFragment comments = openComments(activity);
        // A copy, so the restore puts back the original text whether or not the edit changes the
        // stored object in place.
        JsonObject seeded = server.store.find("comments", 1L).deepCopy();
        try {
            // Her comment's menu: edit, delete.
            seededComment(comments).performClick();
            Screens.settle();
            // Option 0 is edit, which loads the comment's text into the input.
            pickOption(activity, 0);
            assertEquals("The blue one!", comments.binding.searchInput.getText().toString());
            comments.binding.searchInput.setText("The green one!");
            // With an edit in progress, the send button saves the change to comment 1 instead of
            // adding a comment.
            comments.requireView().findViewById(R.id.add_comment).performClick();
            assertTrue(Screens.waitFor(() -> "The green one!".equals(seededRow(comments).comment)));
            // The server stores the comment text under "text", while the model calls it comment.
            assertEquals("The green one!", server.store.find("comments", 1L).get("text").getAsString());

            seededComment(comments).performClick();
            Screens.settle();
            // Option 1 is delete, which removes the comment from both the list and the server.
            pickOption(activity, 1);
            assertTrue(Screens.waitFor(() -> seededRow(comments) == null));
            assertNull(server.store.find("comments", 1L));
        } finally {
            server.store.table("comments").put(1L, seeded);
        }
    }
}
