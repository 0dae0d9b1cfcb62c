package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ui.gallery.GalleryFragment;

/**
 * The device's photos and videos: files written under a folder of the test's, listed by the
 * MediaStore ("media" authority) the way the device lists them, with the storage permission granted.
 */
public final class DeviceMedia {
    private DeviceMedia() {
    }

    /** The external files table: _id, _data, media_type (1 image, 3 video), date_added. */
    public static final class Provider extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", MediaStore.Files.FileColumns.MEDIA_TYPE, "date_added"});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** A saved image gets the next row id (the app's share saves the product's image here). */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri, rows.size() + 1000);
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                return android.os.ParcelFileDescriptor.open(File.createTempFile("media", ".jpg"), android.os.ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes the files (paths relative to dir, newest first) and lists them in the MediaStore. */
    public static void add(File dir, String... paths) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Provider.rows.clear();
        for (String path : paths) {
            File file = new File(dir, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), path.getBytes());
            int id = Provider.rows.size() + 1;
            Provider.rows.add(new Object[]{id, file.getPath(), path.endsWith(".mp4") ? 3 : 1, 1000 - id});
        }
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
    }

    /** Taps the screen's gallery button; returns the gallery, once it lists the files laid out. */
    public static GalleryFragment openGallery(MainActivity activity, View button) {
        button.performClick();
        Screens.settle();
        GalleryFragment gallery = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        RecyclerView grid = gallery.requireView().findViewById(R.id.images);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return gallery;
    }

    /** The row of the gallery's grid at the position, laid out. */
    public static View row(GalleryFragment gallery, int position) {
        RecyclerView grid = gallery.requireView().findViewById(R.id.images);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the file at the position of the gallery's grid. */
    public static void tap(GalleryFragment gallery, int position) {
        row(gallery, position).findViewById(R.id.select_image).performClick();
        Screens.settle();
    }
}
