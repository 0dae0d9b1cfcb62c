package app.feed;

import app.model.PostModel;
import app.model.bookmark.ResultCallback;

import java.util.List;

/**
 * Receives one page of posts. It stores a paging cursor taken from the last post, then appends the
 * page to the feed. Every kind of failure ends in the owner's load-failed handling.
 */
public final class LoadCallback implements ResultCallback<List<PostModel>> {
    public final PostFeedViewModel owner;

    public LoadCallback(PostFeedViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsLoaded(List errors) {
        owner.onLoadFailed();
    }

    @Override
    public void onError(Throwable e) {
        owner.onLoadFailed();
    }

    @Override
    public void onSuccess(List<PostModel> items) {
        owner.onLoaded();

        // An empty page leaves currentId and currentKey as they were, so the next request asks
        // with the same cursor.
        if (!items.isEmpty()) {
            PostModel model = items.get(items.size() - 1);
            owner.currentId = model.id;
            owner.currentKey = model.createdAt;
        }

        // onLoaded has already run, so the loading state ends before the items are added.
        owner.addItems(items);
    }

}
