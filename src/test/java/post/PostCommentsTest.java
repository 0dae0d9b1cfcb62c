package post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cart.holder.DiffAdapter;
import app.cart.holder.VideoViewHolder;
import app.databinding.VideoPostBinding2;
import app.feed2.FeedTabTest;
import app.model.CommentModel;
import app.model.PostModel;
import stubserver.MarketServer;
import testing.Screens;

/** A post's comments, opened from the viewer's comment button. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsTest {
    private static MarketServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MarketServer();
        App.setBaseUrl(server.start());
        App.socketUrl = server.socketUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The navigation stack is static: later test classes start from an empty one.
        app.navigation.NavigationStack.stack.clear();
    }

    /** From the popular grid's last cell (post 1, which has Carla's comment) to its comments. */
    private static PostCommentsFragment openComments(MainActivity activity) {
        RecyclerView posts = FeedTabTest.openViewer(activity, 3);
        VideoPostBinding2 post = (VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding;
        post.commentsButton.performClick();
        Screens.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(shown instanceof PostCommentsFragment);
        return (PostCommentsFragment) shown;
    }

    private static List<?> rows(PostCommentsFragment comments, int adapter) {
        return ((DiffAdapter<?>) ((ConcatAdapter) comments.binding.resultList.getAdapter()).getAdapters().get(adapter)).items;
    }

    private static long commentsOnServer() {
        return server.store.where("comments", c -> c.get("post_id").getAsLong() == 1).size();
    }

    @Test
    public void theScreenShowsThePostAndItsCommentsAndSendsANewOne() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        assertTrue(Screens.waitFor(() -> rows(comments, 0).size() == 1 && !rows(comments, 1).isEmpty()));
        assertEquals(Long.valueOf(1), ((PostModel) rows(comments, 0).get(0)).id);
        assertEquals("The blue one!", ((CommentModel) rows(comments, 1).get(0)).comment);

        long before = commentsOnServer();
        comments.binding.searchInput.setText("Lovely glaze");
        comments.requireView().findViewById(R.id.add_comment).performClick();
        assertTrue(Screens.waitFor(() -> rows(comments, 1).stream().anyMatch(c -> "Lovely glaze".equals(((CommentModel) c).comment))));
        assertEquals(before + 1, commentsOnServer());
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        PostCommentsFragment comments = openComments(activity);
        long before = commentsOnServer();
        comments.binding.searchInput.setText("   ");
        comments.requireView().findViewById(R.id.add_comment).performClick();
        Screens.settle();
        assertEquals(before, commentsOnServer());
    }
}
