package viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;

/**
 * Asks the orders list to load again (after an order is placed).
 */
public class ProductViewModel extends ViewModel {
    public final SingleLiveEvent<Boolean> refreshSignal = new SingleLiveEvent<>();
}
