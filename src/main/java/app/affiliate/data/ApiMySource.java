/*
 * Supplies the data-source contract for the shop's own programs; fetchPrograms only queues the
 * request and returns, so the list or failure reaches done later through the ResultSubscriber
 * wrapper.
 */
package app.affiliate.data;

import com.welsatec.marketplace.App;

import java.util.List;

import app.model.bookmark.ResultCallback;
import app.listing.ProductCallbacks;
import app.model.SubscriberModel;
import network.ResultSubscriber;

public final class ApiMySource implements AffiliateDataSource {

    @Override
    public final void fetchPrograms(Long token, Long n, ResultCallback<List<SubscriberModel>> done) {
        // Same shape as the other sources, with the shop-subscribers call and
        // ProductCallbacks.MY_PROGRAMS_HANDLER.
        App.api.getShopSubscribers(token, n).enqueue(new ResultSubscriber(done, ProductCallbacks.MY_PROGRAMS_HANDLER));
    }
}
