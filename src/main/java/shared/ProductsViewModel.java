package shared;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.model.item.ProductModel;

/**
 * The product picked in the product search, handed once to the post editor that attaches it.
 */
public class ProductsViewModel extends ViewModel {
    public final SingleLiveEvent<ProductModel> product = new SingleLiveEvent<>();

    public void letSetProductForUpload(ProductModel product) {
        this.product.setValue(product);
    }
}
