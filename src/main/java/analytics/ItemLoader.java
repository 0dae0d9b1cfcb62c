/*
 * Holds a mutable product id and starts an asynchronous check of whether that product has been
 * reviewed for a given key, delivering the Boolean result through a ConvertCallback.
 */
package analytics;

import com.welsatec.marketplace.App;

import app.imaging.util.DispatchCallback;
import app.listing.ProductCallbacks;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;

public final class ItemLoader implements ItemActions {
    /**
     * AnalyticsEventAdapter reads this again when it posts a review, so a later change to the id
     * reaches that request.
     */
    public Long itemId;

    public final void loadItem(String key, String tag, ResultCallback<Boolean> callback) {
        App.api.hasReviewedProduct(itemId, key).enqueue(new ConvertCallback<>(tag, callback, ProductCallbacks.BOOLEAN_RESULT, new DispatchCallback(this, key, 3)));
    }

    public ItemLoader(Long itemId) {
        this.itemId = itemId;
    }
}
