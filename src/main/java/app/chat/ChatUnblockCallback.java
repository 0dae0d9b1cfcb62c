/*
 * Receives the result of the chatRepository.setPinned call that ChatViewModelDispatch type 1
 * starts for a ChatViewModel2. On success it navigates to the account home, raises readEvent with
 * false and clears blocked. A list of error codes is shown with 108 added, and a thrown error is
 * ignored.
 */
package app.chat;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

import java.util.List;

public final class ChatUnblockCallback implements ResultCallback {

    public final ChatViewModel2 viewModel;

    public ChatUnblockCallback(ChatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        ScreenNavigator.openAccountHome();
        viewModel.readEvent.setValue(false);
        viewModel.blocked = false;
        // This must come after blocked is cleared, so that showBanner stays true only if muted is
        // still set.
        viewModel.updateInputEnabled(viewModel);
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
