package app.presenter.video;

import app.account2.ActionRunnable;
import app.model.item.ProductModel;
import app.task.TaskCallback;

/**
 * Handles the bookmark lookup result. A non-null result means bookmarked. Unauthorised users are
 * also routed here.
 */
public final class ProductStateListener implements TaskCallback, ActionRunnable {

    public final ProductViewModel viewModel;

    public ProductStateListener(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object result) {
        boolean isLoaded = result != null;
        // A copy is published only when the flag actually changes, so observers are not notified
        // of identical state.
        if (viewModel.productState.d().isAddedToBookmark != isLoaded) {
            ProductModel product = viewModel.productState.d().copy();
            product.isAddedToBookmark = result != null;
            viewModel.productState.k(product);
        }

    }

    @Override
    public final void run() {
        // Counts the cart-status step as finished without a request. The indicator can then hide
        // once the product and related loads are done.
        viewModel.isLoaded = true;
        viewModel.refreshLoadingState();
    }

}
