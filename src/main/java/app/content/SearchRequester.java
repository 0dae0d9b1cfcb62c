/*
 * Searches a shop's dialogs by text and maps the result to DialogModel values through a
 * PagingDataSource. Each search cancels the previous searchCall, starts the tracker and enqueues
 * getDialogs; the attached IdNameQuery of kind 0 rebuilds the same getDialogs request from the
 * shop id and query.
 */
package app.content;

import app.imaging.util.ApiRequest;
import app.imaging.util.ResultMapper;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.RequestTracker;
import app.model.bookmark.ResultCallback;
import app.model.DialogModel;
import app.model2.Dialog;

import com.welsatec.marketplace.App;

import java.util.List;

public final class SearchRequester
{
    public PagingDataSource<List<Dialog>, List<DialogModel>> searchCall;
    /** The pending first-page request of ChatListAction type 0. */
    public PagingDataSource<List<Dialog>, List<DialogModel>> currentRequest;

    public void search(String apiToken, String apiAuthority, Long shopId, String query, RequestTracker tracker, ResultCallback<List<DialogModel>> callback) {
        PagingDataSource<List<Dialog>, List<DialogModel>> dataSource = this.searchCall;
        if (dataSource != null) {
            dataSource.cancel();
        }
        // The tracker must be an ApiRequest, or this cast throws before the request is sent.
        ApiRequest apiRequest = (ApiRequest) tracker;
        apiRequest.start();
        retrofit2.Call call = App.api.getDialogs(apiToken, shopId, query);
        // searchCall holds the new source before enqueue runs, so the next search can cancel it.
        call.enqueue(this.searchCall = new PagingDataSource<>(apiAuthority, call, callback, ResultMapper.dialogListMapper, new IdNameQuery(shopId, query, 0)));
    }
}
