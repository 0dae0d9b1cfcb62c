/*
 * Runs when a comment delete started by PostActionHandler finishes. A success removes the comment
 * at selectedIndex, and server errors go to the post's options dialog.
 */
package app.player.model;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * Completes a delete started by PostActionHandler: the comment at selectedIndex leaves the list.
 */
public final class UpdateCallback implements ResultCallback {
    public final PostDetailViewModel viewModel;

    public UpdateCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List list) {
        PostDetailViewModel.showOptionsDialog(this.viewModel, list);
    }

    @Override
    public final void onSuccess(Object result) {
        this.viewModel.items.getValue().remove(this.viewModel.selectedIndex);
        // Setting the same list again notifies observers of the in-place removal.
        this.viewModel.items.setValue(this.viewModel.items.getValue());
    }

    @Override
    public final void onError(Throwable th) {
    }
}
