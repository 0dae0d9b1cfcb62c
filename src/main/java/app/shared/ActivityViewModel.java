package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The profile to show again on the settings screen (element 0), posted from outside it.
 */
public class ActivityViewModel extends ViewModel {
    public final MutableLiveData<List> refreshEvent = new MutableLiveData<>();
}
