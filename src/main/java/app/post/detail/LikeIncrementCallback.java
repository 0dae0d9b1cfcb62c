/*
 * Runs after a subscribe succeeds: it raises the subscriber count by one, sets the same user again
 * so observers redraw, and marks the profile as followed so the next click unsubscribes.
 */
package app.post.detail;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class LikeIncrementCallback implements ResultCallback<Void> {

    public final PostViewModel viewModel;

    public LikeIncrementCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Void response) {
        viewModel.post.getValue().subscribers = viewModel.post.getValue().subscribers + 1;
        viewModel.post.setValue(viewModel.post.getValue());
        viewModel.followLoading.set(true);
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onItemsLoaded(List items) {

    }
}
