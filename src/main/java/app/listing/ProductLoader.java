/*
 * Defines the requests a product loader can start; each answers through a ResultCallback rather
 * than a return value. Several implementations leave some of these methods empty, so a caller
 * cannot count on every method calling back.
 */
package app.listing;

import app.model.PostModel;
import app.model.bookmark.LoadAction;
import app.model.bookmark.ResultCallback;

import java.util.List;

public interface ProductLoader {
    void loadRelated(String relatedIds, String otherId, Long actionInvocation, String sceneName, ResultCallback<List<PostModel>> callback);

    void searchProducts(String searchQuery, String categoryId, Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback);

    void loadCategoryPage(Long cartId, String querySessionId, ResultCallback<List<PostModel>> callback);

    /**
     * BaseProductLoader implements this by forwarding to searchProducts with a null cancellation
     * action.
     */
    void loadPrimary(String accessToken, String refreshToken, Long startId, String startDate, ResultCallback<List<PostModel>> callback);

    void fetchDetail(String accessToken, String refreshToken, Long postId, ResultCallback<Void> callback);

    /**
     * BaseProductLoader implements this by cancelling its earlier single-post request before
     * enqueuing a new one.
     */
    void loadCart(Long postId, ResultCallback<PostModel> callback);

    void loadSearchResults(String accessToken, String refreshToken, Long postId, ResultCallback<PostModel> callback);

    void refreshCategory(Long cartId, String querySessionId, LoadAction cancellation, ResultCallback<List<PostModel>> callback);
}
