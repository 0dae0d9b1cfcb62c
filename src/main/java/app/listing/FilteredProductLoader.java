/*
 * Loads video posts for searches and refreshes. Each is tracked in its own pending field, so a new
 * call cancels only the earlier call of the same kind. loadRelated and loadCategoryPage do nothing
 * and never call back.
 */
package app.listing;

import com.welsatec.marketplace.App;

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

public final class FilteredProductLoader extends BaseProductLoader {
    public PagingDataSource<List<Post>, List<PostModel>> pendingSearch;
    public DataSource<List<Post>, List<PostModel>> pendingRefresh;

    @Override
    public final void loadRelated(String postId, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        PagingDataSource<List<Post>, List<PostModel>> request = this.pendingSearch;
        if (request != null) {
            request.cancel();
        }
        // Only a ReloadAction is accepted here; any other LoadAction type throws
        // ClassCastException.
        if (cancellation != null) {
            ((ReloadAction) cancellation).cleanup();
        }
        Call observable = App.api.getVideoPosts(searchQuery, cartId, querySessionId);
        // The three-argument ProductEventListener constructor sets mode 1 and stores searchQuery
        // as callback and querySessionId as source. call() then rebuilds
        // getVideoPosts(searchQuery, cartId, querySessionId) in the same order as here.
        observable.enqueue(this.pendingSearch = new PagingDataSource<>(categoryId, observable, callback, ProductCallbacks.ListMapper1, new ProductEventListener(searchQuery, cartId, querySessionId)));
    }

    @Override
    public final void loadCategoryPage(Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void refreshCategory(Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        DataSource<List<Post>, List<PostModel>> request = this.pendingRefresh;
        if (request != null) {
            request.cancel();
        }
        if (cancellation != null) {
            ((ResultAction) cancellation).cleanup();
        }
        // A refresh asks for the same video posts with a null query and maps them with
        // ListMapper2.
        Call observable = App.api.getVideoPosts(null, cartId, querySessionId);
        observable.enqueue(this.pendingRefresh = new DataSource<>(observable, callback, ProductCallbacks.ListMapper2));
    }
}
