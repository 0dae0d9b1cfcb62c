/*
 * Drives the two-step bookmark action that starts with ProductViewModel's bookmark click, using
 * the mode fixed at construction. Mode 0 receives the favoriteRepository lookup. Mode 1, and any
 * other mode, publishes the final state.
 */
package app.presenter.video;

import java.util.Objects;

import app.content.IdApiCall;
import app.content.IdLookupCall;
import app.feed.MenuAction;
import app.model.item.ProductModel;
import app.task.BackgroundTask;
import app.task.TaskCallback;

public final class ProductResultCallback implements TaskCallback {

    public final ProductViewModel viewModel;
    public final ProductModel product;
    public final int mode;

    public ProductResultCallback(ProductViewModel viewModel, ProductModel product, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.product = product;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0:
                if (result != null) {
                    Objects.requireNonNull(viewModel.favoriteRepository);
                    // A non-null lookup result runs MenuAction in mode 1 with an IdApiCall. A null
                    // result runs an IdLookupCall whose result comes back to a new
                    // ProductResultCallback in mode 1.
                    new BackgroundTask<>(new MenuAction(viewModel, product, 1),
                            new IdApiCall(viewModel.productId, 1)).execute(new Void[0]);
                } else {
                    Objects.requireNonNull(viewModel.favoriteRepository);
                    new BackgroundTask<>(new ProductResultCallback(viewModel, product, 1),
                            new IdLookupCall(viewModel.productId, 2)).execute(new Void[0]);
                }
                break;
            case 1:
            default:
                // The result is not read here. productUpdateEvent first gets the state as it was,
                // then the copy taken at click time, marked as bookmarked, becomes the new
                // productState.
                viewModel.productUpdateEvent.setValue(viewModel.productState.getValue());
                product.isAddedToBookmark = true;
                viewModel.productState.setValue(product);
                break;
        }
    }

}
