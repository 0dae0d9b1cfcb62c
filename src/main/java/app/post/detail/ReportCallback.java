/*
 * Completes the type 5 action for a profile that is not blocked: on success it returns to the
 * account home and sets blockResult to true, and a result list is shown as an error with code 108
 * added.
 */
package app.post.detail;

import java.util.List;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

public final class ReportCallback implements ResultCallback<Void> {

    public final PostViewModel viewModel;

    public ReportCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Void response) {
        ScreenNavigator.openAccountHome();
        viewModel.blockResult.setValue(true);
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onItemsLoaded(List items) {
        ErrorBuilder.Handler handler = ErrorBuilder.from(items);
        handler.addCode(108);
        handler.show();
    }
}
