package post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.ui.AccountScreen;
import app.cart.holder.VideoViewHolder;
import app.databinding.FragmentEditPostBinding;
import app.databinding.VideoPostBinding2;
import app.feed2.FeedTabTest;
import testing.Screens;
import testing.ServerTest;

/** The author edits a post: "more", Edit, the form loaded with the post, save. */
@RunWith(RobolectricTestRunner.class)
public class PostEditTest extends ServerTest {
    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    @Test
    public void theAuthorEditsTheText() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        ((VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding).moreButton.performClick();
        Screens.settle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AccountScreen.class.getCanonicalName());
        RecyclerView rows = FeedTabTest.loaded(sheet.requireView().findViewById(R.id.optionList));
        // Carla's own post: copy link, report, delete, edit.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Screens.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(shown instanceof PostDetailFragment);
        FragmentEditPostBinding form = (FragmentEditPostBinding) ((PostDetailFragment) shown).binding;
        assertTrue(Screens.waitFor(() -> "My new mug #pottery".equals(form.inputEdit.getText().toString())));

        form.inputEdit.setText("My new mug, glazed #pottery");
        shown.requireView().findViewById(R.id.save).performClick();
        Screens.settle();
        assertEquals("My new mug, glazed #pottery", server.store.find("posts", 3L).get("text").getAsString());
    }
}
