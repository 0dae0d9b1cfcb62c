/*
 * Adds nothing to the framework ViewModel: it has no fields and no behaviour.
 */
package app.feed;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {

    public EmptyViewModel() {
        super();
    }
}
