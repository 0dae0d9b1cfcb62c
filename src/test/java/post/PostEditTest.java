/*
 * Tests the post editors through the UI against the fake server. PostDetailFragment edits an
 * existing post; the author opens it from the viewer's more sheet. AddNewsFragment creates a post
 * from the profile and takes media from GalleryFragment. Before the activity starts, DeviceMedia
 * writes files under a TemporaryFolder that stands in for device storage. The tests then tap
 * gallery cells, save, and check the editor's view model and the server store. Tests on post 3
 * wait for their save to finish, so the next test starts from a closed editor.
 */
package post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.ui.AccountScreen;
import app.cart.holder.VideoViewHolder;
import app.databinding.FragmentEditPostBinding;
import app.databinding.VideoPostBinding2;
import app.feed2.FeedTabTest;
import app.news.AddNewsFragment;
import folderlist.FolderListScreen;
import testing.DeviceMedia;
import testing.Screens;
import testing.ServerTest;
import ui.gallery.GalleryFragment;

/**
 * The post editor: a new post from the own profile with media from the gallery picker, and the
 * author editing a post ("more", Edit, the form loaded with the post, save).
 */
@RunWith(RobolectricTestRunner.class)
public class PostEditTest extends ServerTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the media files of
     * one test never show up in the next.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    @Test
    public void theAuthorEditsTheText() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        // Position 1 opens post 3, the signed-in author's own post, so its sheet includes the edit
        // row.
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        ((VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding).moreButton.performClick();
        Screens.settle();
        // The more sheet is shown under the tag AccountScreen's canonical name, so it is found by
        // that tag.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AccountScreen.class.getCanonicalName());
        RecyclerView rows = FeedTabTest.loaded(sheet.requireView().findViewById(R.id.optionList));
        // Carla's own post: copy link, report, delete, edit.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Screens.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        assertTrue(shown instanceof PostDetailFragment);
        // The detail fragment's binding is cast to the edit-form binding to reach its text input.
        FragmentEditPostBinding form = (FragmentEditPostBinding) ((PostDetailFragment) shown).binding;
        // The form fills with post 3's text asynchronously, so the test waits for it before
        // changing it.
        assertTrue(Screens.waitFor(() -> "My new mug #pottery".equals(form.inputEdit.getText().toString())));

        form.inputEdit.setText("My new mug, glazed #pottery");
        shown.requireView().findViewById(R.id.save).performClick();
        Screens.settle();
        // After settle, the server holds the new text for post 3.
        assertEquals("My new mug, glazed #pottery", server.store.find("posts", 3L).get("text").getAsString());
        // Saved, the editor closes and the viewer it was opened from stays.
        assertTrue(Screens.waitFor(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof PostDetailFragment)));
        // The viewer is still attached, so saving closed only the editor.
        assertTrue(posts.isAttachedToWindow());
        // The viewer shows the post's new text.
        assertTrue(Screens.waitFor(() -> ((VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding)
                .textView.getText().toString().startsWith("My new mug, glazed")));
    }

    /** The edit form attaches a product from the product search and removes it; each save sends it. */
    @Test
    public void theAuthorAttachesAndRemovesAProductWhenEditing() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        RecyclerView posts = FeedTabTest.openViewer(activity, 1);
        PostDetailFragment edit = openEdit(activity, posts);
        // The form must have loaded the post's files before a product is attached.
        assertTrue(Screens.waitFor(() -> !edit.viewModel.photos.getValue().isEmpty()));
        edit.requireView().findViewById(R.id.attach_product).performClick();
        Screens.settle();
        Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        ((android.widget.EditText) ((ViewGroup) search.requireView()).getChildAt(0)).setText("mug");
        Screens.settle();
        ViewGroup root = (ViewGroup) search.requireView();
        // The results list is the root's last child; measure and layout bind its rows so the first
        // one can be clicked.
        RecyclerView results = (RecyclerView) root.getChildAt(root.getChildCount() - 1);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();
        Screens.settle();
        // An attached product shows its delete footer.
        assertEquals(View.VISIBLE, edit.requireView().findViewById(R.id.delete_attached_product).getVisibility());
        edit.requireView().findViewById(R.id.save).performClick();
        // Waits until the field becomes a JSON number, which means the save has arrived; then it
        // must be product 1.
        assertTrue(Screens.waitFor(() -> server.store.find("posts", 3L).get("attached_product_id").isJsonPrimitive()));
        assertEquals(1, server.store.find("posts", 3L).get("attached_product_id").getAsLong());

        // Edited again, the form shows the product; its footer removes it.
        assertTrue(Screens.waitFor(() -> !edit.isAdded()));
        // The first editor has closed, so a new one is opened from the same viewer.
        PostDetailFragment again = openEdit(activity, posts);
        View footer = again.requireView().findViewById(R.id.delete_attached_product);
        assertTrue(Screens.waitFor(() -> footer.getVisibility() == View.VISIBLE));
        footer.performClick();
        Screens.settle();
        assertEquals(View.GONE, footer.getVisibility());
        again.requireView().findViewById(R.id.save).performClick();
        // After the footer removes the product, the save sends attached_product_id as JSON null
        // instead of leaving it unchanged.
        assertTrue(Screens.waitFor(() -> server.store.find("posts", 3L).get("attached_product_id").isJsonNull()));
    }

    /** The author's "more" sheet on the viewer's first post, row 3: Edit. */
    private static PostDetailFragment openEdit(MainActivity activity, RecyclerView posts) {
        ((VideoPostBinding2) ((VideoViewHolder<?>) posts.findViewHolderForAdapterPosition(0)).binding).moreButton.performClick();
        Screens.settle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AccountScreen.class.getCanonicalName());
        // Row 3 of the author's sheet is edit (copy link, report, delete, edit).
        FeedTabTest.loaded(sheet.requireView().findViewById(R.id.optionList)).findViewHolderForAdapterPosition(3).itemView.performClick();
        Screens.settle();
        return (PostDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    /** Signs anna in and taps her profile's add-post button; returns the editor. */
    public static AddNewsFragment openAddPost(MainActivity activity) throws Exception {
        Screens.signIn("anna@shop.example", "clay-pots-1");
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        // The profile shown after the tap has the add-post button.
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.add_news).performClick();
        Screens.settle();
        return (AddNewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    private static String number(View row) {
        // The selection number is the third child of the row's first child group.
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(2)).getText().toString();
    }

    @Test
    public void theGalleryNumbersPicksUpToTheMaxSwitchesFoldersAndHandsThemBack() throws Exception {
        // Seven files, of which six are media (jpg, png, mp4); notes.txt is not media, so the grid
        // of all files shows six cells.
        DeviceMedia.add(device.getRoot(), "Camera/1.jpg", "Camera/2.jpg", "Camera/3.png", "Camera/4.jpg",
                "Camera/5.mp4", "Shop/6.jpg", "Shop/notes.txt");
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        GalleryFragment gallery = DeviceMedia.openGallery(activity, editor.requireView().findViewById(R.id.add_photo));
        RecyclerView grid = gallery.requireView().findViewById(R.id.images);
        // The gallery grid has 3 columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());

        // The editor takes five: the sixth tap picks nothing; dropping the second renumbers the rest.
        for (int i = 0; i < 6; i++) {
            // Taps cells 0 to 5 in order: the first five are picked, and the sixth exceeds the
            // editor's limit of five.
            DeviceMedia.tap(gallery, i);
        }
        assertEquals(5, gallery.viewModel.selectedFiles.size());
        assertFalse(gallery.viewModel.currentFiles.getValue().get(5).isSelected);
        // Unpicking cell 1 renumbers picks 0,2,3,4 as 1,2,3,4, so cell 2 now shows "2".
        DeviceMedia.tap(gallery, 1);
        assertEquals("2", number(DeviceMedia.row(gallery, 2)));
        // With a slot free again, cell 5 is picked as the fifth.
        DeviceMedia.tap(gallery, 5);
        assertEquals("5", number(DeviceMedia.row(gallery, 5)));

        gallery.requireView().findViewById(R.id.select_folder).performClick();
        Screens.settle();
        Fragment folders = activity.getSupportFragmentManager().findFragmentByTag(FolderListScreen.class.getCanonicalName());
        // All files, then the folders by name: Camera, Shop.
        FeedTabTest.loaded(folders.requireView().findViewById(R.id.optionList)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.settle();
        assertEquals("Shop", gallery.viewModel.folderName.get());
        // Picking a folder closes the sheet.
        assertFalse(folders.isAdded());
        // Shop has 6.jpg and notes.txt, and only the jpg is listed.
        assertEquals(1, grid.getAdapter().getItemCount());

        gallery.requireView().findViewById(R.id.save).performClick();
        Screens.settle();
        // All five picks come back to the editor, even though four of them are in Camera, which is
        // not shown now.
        assertEquals(5, editor.viewModel.photos.getValue().size());
        // Save returns to the editor, which is shown in full_screen again.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof AddNewsFragment);
    }

    @Test
    public void annaAddsAPostWithAPhotoFromTheGallery() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/vase.jpg");
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        GalleryFragment gallery = DeviceMedia.openGallery(activity, editor.requireView().findViewById(R.id.add_photo));
        DeviceMedia.tap(gallery, 0);
        // The upload's progress reaches the whole file.
        java.util.List<Integer> progress = new java.util.ArrayList<>();
        // The observer records each photo's progress at every update of the list, so the last
        // value, 100, is caught even if it passes quickly.
        editor.viewModel.photos.observeForever(photos -> photos.forEach(photo -> progress.add(photo.progress)));
        gallery.requireView().findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> editor.viewModel.photos.getValue().size() == 1 && editor.viewModel.allPhotosUploaded()));
        // On failure, the message prints the whole list of recorded progress values.
        assertTrue(progress.toString(), progress.contains(100));

        editor.binding.inputEdit.setText("A new vase #pottery");
        editor.requireView().findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> !editor.isAdded()));
        // The new post is found by its text, with one content item, owned by user id 1, the
        // signed-in account.
        JsonObject post = server.store.where("posts", p -> p.has("text") && "A new vase #pottery".equals(p.get("text").getAsString())).get(0);
        assertEquals(1, post.getAsJsonArray("contents").size());
        assertEquals(1L, post.get("user_id").getAsLong());
        // Back on her profile, its grid shows the new post first.
        app.affiliate.ui.ProfileFragment profile = (app.affiliate.ui.ProfileFragment) MainActivityStartTest.shown(activity);
        RecyclerView grid = profile.binding.list;
        // Waits for the profile grid to show the new post's id in its first cell.
        assertTrue(Screens.waitFor(() -> grid.getChildCount() > 0 && FeedTabTest.item(grid, 0).id == post.get("id").getAsLong()));
        // Once: the grid was at its end, and the page it asks for does not bring the post back.
        Screens.settle();
        // After settle, the grid's data holds exactly one row with the new post's id.
        assertEquals(1, ((java.util.List<?>) ((app.cart.holder.DiffAdapter) grid.getAdapter()).items).stream()
                .filter(row -> ((app.model.PostModel) row).id == post.get("id").getAsLong()).count());
    }

    /** A video goes up through posts/videos; a pick deleted from the form is left out of the post. */
    @Test
    public void aPickedVideoUploadsAndADeletedPickIsLeftOut() throws Exception {
        // One photo and one video, so both upload paths run.
        DeviceMedia.add(device.getRoot(), "Camera/jug.jpg", "Camera/wheel.mp4");
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        GalleryFragment gallery = DeviceMedia.openGallery(activity, editor.requireView().findViewById(R.id.add_photo));
        DeviceMedia.tap(gallery, 0);
        DeviceMedia.tap(gallery, 1);
        gallery.requireView().findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> editor.viewModel.photos.getValue().size() == 2 && editor.viewModel.allPhotosUploaded()));
        // The order of the two files in the list can vary, so the photo's index is 1 when index 0
        // is the video.
        int photo = editor.viewModel.photos.getValue().get(0).isVideo ? 1 : 0;
        RecyclerView photos = editor.binding.recyclerView;
        // Measure and layout bind the form's media rows so the photo's delete button can be
        // clicked.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.findViewHolderForAdapterPosition(photo).itemView.findViewById(R.id.delete_photo).performClick();
        Screens.settle();
        assertEquals(1, editor.viewModel.photos.getValue().size());

        editor.binding.inputEdit.setText("At the wheel");
        editor.requireView().findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> !editor.isAdded()));
        JsonObject post = server.store.where("posts", p -> p.has("text") && "At the wheel".equals(p.get("text").getAsString())).get(0);
        // Only the video is left in the post: one content item, flagged is_video.
        assertEquals(1, post.getAsJsonArray("contents").size());
        assertTrue(post.getAsJsonArray("contents").get(0).getAsJsonObject().get("is_video").getAsBoolean());
    }

    private static boolean posted(String text) {
        // True if any stored post has exactly this text.
        return !server.store.where("posts", p -> p.has("text") && text.equals(p.get("text").getAsString())).isEmpty();
    }

    /** Save is refused with no media file and with an upload failed; a retried upload lets it through. */
    @Test
    public void savingNeedsAMediaFileAndEveryUploadDone() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/bowl.jpg");
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        editor.binding.inputEdit.setText("A bowl");
        // Without a media file, save sends nothing.
        editor.requireView().findViewById(R.id.save).performClick();
        Screens.settle();
        assertFalse(posted("A bowl"));

        GalleryFragment gallery = DeviceMedia.openGallery(activity, editor.requireView().findViewById(R.id.add_photo));
        DeviceMedia.tap(gallery, 0);
        File bowl = new File(device.getRoot(), "Camera/bowl.jpg");
        // The file is gone before it is read: its upload fails.
        assertTrue(bowl.delete());
        gallery.requireView().findViewById(R.id.save).performClick();
        // Picking the deleted file makes its upload fail, which the view model flags.
        assertTrue(Screens.waitFor(() -> editor.viewModel.photos.getValue().get(0).isFailedToUpload));
        // With a failed upload, save sends nothing and the editor stays in full_screen.
        editor.requireView().findViewById(R.id.save).performClick();
        Screens.settle();
        assertFalse(posted("A bowl"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) == editor);

        // Writes the file again so the retry can read it; three bytes are enough.
        Files.write(bowl.toPath(), new byte[]{1, 2, 3});
        RecyclerView photos = editor.binding.recyclerView;
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        // The row's reload button retries the failed upload.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reload_photo).performClick();
        assertTrue(Screens.waitFor(() -> editor.viewModel.allPhotosUploaded()));
        editor.requireView().findViewById(R.id.save).performClick();
        // With every upload done, save now creates the post.
        assertTrue(Screens.waitFor(() -> posted("A bowl")));
        // The answer comes back before the next test: the editor closes.
        assertTrue(Screens.waitFor(() -> !editor.isAdded()));
    }

    @Test
    public void theGalleryAsksForTheStoragePermissionBeforeListingFiles() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/vase.jpg");
        // The permission is denied before the activity starts, so the gallery starts without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        editor.requireView().findViewById(R.id.add_photo).performClick();
        Screens.settle();
        GalleryFragment gallery = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // Opening the gallery asks for READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, picking is off and no files are listed.
        assertFalse(gallery.viewModel.canSelect.get());
        assertEquals(0, ((RecyclerView) gallery.requireView().findViewById(R.id.images)).getAdapter().getItemCount());
    }

    /** A photo larger than posts/images takes (10 MB) is refused: its upload fails and the failed upload dialog shows. */
    @Test
    public void aPhotoTheServerRefusesShowsTheUploadErrorDialog() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/huge.jpg");
        try (RandomAccessFile huge = new RandomAccessFile(new File(device.getRoot(), "Camera/huge.jpg"), "rw")) {
            // (10 << 20) + 1 is 10,485,761 bytes, one byte over the 10 MB limit.
            huge.setLength((10 << 20) + 1);
        }
        MainActivity activity = Screens.startMain();
        AddNewsFragment editor = openAddPost(activity);
        GalleryFragment gallery = DeviceMedia.openGallery(activity, editor.requireView().findViewById(R.id.add_photo));
        DeviceMedia.tap(gallery, 0);
        gallery.requireView().findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> editor.viewModel.photos.getValue().get(0).isFailedToUpload));
        // The latest dialog must be showing, with the failed upload reason as its message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.failed_upload_image_reason_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** The edit screen takes a gallery pick too; save sends the post's files and the new one. */
    @Test
    public void theAuthorAddsAPhotoFromTheGalleryWhenEditing() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/glaze.jpg");
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        PostDetailFragment edit = openEdit(activity, FeedTabTest.openViewer(activity, 1));
        assertTrue(Screens.waitFor(() -> !edit.viewModel.photos.getValue().isEmpty()));
        // The post's file count before the pick, for the check after save.
        int before = edit.viewModel.photos.getValue().size();

        GalleryFragment gallery = DeviceMedia.openGallery(activity, edit.requireView().findViewById(R.id.add_photo));
        DeviceMedia.tap(gallery, 0);
        gallery.requireView().findViewById(R.id.save).performClick();
        // Waits until the pick is added and every upload is done; save before that would be
        // refused.
        assertTrue(Screens.waitFor(() -> edit.viewModel.photos.getValue().size() == before + 1 && edit.viewModel.allPhotosUploaded()));
        edit.requireView().findViewById(R.id.save).performClick();
        // The update's answer is in (the post it hands on).
        assertTrue(Screens.waitFor(() -> edit.viewModel.productLoadedEvent.getValue() != null));
        // The server's post 3 has its earlier files plus the new one.
        assertEquals(before + 1, server.store.find("posts", 3L).getAsJsonArray("contents").size());
    }
}
