package app.model.tab;

import java.util.List;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

/**
 * Result of ActionHandler kind 5. Success returns home and fires blockedEvent with true. onError
 * does nothing.
 */
public final class ReportSentCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public ReportSentCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        ScreenNavigator.openAccountHome();
        viewModel.blockedEvent.k(Boolean.TRUE);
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
