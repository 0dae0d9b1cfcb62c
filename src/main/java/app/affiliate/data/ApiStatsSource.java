/*
 * Supplies the statistics tab's list from the user-subscriptions endpoint; token and n go to the
 * call as given, and since the request is only queued, callers must wait for done instead of
 * reading a result on return.
 */
package app.affiliate.data;

import com.welsatec.marketplace.App;

import java.util.List;

import app.model.bookmark.ResultCallback;
import app.listing.ActionRouter;
import app.model.SubscriberModel;
import network.ResultSubscriber;

public final class ApiStatsSource implements AffiliateDataSource {

    @Override
    public final void fetchPrograms(Long token, Long n, ResultCallback<List<SubscriberModel>> done) {
        // Same shape as the other sources, with the user-subscriptions call and
        // ActionRouter.PROGRAM_STATISTICS_HANDLER.
        App.api.getUserSubscriptions(token, n).enqueue(new ResultSubscriber(done, ActionRouter.PROGRAM_STATISTICS_HANDLER));
    }
}
