package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped signal that the carts changed (an order was placed from a cart): the cart list
 * reloads on each value.
 */
public final class CartViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();
}
