/*
 * Runs FeedViewModel's single-post request with no access token, as the second task of the
 * RequestTask it shares with ResultHandler. Mode 0 hands the post id and the owner's callback to
 * the loader's loadCart. Any other mode restarts the list and sends getPost itself.
 */
package app.feed;

import com.welsatec.marketplace.App;

import app.account2.ActionRunnable;
import app.content.ListResponseMapper;
import app.content.ResponseMapper;
import app.listing.BaseProductLoader;
import app.model.PostModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.bookmark.Tagged;
import app.model2.Post;
import network.ResultSubscriber;

public final class DeferredAction implements ActionRunnable, Tagged {
    public final int mode;
    public final FeedViewModel owner;

    public DeferredAction(FeedViewModel model, int mode) {
        this.mode = mode;
        owner = model;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((BaseProductLoader) owner.repository).loadCart(owner.currentId, owner.callback);
                break;
            default:
                final BaseProductLoader loader = (BaseProductLoader) owner.repository;
                final Long currentId = owner.currentId;
                final ResultCallback<PostModel> callback = owner.callback;

                // Cancels the list request a previous refresh left pending before the rows are
                // cleared. The new request is stored in pendingListRequest so the next refresh can
                // cancel it in turn.
                if (loader.pendingListRequest != null) loader.pendingListRequest.cancel();

                final FeedViewModel vm = owner;
                vm.clearItems();
                vm.startLoading();

                // new request
                retrofit2.Call observable2 = App.api.getPost(null, currentId);

                final DataSource<Post, PostModel> dataSource = new DataSource<>(
                        observable2, callback,
                        ResponseMapper.groupListMapper
                );

                loader.pendingListRequest = dataSource;
                observable2.enqueue(dataSource);

                // This second getPost answers to the same callback. FeedViewModel's onSuccess
                // ignores any success that arrives after endReached is set, so the post is listed
                // only once.
                App.api.getPost(null, currentId).enqueue(new ResultSubscriber<>(callback,
                        ListResponseMapper.profileDetailListMapper));
                break;
        }


    }
}
