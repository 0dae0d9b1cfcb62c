package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped signal that the orders changed (a cart was saved as an order): the order list
 * reloads on each value.
 */
public final class ProductViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();
}
