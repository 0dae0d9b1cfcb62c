package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.item.ProductModel;

/**
 * The product picked in the product search, for the screen that attaches it.
 */
public class ProductsViewModel extends ViewModel {
    public final MutableLiveData<ProductModel> product = new MutableLiveData<>();

    public void letSetProductForUpload(ProductModel product) {
        this.product.setValue(product);
    }
}
