package app.filter;

import app.account2.ActionListener;
import app.account2.User;
import app.task.TaskCallback;

/**
 * onResponse repeats the request with the user's access token. onResult publishes the product at
 * position.
 */
public final class ResultHandler implements ActionListener, TaskCallback {

    public final ProductListViewModel viewModel;
    public final int position;

    public ResultHandler(ProductListViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void onAction(User user) {
        ProductListViewModel viewModel = this.viewModel;
        int position = this.position;
        // This uses productsLiveData at position and products at selectedPosition. Both must be
        // loaded, or get throws.
        viewModel.performRequest(user.accessToken, viewModel.productsLiveData.d().get(position).id, viewModel.products.d().get(viewModel.selectedPosition).id);
    }

    @Override
    public final void onResult(Object data) {
        ProductListViewModel viewModel = this.viewModel;
        int position = this.position;
        viewModel.selectedProduct.k(viewModel.products.d().get(position));
    }
}
