package main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the screen below must reload when it shows again.
 */
public class ReloadViewModel extends ViewModel {
    public final MutableLiveData<Boolean> reloadNeeded = new MutableLiveData<>();

    public void setReloadNeeded(boolean reloadNeeded) {
        this.reloadNeeded.setValue(reloadNeeded);
    }
}
