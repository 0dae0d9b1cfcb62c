package app.player.model;

import java.util.List;

import app.model.CommentModel;
import app.model.bookmark.ResultCallback;

/**
 * Completes an add started by CommentHandler kind 0: the new comment goes on top of the list and
 * the input is cleared. Every outcome clears isLoading.
 */
public final class CreateCallback implements ResultCallback {
    public final PostDetailViewModel viewModel;

    public CreateCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List list) {
        this.viewModel.isLoading.set(false);
        PostDetailViewModel.showOptionsDialog(this.viewModel, list);
    }

    @Override
    public final void onSuccess(Object result) {
        this.viewModel.isLoading.set(false);
        this.viewModel.items.getValue().add(0, (CommentModel) result);
        this.viewModel.items.setValue(this.viewModel.items.getValue());
        this.viewModel.commentText.set("");
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.isLoading.set(false);
    }
}
