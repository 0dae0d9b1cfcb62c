/*
 * Stores a fetched flag as peerBlocked on a ChatViewModel and refreshes its banner before loading
 * ends. Either failure path sets the error state instead and leaves peerBlocked unchanged.
 */
package app.chat;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class ProfileMuteStatusCallback implements ResultCallback {

    public final ChatViewModel viewModel;

    public ProfileMuteStatusCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object ignored) {
        // The result has to be a Boolean; a null result would throw on unboxing before the banner
        // or loading is updated.
        viewModel.peerBlocked = (Boolean) ignored;
        viewModel.updateBannerState(viewModel);
        viewModel.showLoading.set(false);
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
