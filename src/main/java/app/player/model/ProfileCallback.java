package app.player.model;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * Completes the author's delete of the post (menu -15, LikeHandler kind 2): deleteEvent carries
 * the post's id to the screens that list it.
 */
public final class ProfileCallback implements ResultCallback<Void> {
    public final PostDetailViewModel viewModel;

    public ProfileCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List list) {
        PostDetailViewModel.showOptionsDialog(this.viewModel, list);
    }

    @Override
    public final void onSuccess(Void result) {
        this.viewModel.deleteEvent.setValue(this.viewModel.postId);
    }

    @Override
    public final void onError(Throwable th) {
    }
}
