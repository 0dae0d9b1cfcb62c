package app.content;

import com.welsatec.marketplace.App;
import app.model.OptionModel;
import app.model.bookmark.ResultCallback;
import network.ResultSubscriber;

import java.util.List;

/**
 * Loads the report reasons as options.
 */
public final class FeedFetcher {

    /**
     * Loads the report reasons and passes them, mapped to options, to
     * {@code callback}.
     *
     * @param callback the consumer for the mapped option list.
     */
    public void loadTopList(ResultCallback<List<OptionModel>> callback) {
        // sectionListMapper is kind 10, which copies only id and name from each ReportReason into
        // an OptionModel.
        App.api.getReportReasons().enqueue(new ResultSubscriber(callback, ResponseMapper.sectionListMapper));
    }
}
