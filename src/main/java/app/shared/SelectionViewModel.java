package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.item.ProductModel;

/**
 * Bookmark changes made on one screen for the others: the id of a product whose bookmark was
 * removed, and a product that was bookmarked. Callers read them under several names.
 */
public class SelectionViewModel extends ViewModel {
    public final MutableLiveData<Long> selectedId = new MutableLiveData<>();
    public final MutableLiveData<ProductModel> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<Long> removedEvent = selectedId;
    public final MutableLiveData<ProductModel> addedEvent = selectedProduct;
    public final MutableLiveData<Long> changes = selectedId;
    public final MutableLiveData<ProductModel> statusChanges = selectedProduct;
}
