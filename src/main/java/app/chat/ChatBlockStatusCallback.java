/*
 * Applies the blocked flag fetched by ChatViewModelDispatch type 0 to a ChatViewModel2 and ends
 * loading. On both failure paths it shows the error state instead and leaves blocked unchanged.
 */
package app.chat;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class ChatBlockStatusCallback implements ResultCallback {

    public final ChatViewModel2 viewModel;

    public ChatBlockStatusCallback(ChatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        // The result has to be a Boolean, and a null result would throw on unboxing before loading
        // is cleared.
        viewModel.blocked = (Boolean) ignored;
        viewModel.showLoading.set(false);
        viewModel.updateInputEnabled(viewModel);
    }

    @Override
    public void onItemsLoaded(List code) {
        viewModel.showError.set(true);
        viewModel.showLoading.set(false);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.showError.set(true);
        viewModel.showLoading.set(false);
    }
}
