/*
 * Receives the result of the chatRepository.cancelRating call that ChatViewModelAction type 1
 * starts for a ChatViewModel2. On success it navigates to the account home, raises readEvent with
 * true and sets blocked. A list of error codes is shown with 108 added, and a thrown error is
 * ignored.
 */
package app.chat;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

import java.util.List;

public final class ChatBlockCallback implements ResultCallback {

    public final ChatViewModel2 viewModel;

    public ChatBlockCallback(ChatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        ScreenNavigator.openAccountHome();
        viewModel.readEvent.setValue(true);
        viewModel.blocked = true;
        // This must come after blocked is set, because updateInputEnabled reads blocked to decide
        // showBanner.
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
