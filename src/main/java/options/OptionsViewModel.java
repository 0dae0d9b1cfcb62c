package options;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * An options list screen's rows, and whether there are none.
 */
public class OptionsViewModel extends ViewModel {
    public List items;
    public final ObservableBoolean empty = new ObservableBoolean();
}
