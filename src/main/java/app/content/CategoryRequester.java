/*
 * Loads the hashtags for a category as OptionModel items, keeping at most one request in flight: a
 * new load cancels the previous DataSource before starting another.
 */
package app.content;

import app.imaging.util.ApiRequest;
import app.imaging.util.EntityMapper;
import app.model.bookmark.DataSource;
import app.model.bookmark.RequestTracker;
import app.model.bookmark.ResultCallback;
import app.model.OptionModel;
import app.model2.Hashtag;

import com.welsatec.marketplace.App;

import java.util.List;

public final class CategoryRequester
{
    public DataSource<List<Hashtag>, List<OptionModel>> listCall;

    public void loadCategory(String apiToken, int categoryId, RequestTracker tracker, ResultCallback<List<OptionModel>> callback) {
        DataSource<List<Hashtag>, List<OptionModel>> dataSource = this.listCall;
        if (dataSource != null) {
            dataSource.cancel();
        }
        // The tracker must be an ApiRequest; any other RequestTracker fails with
        // ClassCastException here, before any request is sent.
        ApiRequest apiRequest = (ApiRequest) tracker;
        apiRequest.start();
        retrofit2.Call call = App.api.searchHashtags(apiToken, categoryId);
        // The new DataSource is stored in listCall before enqueue runs, so the next load can
        // cancel it.
        call.enqueue(this.listCall = new DataSource<>(call, callback, EntityMapper.hashtagListMapper));
    }
}
