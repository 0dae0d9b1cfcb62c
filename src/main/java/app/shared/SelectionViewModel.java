package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.StickyLiveData;
import app.model.item.ProductModel;

/**
 * Bookmark changes made on one screen for the others: the id of a product whose bookmark was
 * removed, and a product that was bookmarked. Callers read them under several names. Each screen
 * gets the changes made while it observes, not one made before it opened (StickyLiveData).
 */
public class SelectionViewModel extends ViewModel {
    public final MutableLiveData<Long> selectedId = new StickyLiveData<>();
    public final MutableLiveData<ProductModel> selectedProduct = new StickyLiveData<>();
    public final MutableLiveData<Long> removedEvent = selectedId;
    public final MutableLiveData<ProductModel> addedEvent = selectedProduct;
    public final MutableLiveData<Long> changes = selectedId;
    public final MutableLiveData<ProductModel> statusChanges = selectedProduct;
}
