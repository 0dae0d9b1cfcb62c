/*
 * Runs FeedViewModel's single-post request for the user that restoreSession yields, as the first
 * task of the RequestTask that DeferredAction completes. Mode 0 passes the user's tokens and the
 * post id to the loader's loadSearchResults. Any other mode restarts the list and sends getPost
 * with the access token, delivering to the owner's callback.
 */
package app.feed;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdLookupCall;
import app.content.ResponseMapper;
import app.listing.BaseProductLoader;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model.bookmark.Tagged;
import app.model2.Post;
import app.model.PostModel;

public final class ResultHandler implements ActionListener, Tagged {
    public final FeedViewModel owner;
    public final int mode;

    public ResultHandler(FeedViewModel model, int mode) {
        owner = model;
        this.mode = mode;
    }

    @Override
    public final void onAction(User user) {
        switch (mode) {
            case 0:
                ((BaseProductLoader) owner.repository)
                        .loadSearchResults(user.accessToken, user.refreshToken, owner.currentId, owner.callback);
                break;
            default:
                final BaseProductLoader loader = (BaseProductLoader) owner.repository;
                final Long currentId = owner.currentId;

                final ResultCallback<PostModel> callback = owner.callback;
                final String accessToken = user.accessToken;
                final String refreshToken = user.refreshToken;

                // Cancels the request a previous refresh left pending before the rows are cleared.
                // The new request is stored in pendingSearchRequest so the next refresh can cancel
                // it.
                if (loader.pendingSearchRequest != null) loader.pendingSearchRequest.cancel();

                owner.clearItems();
                owner.startLoading();

                // new request
                retrofit2.Call observable2 = App.api.getPost(accessToken, currentId);

                // The refresh token and an IdLookupCall for the same post id go into the data
                // source together with the request.
                final PagingDataSource<Post, PostModel> dataSource = new PagingDataSource<>(
                        refreshToken, observable2, callback,
                        ResponseMapper.groupDetailMapper, new IdLookupCall(currentId, 8)
                );

                loader.pendingSearchRequest = dataSource;
                observable2.enqueue(dataSource);
                break;
        }

    }
}
