/*
 * Shares whether the media feed is hidden; setHidden writes it for every observer of hidden.
 */
package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the media feed is hidden.
 */
public class VisibilityViewModel extends ViewModel {
    public final MutableLiveData<Boolean> hidden = new MutableLiveData<>();

    public void setHidden(Boolean hidden) {
        // Main thread only; a null Boolean is stored as it is.
        this.hidden.setValue(hidden);
    }
}
