/*
 * Stores the server's subscription status in followLoading, which later decides whether the
 * subscribe action subscribes or unsubscribes; errors are ignored.
 */
package app.post.detail;

import java.util.List;

import app.model.bookmark.ResultCallback;

public final class FollowCallback implements ResultCallback<Boolean> {

    public final PostViewModel viewModel;

    public FollowCallback(PostViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Boolean response) {
        viewModel.followLoading.set(response);
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onItemsLoaded(List items) {

    }
}
