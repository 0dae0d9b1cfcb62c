/*
 * Base for product loaders that tracks one single-post request and one paged search request.
 * Before starting a new tracked request it cancels the earlier one of that kind, so only the
 * latest stays tracked. Subclasses supply searchProducts, and loadPrimary calls it with no
 * cancellation action.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.IdApiCall;
import app.content.IdLookupCall;
import app.content.ListResponseMapper;
import app.content.ResponseMapper;
import app.model.PostModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.DataSource;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Post;

import retrofit2.Call;

import network.ResultSubscriber;

import java.util.List;

public abstract class BaseProductLoader implements ProductLoader {
    public PagingDataSource<Post, PostModel> pendingSearchRequest;
    public DataSource<Post, PostModel> pendingListRequest;

    /**
     * Cancels the earlier pendingListRequest, then enqueues a call whose DataSource becomes the
     * tracked request. A second call for the same cartId is then enqueued to the same callback
     * through a different mapper. It is not stored, so no later cancel reaches it.
     */
    public final void loadCart(Long cartId, ResultCallback<PostModel> callback) {
        DataSource<Post, PostModel> request = this.pendingListRequest;
        if (request != null) {
            request.cancel();
        }
        Call observable = App.api.getPost(null, cartId);
        observable.enqueue(this.pendingListRequest = new DataSource<>(observable, callback, ResponseMapper.groupListMapper));
        App.api.getPost(null, cartId).enqueue(new ResultSubscriber(callback, ListResponseMapper.profileDetailListMapper));
    }

    /**
     * query and cartId go into the request; categoryId and an IdLookupCall built from cartId and 8
     * go to the PagingDataSource.
     */
    public final void loadSearchResults(String query, String categoryId, Long cartId, ResultCallback<PostModel> callback) {
        PagingDataSource<Post, PostModel> request = this.pendingSearchRequest;
        if (request != null) {
            request.cancel();
        }
        Call observable = App.api.getPost(query, cartId);
        observable.enqueue(this.pendingSearchRequest = new PagingDataSource<>(categoryId, observable, callback, ResponseMapper.groupDetailMapper, new IdLookupCall(cartId, 8)));
    }

    public final void loadPrimary(String searchQuery, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
        searchProducts(searchQuery, categoryId, cartId, querySessionId, null, callback);
    }

    /**
     * Enqueues deletePost with cartId and postId. afterId and an IdApiCall built from cartId and
     * 15 go to the ConvertCallback, which maps the result to Void.
     */
    public final void fetchDetail(String postId, String afterId, Long cartId, ResultCallback<Void> callback) {
        App.api.deletePost(cartId, postId).enqueue(new ConvertCallback<>(afterId, callback, ListResponseMapper.voidMapperI, new IdApiCall(cartId, 15)));
    }
}
