package app.chat;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * The full-screen message image (fragment_message_image): MessageImageFragment sets its address,
 * and the binding loads it into the image view. Callers read it under two names.
 */
public class ActionItem extends ViewModel {
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> image = label;
}
