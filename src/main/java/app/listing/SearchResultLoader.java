/*
 * Loads subscribed posts for searches only; the other request methods are empty and never call
 * back. The search request is kept in pendingSearch, so a new search cancels the previous one
 * before starting.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.ListResponseMapper;
import app.data.source.DataSupplier;
import app.feed.ReloadAction;
import app.model.PostModel;
import app.model.bookmark.LoadAction;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Post;

import retrofit2.Call;

import java.util.List;

public final class SearchResultLoader extends BaseProductLoader {
    public PagingDataSource<List<Post>, List<PostModel>> pendingSearch;

    @Override
    public final void loadRelated(String postId, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void loadCategoryPage(Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        PagingDataSource<List<Post>, List<PostModel>> request = this.pendingSearch;
        if (request != null) {
            request.cancel();
        }
        // The cancellation action must be a ReloadAction; it is cleaned up before the new request
        // is enqueued, and any other type throws ClassCastException.
        if (cancellation != null) {
            ((ReloadAction) cancellation).cleanup();
        }
        Call observable = App.api.getSubscribedPosts(searchQuery, cartId, querySessionId);
        // DataSupplier receives searchQuery, cartId and querySessionId, the same values sent in
        // this request; categoryId only goes to the PagingDataSource.
        observable.enqueue(this.pendingSearch = new PagingDataSource<>(categoryId, observable, callback, ListResponseMapper.listSummaryMapper, new DataSupplier(searchQuery, cartId, querySessionId)));
    }

    @Override
    public final void refreshCategory(Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
    }
}
