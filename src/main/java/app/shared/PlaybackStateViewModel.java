package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the product feed's playback is paused (its screen hidden or stopped).
 */
public class PlaybackStateViewModel extends ViewModel {
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>();

    public void setPaused(boolean paused) {
        this.paused.setValue(paused);
    }
}
