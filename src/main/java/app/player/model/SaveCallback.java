/*
 * Receives the outcome of a comment edit sent by CommentHandler kind 0 and updates
 * PostDetailViewModel to match. Every path clears isLoading, and an error list goes on to
 * showOptionsDialog.
 */
package app.player.model;

import androidx.lifecycle.MutableLiveData;

import app.model.CommentModel;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class SaveCallback implements ResultCallback {
    public final PostDetailViewModel viewModel;

    public SaveCallback(PostDetailViewModel viewModel) {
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
        this.viewModel.updatedEvent.setValue(Boolean.TRUE);
        this.viewModel.editing = false;
        // Rebuilds the row at selectedIndex with the new text from commentText, keeping its id,
        // author, creation time and render type.
        CommentModel comment = this.viewModel.items.getValue().get(this.viewModel.selectedIndex);
        CommentModel.Builder builder = new CommentModel.BuilderImpl();
        builder.setId(comment.id);
        builder.author = comment.author;
        builder.comment = comment.comment;
        builder.createdAt = comment.createdAt;
        builder.setViewRenderType(comment.viewRenderType);
        CommentModel updated = new CommentModel(builder);
        updated.comment = this.viewModel.commentText.get();
        this.viewModel.items.getValue().set(this.viewModel.selectedIndex, updated);
        MutableLiveData<List<CommentModel>> items = this.viewModel.items;
        // The list was changed in place, so it is set back to make LiveData notify observers.
        items.setValue(items.getValue());
        // Cleared last, after its text was copied into the row.
        this.viewModel.commentText.set("");
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.isLoading.set(false);
    }
}
