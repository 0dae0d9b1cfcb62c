package app.chat;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * The image a chat message opens full screen with. It lives in the activity's store, so the
 * image stays while the screen is rebuilt; the close toolbar loads it from label.
 */
public final class ActionItem extends ViewModel {
    public final ObservableField<String> image = new ObservableField<>();
    /** The same field under the name the toolbar binding reads. */
    public final ObservableField<String> label = image;
}
