/*
 * Applies the result of isBlockedByUser, requested by ChatViewModelDispatch in its default branch,
 * as the muted flag of a ChatViewModel2 and ends loading. On both failure paths it shows the error
 * state instead and leaves muted unchanged.
 */
package app.chat;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class ChatMuteStatusCallback implements ResultCallback {

    public final ChatViewModel2 viewModel;

    public ChatMuteStatusCallback(ChatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        // The result has to be a Boolean, and a null result would throw on unboxing before loading
        // is cleared.
        viewModel.muted = (Boolean) ignored;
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
