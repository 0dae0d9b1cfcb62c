package picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

import java.util.List;

import app.model.GalleryFileModel;

/**
 * The files picked in the gallery, for the screen that opened it. Callers read them under two
 * names. Each save is handed on once, so a screen opened later does not take an earlier pick.
 */
public class SelectionViewModel extends ViewModel {
    public final MutableLiveData<List<GalleryFileModel>> selection = new SingleLiveEvent<>();
    public final MutableLiveData<List<GalleryFileModel>> events = selection;
}
