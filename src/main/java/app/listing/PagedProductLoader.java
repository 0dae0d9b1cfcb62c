/*
 * Loads detailed posts through three request kinds: search, page load and refresh. Each kind has
 * its own pending field, so a new call cancels only the earlier call of that kind. loadPost
 * forwards to the inherited loadCart, and loadRelated does nothing.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.IdNameQuery;
import app.content.ListResponseMapper;
import app.feed.ReloadAction;
import app.feed.ResultAction;
import app.model.PostModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.LoadAction;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Post;

import retrofit2.Call;

import java.util.List;

public final class PagedProductLoader extends BaseProductLoader {
    public DataSource<List<Post>, List<PostModel>> pendingPage;
    public PagingDataSource<List<Post>, List<PostModel>> pendingSearch;
    public DataSource<List<Post>, List<PostModel>> pendingRefresh;

    /** The post to edit, by id. */
    public final void loadPost(Long postId, ResultCallback<PostModel> callback) {
        // Goes through loadCart, so it cancels any earlier loadCart or loadPost request on this
        // loader and starts the same two calls.
        loadCart(postId, callback);
    }

    @Override
    public final void loadRelated(String postId, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        PagingDataSource<List<Post>, List<PostModel>> request = this.pendingSearch;
        if (request != null) {
            request.cancel();
        }
        if (cancellation != null) {
            ((ReloadAction) cancellation).cleanup();
        }
        // Search and refresh share this endpoint: search passes the query, refresh passes null,
        // and both set the last argument to true.
        Call observable = App.api.getDetailedPosts(searchQuery, cartId, querySessionId, true);
        // An IdNameQuery built from cartId, querySessionId and 3 goes to the PagingDataSource
        // along with categoryId.
        observable.enqueue(this.pendingSearch = new PagingDataSource<>(categoryId, observable, callback, ListResponseMapper.listMapper2, new IdNameQuery(cartId, querySessionId, 3)));
    }

    @Override
    public final void loadCategoryPage(Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
        DataSource<List<Post>, List<PostModel>> request = this.pendingPage;
        if (request != null) {
            request.cancel();
        }
        // Page loads send only cartId and querySessionId and are mapped by listStatsMapper.
        Call observable = App.api.getPosts(cartId, querySessionId);
        observable.enqueue(this.pendingPage = new DataSource<>(observable, callback, ListResponseMapper.listStatsMapper));
    }

    @Override
    public final void refreshCategory(Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        DataSource<List<Post>, List<PostModel>> request = this.pendingRefresh;
        if (request != null) {
            request.cancel();
        }
        // A refresh needs a ResultAction, whereas search needs a ReloadAction; passing the wrong
        // type throws ClassCastException.
        if (cancellation != null) {
            ((ResultAction) cancellation).cleanup();
        }
        Call observable = App.api.getDetailedPosts(null, cartId, querySessionId, true);
        observable.enqueue(this.pendingRefresh = new DataSource<>(observable, callback, ProductCallbacks.ListMapper3));
    }
}
