/*
 * Screen logic for picking media files. A loader fills the folder list, and folder 0 holds every
 * file. Each selection is numbered in pick order up to settings.maxSelection. A selected file is
 * swapped for a copy with new flags in its own folder and in folder 0, and currentFiles is
 * re-posted so the UI redraws. Navigation requests go into LiveDataCache: opening the folder list,
 * closing it when a folder is picked (view id -5), and returning the result. startLoading must be
 * called to begin the load.
 */
package filepicker;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.common.MediaFilesLoader;
import app.common.SingleLiveEvent;

import app.model.GalleryFileModel;
import app.model.GalleryFolderModel;
import app.model.OptionModel;

import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import dto.TransitionOptions;

import folderlist.FolderListScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.listener.ItemClickListener;

import app.routing.PopRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.PopRoute;

public final class FilePickerViewModel extends androidx.lifecycle.AndroidViewModel implements ItemClickListener {

    public MutableLiveData<List<OptionModel>> selectedFolders;
    public boolean loadStarted;
    public MediaFilesLoader loader;
    public ObservableBoolean hasSelection;
    public ObservableField<String> folderName;
    public ObservableBoolean canSelect;
    public List<GalleryFolderModel> folders;
    public ArrayList selectedFiles;
    /**
     * Count of entries in selectedFiles; each selected file's position runs from 1 up to this
     * value.
     */
    public int selectedCount;
    public MutableLiveData<List<GalleryFileModel>> currentFiles;
    public SingleLiveEvent<Boolean> saveEvent;
    public TransitionOptions settings;

    public FilePickerViewModel(Application application, TransitionOptions settings) {
        super(application);
        folders = new ArrayList<>();
        // The callback runs when the loader finishes, after the constructor has set currentFiles,
        // and it first shows folder 0.
        loader = new MediaFilesLoader(application, folders -> {
            this.folders = folders;
            currentFiles.setValue(folders.get(0).files);
        }, settings.mediaFilter);
        this.saveEvent = new SingleLiveEvent<>();
        selectedFiles = new ArrayList<>();
        canSelect = new ObservableBoolean(false);
        currentFiles = new MutableLiveData<>();
        this.settings = settings;
        hasSelection = new ObservableBoolean(true);
        selectedCount = 0;
        folderName = new ObservableField<>(application.getString(R.string.all_files));
        selectedFolders = new MutableLiveData<>();
    }

    public final void onClick(int viewId) {
        if (viewId == R.id.select_folder) {
            // Each option id is the folder's hash plus a random 0 to 99 offset, so ids differ
            // between clicks.
            this.selectedFolders.setValue(folders
                    .stream()
                    .map(folder -> OptionModel.builder()
                            .id((long) folder.hashCode() + (long) (Math.random() * 100))
                            .value(folder.name)
                            .build()).collect(Collectors.toList()));
            FragmentRequest.Builder router = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            router.fragmentClass = FolderListScreen.class;
            LiveDataCache.appendEntry(router.build());
        } else if (viewId == R.id.save) {
            finishWithResult();
        }
    }

    @Override
    public final void onItemClick(int viewId, int position) {
        if (viewId == R.id.select_image) {
            GalleryFileModel file = currentFiles.getValue().get(position);
            // The file is replaced by a copy rather than changed in place, so the lists get a
            // distinct object with the new state.
            GalleryFileModel newFile = new GalleryFileModel(file.path, file.id, file.isSelected, file.position, file.isVideo);
            if (file.isSelected) {
                selectedCount--;
                newFile.isSelected = false;
                selectedFiles.remove(file);
                // shift the selection order of files picked after the removed one
                for (int i = 0; i < selectedFiles.size(); i++) {
                    GalleryFileModel f = (GalleryFileModel) selectedFiles.get(i);
                    if (f.position > file.position) {
                        GalleryFileModel newF = new GalleryFileModel(f.path, f.id, f.isSelected, f.position, f.isVideo);
                        newF.position -= 1;
                        selectedFiles.set(i, newF);
                        folders.get(findFolderIndex(f)).files.set(folders.get(findFolderIndex(f)).files.indexOf(f), newF);
                        folders.get(0).files.set(folders.get(0).files.indexOf(f), newF);
                    }
                }
            } else {
                // With the limit reached, the click does nothing more than put in an unchanged
                // copy.
                if (selectedCount < settings.maxSelection) {
                    selectedCount += 1;
                    newFile.isSelected = true;
                    // The new pick is numbered after all current ones; with 2 selected it becomes
                    // 3.
                    newFile.position = selectedCount;
                    selectedFiles.add(newFile);
                }
            }
            // The copy replaces the original in its own folder and in folder 0; indexOf looks for
            // the original object that is still stored there.
            folders.get(findFolderIndex(file)).files.set(folders.get(findFolderIndex(file)).files.indexOf(file), newFile);
            folders.get(0).files.set(folders.get(0).files.indexOf(file), newFile);
            // The same list is set again only to notify observers of the in-place replacement.
            currentFiles.setValue(currentFiles.getValue());
            if (settings.closeOnSelect)
                finishWithResult();
            canSelect.set(!selectedFiles.isEmpty());
        }
        // -5: a folder was picked from the folder list
        if (viewId == -5) {
            // For this event the position is an index into folders, not into currentFiles.
            int folderIndex = position;
            folderName.set(folders.get(folderIndex).name);
            currentFiles.setValue(folders.get(folderIndex).files);
            PopRoute.Builder router = new PopRoute.Builder(MainActivity.class.getCanonicalName());
            router.tag = FolderListScreen.class.getCanonicalName();
            LiveDataCache.appendEntry(router.build());
        }
    }


    /**
     * Starts at 1 to skip folder 0, which contains every file; 0 is returned when no other folder
     * holds the file.
     */
    public final int findFolderIndex(GalleryFileModel f) {
        for (int i = 1; i < folders.size(); i++) {
            if (folders.get(i).files.contains(f))
                return i;
        }
        return 0;
    }

    public final void finishWithResult() {
        saveEvent.setValue(true);
        PopRoute.Builder entry = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).resultBuilder();
        // The result route is tagged with the entry currently on top of the navigation stack.
        entry.tag = NavigationStack.peekEntry().tag;
        LiveDataCache.appendEntry(entry.build());
    }

    public final void startLoading() {
        // The flag makes the loader run at most once for this view model, however often this is
        // called.
        if (!loadStarted) {
            loadStarted = true;
            loader.execute();
        }
    }


}
