/*
 * Scans the external media store in the background for images and videos, newest first, and groups
 * them by the name of their parent directory. Each accepted file goes both into its directory's
 * folder and into an "all files" folder. The result is the directory folders sorted by name with
 * the all-files folder put first, handed to the listener on the main thread. Folder state lives in
 * instance fields filled during the single run, and an AsyncTask instance can be executed only
 * once.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.imaging.util.ApiRequestHandler;
import app.model.GalleryFileModel;
import app.model.GalleryFolderModel;

import com.welsatec.marketplace.R;

import filepicker.FilePickerViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class MediaFilesLoader extends AsyncTask {
    public static final int ALL_FOLDERS_ID = 0;
    public MediaLoadListener listener;
    public ContentResolver resolver;
    public GalleryFolderModel allFolder;
    public List<String> extensions;
    public HashMap<String, GalleryFolderModel> foldersByPath;

    public MediaFilesLoader(Context context, MediaLoadListener listener, boolean includeVideos) {
        this.resolver = context.getContentResolver();
        this.allFolder = new GalleryFolderModel(
                context.getResources().getString(R.string.all_files),
                new ArrayList<GalleryFileModel>()
        );

        // Matching uses the text after the last dot and is case-sensitive, so a name ending in
        // ".JPG" is skipped. "mp4" is the only video type accepted.
        this.extensions = includeVideos ? Arrays.asList("jpeg", "jpg", "png", "mp4") : Arrays.asList("jpeg", "jpg", "png");
        this.listener = listener;
        this.foldersByPath = new HashMap<>();
    }

    // Name of the directory that directly contains the file, or "Default" at the root.
    public final String folderName(String path) {
        // For example, "/sdcard/DCIM/Camera/a.jpg" trims to "/sdcard/DCIM/Camera" and yields
        // "Camera". "/a.jpg" trims to "", which has no slash, so "Default" is returned. The path
        // must contain at least one slash, or substring is given -1 and throws.
        path = path.substring(0, path.lastIndexOf("/"));
        int strLength = path.lastIndexOf("/");
        return (strLength != -1) ? path.substring(++strLength) : "Default";
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Void[] params = (Void[]) args;
        // media_type 1 and 3 are the MediaStore image and video types, and "_data" holds the file
        // path.
        Cursor cursor = this.resolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "media_type"}, "media_type=1 OR media_type=3", (String[]) null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                if (!path.isEmpty()) {
                    String ext = path.substring(path.lastIndexOf(".") + 1);
                    if (this.extensions.contains(ext)) {
                        // Folders are keyed by directory name only, so two same-named directories
                        // in different places share one folder.
                        if (this.foldersByPath.get(folderName(path)) == null) {
                            HashMap<String, GalleryFolderModel> folders = this.foldersByPath;
                            String key = this.folderName(path);
                            ArrayList<GalleryFileModel> files = new ArrayList<>();
                            GalleryFolderModel folder = new GalleryFolderModel(folderName(path), files);
                            folders.put(key, folder);
                        }
                        boolean isVideo = cursor.getInt(cursor.getColumnIndex("media_type")) == 3;
                        Long id = cursor.getLong(cursor.getColumnIndex("_id"));
                        GalleryFileModel file = new GalleryFileModel(path, id, false, 0, isVideo);
                        this.allFolder.files.add(file);
                        this.foldersByPath.get(this.folderName(path)).files.add(file);
                    }
                }
            }
            cursor.close();
            List<GalleryFolderModel> folders = new ArrayList<>(this.foldersByPath.values());
            // NAME_ORDER compares names case-insensitively, breaking ties case-sensitively.
            Collections.sort(folders, SortComparator.NAME_ORDER);
            // Inserting at index ALL_FOLDERS_ID (0) after sorting keeps the all-files folder first
            // whatever its name.
            folders.add(ALL_FOLDERS_ID, allFolder);
            return folders;
        }
        // With no cursor, the listener receives an empty list, without even the all-files folder.
        return new ArrayList();
    }

    /**
     * Starts the scan. doInBackground takes its parameters as a Void[]; a bare execute() on the raw
     * AsyncTask would hand it an Object[].
     */
    public final void execute() {
        execute(new Void[0]);
    }

    @Override
    public final void onPostExecute(Object o) {
        List<GalleryFolderModel> folders = (List<GalleryFolderModel>) o;
        // Runs on the main thread.
        listener.onLoaded(folders);
    }

    public interface MediaLoadListener {
        void onLoaded(List<GalleryFolderModel> folders);
    }
}
