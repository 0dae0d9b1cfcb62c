/*
 * Contract for loading affiliate program lists asynchronously, handing a List of SubscriberModel
 * to a callback.
 */
package app.affiliate.data;

import java.util.List;

import app.model.bookmark.ResultCallback;
import app.model.SubscriberModel;

public interface AffiliateDataSource {
    void fetchPrograms(Long token, Long n, ResultCallback<List<SubscriberModel>> done);
}
