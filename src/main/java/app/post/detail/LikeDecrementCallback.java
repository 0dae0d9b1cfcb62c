/*
 * Runs after an unsubscribe succeeds: it lowers the profile's subscriber count by one, sets the
 * same user object again so observers redraw, and marks the profile as not followed.
 */
package app.post.detail;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class LikeDecrementCallback implements ResultCallback<Void> {

    public final PostViewModel viewModel;

    public LikeDecrementCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Void response) {
        viewModel.post.getValue().subscribers = viewModel.post.getValue().subscribers - 1;
        viewModel.post.setValue(viewModel.post.getValue());
        viewModel.followLoading.set(false);
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onItemsLoaded(List items) {

    }
}
