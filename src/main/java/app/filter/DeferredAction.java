package app.filter;

import app.account2.ActionRunnable;
import app.content.IdApiCall;
import app.content.IdLookupCall;
import app.task.BackgroundTask;
import app.task.TaskCallback;

/**
 * Kind 0 checks a result and chains a second request. Any other kind (2 is used here) publishes
 * the product id at the position.
 */
public final class DeferredAction implements TaskCallback, ActionRunnable {

    public final int kind;
    public final ProductListViewModel viewModel;
    public final int position;

    public DeferredAction(ProductListViewModel viewModel, int position, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void onResult(Object data) {
        switch (kind) {

            case 0:
                ProductListViewModel viewModel = this.viewModel;
                int position = this.position;
                // A null result leads to a lookup handled by ResultHandler. Otherwise an api call
                // follows whose result returns here as kind 2.
                if (data == null) {
                    Long productId = viewModel.products.d().get(position).id;
                    ResultHandler handler = new ResultHandler(viewModel, position);
                    new BackgroundTask<>(handler, new IdLookupCall(productId, 2)).execute(new Void[0]);
                } else {
                    Long productId = viewModel.products.d().get(position).id;
                    DeferredAction action = new DeferredAction(viewModel, position, 2);
                    new BackgroundTask<>(action, new IdApiCall(productId, 1)).execute(new Void[0]);
                }

                return;
            default:
                viewModel = this.viewModel;
                position = this.position;
                viewModel.selectedProductId.k(viewModel.products.d().get(position).id);
                return;
        }
    }

    @Override
    public final void run() {
        ProductListViewModel viewModel = this.viewModel;
        int position = this.position;
        // This reads productsLiveData at position but products at selectedPosition, so both must
        // be loaded and in range.
        viewModel.performRequest(null, viewModel.productsLiveData.d().get(position).id, viewModel.products.d().get(viewModel.selectedPosition).id);
    }
}
