/*
 * Loads posts for one category, set at construction, through three request kinds: search, page
 * load and refresh. Each kind keeps its own pending field, and each call cancels only the earlier
 * request of its own kind before enqueuing a new one. A search passes a mode 0
 * ProductEventListener that reads this loader's categoryId.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.ListResponseMapper;
import app.content.ResponseMapper;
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

public final class CategoryProductLoader extends BaseProductLoader {
    public DataSource<List<Post>, List<PostModel>> pendingLoad;
    public PagingDataSource<List<Post>, List<PostModel>> pendingSearch;
    public DataSource<List<Post>, List<PostModel>> pendingRefresh;
    /**
     * The API calls read this field, not the categoryId argument of searchProducts; that argument
     * only goes to the PagingDataSource.
     */
    public String categoryId;

    public CategoryProductLoader(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Does nothing; the callback is never invoked.
     */
    @Override
    public final void loadRelated(String postId, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        PagingDataSource<List<Post>, List<PostModel>> request = this.pendingSearch;
        if (request != null) {
            request.cancel();
        }
        // The cancellation action is cast to ReloadAction and cleaned up, so any other LoadAction
        // type throws ClassCastException.
        if (cancellation != null) {
            ((ReloadAction) cancellation).cleanup();
        }
        Call observable = App.api.getHashtagPosts(searchQuery, cartId, this.categoryId, querySessionId, true);
        // The listener captures this loader, cartId and querySessionId so that mode 0 can rebuild
        // the hashtag query with this category.
        observable.enqueue(this.pendingSearch = new PagingDataSource<>(categoryId, observable, callback, ResponseMapper.listSummaryMapper, new ProductEventListener(this, cartId, querySessionId, 0)));
    }

    @Override
    public final void loadCategoryPage(Long cartId, String afterId, ResultCallback<List<PostModel>> callback) {
        DataSource<List<Post>, List<PostModel>> request = this.pendingLoad;
        if (request != null) {
            request.cancel();
        }
        // afterId is sent as the paging position together with this loader's category; the result
        // is mapped by listDetailMapper.
        Call observable = App.api.getPostsByHashtag(cartId, afterId, this.categoryId);
        observable.enqueue(this.pendingLoad = new DataSource<>(observable, callback, ListResponseMapper.listDetailMapper));
    }

    @Override
    public final void refreshCategory(Long cartId, String afterId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        DataSource<List<Post>, List<PostModel>> request = this.pendingRefresh;
        if (request != null) {
            request.cancel();
        }
        if (cancellation != null) {
            ((ResultAction) cancellation).cleanup();
        }
        // Refresh reuses the hashtag endpoint with no query, passing afterId in the position where
        // searchProducts passes querySessionId.
        Call observable = App.api.getHashtagPosts(null, cartId, this.categoryId, afterId, true);
        observable.enqueue(this.pendingRefresh = new DataSource<>(observable, callback, ResponseMapper.listDetailMapper));
    }
}
