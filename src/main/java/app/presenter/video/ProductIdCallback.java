package app.presenter.video;

import java.util.List;

import app.imaging.util.ApiRequest;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;

/**
 * Result handler for adding the product to the cart.
 */
public final class ProductIdCallback implements ResultCallback {


    public final ProductViewModel viewModel;

    public ProductIdCallback(ProductViewModel productViewModel) {
        this.viewModel = productViewModel;
    }

    @Override
    public final void onItemsLoaded(List errors) {
        // A fresh ErrorBuilder is built for each code: 404 goes to ApiRequest with 16, and 108
        // gets the default handling.
        ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(errors);
        errorBuilder.addCode(404);
        ApiRequest cb = new ApiRequest(this, 16);
        errorBuilder.handleWith(cb);
        errorBuilder = ErrorBuilder.of(errors);
        errorBuilder.addCode(108);
        errorBuilder.show();
    }

    @Override
    public final void onSuccess(Object result) {
        result = (Long) result;
        viewModel.cartId = (Long) result;
        ProductModel product = viewModel.productState.d().copy();
        product.isAddedToCart = true;
        // favoriteAddedEvent fires before productState changes. Its observers still see the
        // product without isAddedToCart.
        viewModel.favoriteAddedEvent.k(true);
        viewModel.productState.k(product);
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
