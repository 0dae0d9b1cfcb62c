/*
 * Loads liked posts without keeping any request, so earlier calls are never cancelled and the
 * cancellation argument of searchProducts is ignored. loadRelated fetches liked posts and
 * searchProducts fetches liked detailed posts, each through a ConvertCallback with a
 * NameIdApiCall. Page loads and refreshes do nothing.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.NameIdApiCall;
import app.content.ResponseMapper;
import app.model.PostModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.LoadAction;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class SearchProductLoader extends BaseProductLoader {
    @Override
    public final void loadRelated(String postId, String categoryId, Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
        // categoryId is not sent to the API; it goes to the ConvertCallback with listStatsMapper
        // and a NameIdApiCall built from cartId, querySessionId and 3.
        App.api.getLikedPosts(postId, cartId, querySessionId).enqueue(new ConvertCallback<>(categoryId, callback, ResponseMapper.listStatsMapper, new NameIdApiCall(cartId, querySessionId, 3)));
    }

    @Override
    public final void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
        // Same pattern as loadRelated, but it uses the detailed endpoint, ListMapper0, and a
        // NameIdApiCall built with 4.
        App.api.getLikedDetailedPosts(searchQuery, cartId, querySessionId).enqueue(new ConvertCallback<>(categoryId, callback, ProductCallbacks.ListMapper0, new NameIdApiCall(cartId, querySessionId, 4)));
    }

    @Override
    public final void loadCategoryPage(Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback) {
    }

    @Override
    public final void refreshCategory(Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback) {
    }
}
