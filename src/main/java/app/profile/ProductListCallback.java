/*
 * Receives the affiliate program for ProductListViewModel. On success it hides the loading view,
 * stores the program in products and only then calls loadMore, since loadMore reads the program's
 * shop id. A failure shows the error view and hides loading.
 */
package app.profile;

import app.imaging.util.ApiRequestHandler;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.model.AffiliateProgramModel;
import app.player.model.NavigationAction;

import java.util.List;

public final class ProductListCallback implements ResultCallback {

    public final ProductListViewModel viewModel;

    public ProductListCallback(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List errorList) {
        // Each error code gets its own handler built from the same error list: 108 is shown, 404
        // goes to ApiRequestHandler kind 28 with this callback, and 805 goes to retryAction.
        ErrorBuilder.Handler errorBuilder = ErrorBuilder.from(errorList);
        errorBuilder.addCode(108);
        errorBuilder.show();
        ErrorBuilder.Handler errorBuilder2 = ErrorBuilder.from(errorList);
        errorBuilder2.addCode(404);
        errorBuilder2.handleWith(new ApiRequestHandler(this, 28));
        ErrorBuilder.Handler errorBuilder3 = ErrorBuilder.from(errorList);
        errorBuilder3.addCode(805);
        errorBuilder3.handleWith(NavigationAction.retryAction);
    }

    @Override
    public final void onError(Throwable th) {
        ProductListViewModel productListViewModel = this.viewModel;
        productListViewModel.errorVisible.set(true);
        productListViewModel.loadingVisible.set(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        AffiliateProgramModel affiliateProgramModel = (AffiliateProgramModel) obj;
        ProductListViewModel productListViewModel = this.viewModel;
        productListViewModel.loadingVisible.set(false);
        productListViewModel.products.set(affiliateProgramModel);
        productListViewModel.loadMore();
    }
}
