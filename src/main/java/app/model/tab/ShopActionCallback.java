package app.model.tab;

import java.util.List;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

/**
 * Result of ActionHandler's default branch. Errors are ignored.
 */
public final class ShopActionCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public ShopActionCallback(ShopDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        ScreenNavigator.openAccountHome();
        viewModel.blockedEvent.k(Boolean.FALSE);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onItemsLoaded(List errors) {
        ErrorBuilder.Handler request = ErrorBuilder.of(errors);
        // Code 108 is added before the error list is processed.
        request.addCode(108);
        request.show();
    }
}
