package viewmodel;

import androidx.databinding.ObservableBoolean;

/**
 * What an option list shows while its options load: the list binding observes loading and shows its
 * progress bar while it is true.
 */
public class DataSource {
    public final ObservableBoolean loading = new ObservableBoolean(false);
}
