/*
 * Loads the available-programs list from the user-subscribers endpoint, passing token and n
 * through unchanged, and delivers the result to done through
 * ActionRouter.AVAILABLE_PROGRAMS_HANDLER.
 */
package app.affiliate.data;

import com.welsatec.marketplace.App;

import java.util.List;

import app.model.bookmark.ResultCallback;
import app.listing.ActionRouter;
import app.model.SubscriberModel;
import network.ResultSubscriber;

public final class ApiAvailableSource implements AffiliateDataSource {

    @Override
    public final void fetchPrograms(Long token, Long n, ResultCallback<List<SubscriberModel>> done) {
        App.api.getUserSubscribers(token, n).enqueue(new ResultSubscriber(done, ActionRouter.AVAILABLE_PROGRAMS_HANDLER));
    }
}
