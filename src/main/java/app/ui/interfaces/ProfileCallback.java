package app.ui.interfaces;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The light-theme flag: a screen sets it through update, and MainActivity restyles its bars.
 */
public class ProfileCallback extends ViewModel {
    public final MutableLiveData<Boolean> updates = new MutableLiveData<>();

    public void update(Boolean lightTheme) {
        updates.setValue(lightTheme);
    }
}
