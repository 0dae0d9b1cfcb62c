package viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

/**
 * Asks the carts list to load again (after a checkout or a change in a cart).
 */
public class CartViewModel extends ViewModel {
    public final SingleLiveEvent<Boolean> refreshSignal = new SingleLiveEvent<>();
}
