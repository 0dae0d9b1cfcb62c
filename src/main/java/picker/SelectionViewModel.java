package picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.GalleryFileModel;

/**
 * The files picked in the gallery, for the screen that opened it. Callers read them under two
 * names.
 */
public class SelectionViewModel extends ViewModel {
    public final MutableLiveData<List<GalleryFileModel>> selection = new MutableLiveData<>();
    public final MutableLiveData<List<GalleryFileModel>> events = selection;
}
