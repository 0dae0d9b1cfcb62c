/*
 * Handles a successful block on a ChatViewModel by navigating to the account home, setting blocked
 * and raising readEvent with true. A list of error codes is shown with 108 added, and a thrown
 * error is ignored.
 */
package app.chat;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

import java.util.List;

public final class ProfileBlockCallback implements ResultCallback {

    public final ChatViewModel viewModel;

    public ProfileBlockCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        ScreenNavigator.openAccountHome();
        viewModel.blocked = true;
        viewModel.readEvent.setValue(true);
        // This runs last so that the banner reflects the new blocked value.
        viewModel.updateBannerState(viewModel);
    }

    @Override
    public void onItemsLoaded(List code) {
        ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(code);
        errorBuilder.addCode(108);
        errorBuilder.show();
    }

    @Override
    public void onError(Throwable error) {

    }
}
