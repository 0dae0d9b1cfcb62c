/*
 * Handles a successful unblock on a ChatViewModel by navigating to the account home, clearing
 * blocked and raising readEvent with false. A list of error codes is shown with 108 added, and a
 * thrown error is ignored.
 */
package app.chat;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

import java.util.List;

public final class ProfileUnblockCallback implements ResultCallback {

    public final ChatViewModel viewModel;

    public ProfileUnblockCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        ScreenNavigator.openAccountHome();
        viewModel.blocked = false;
        viewModel.readEvent.setValue(false);
        // This runs last so that the banner is recomputed without the block.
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
