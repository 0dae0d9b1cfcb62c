/*
 * Fetches users from the API, one by id or a search by text within a shop, and maps them to
 * UserModel values for a ResultCallback. Only the latest search stays live, since each new search
 * cancels the one held in pendingCall.
 */
package app.content;

import app.imaging.util.ApiRequest;
import app.model.bookmark.DataSource;
import app.model.bookmark.RequestTracker;
import app.model.bookmark.ResultCallback;
import app.model.UserModel;
import app.model2.User;

import com.welsatec.marketplace.App;

import network.ResultSubscriber;

import java.util.List;

public final class ItemRepository
{
    /**
     * Fetches a user by id and maps the result with ResponseMapper.accountMapper.
     */
    public void fetchById(Long entityId, ResultCallback<UserModel> callback) {
        App.api.getUserById(entityId).enqueue(new ResultSubscriber(callback, ResponseMapper.accountMapper));
    }
    public DataSource<List<User>, List<UserModel>> pendingCall;

    public void search(String query, Long shopId, RequestTracker tracker, ResultCallback<List<UserModel>> callback) {
        DataSource<List<User>, List<UserModel>> dataSource = this.pendingCall;
        if (dataSource != null) {
            dataSource.cancel();
        }
        // Fails with ClassCastException if the tracker is not an ApiRequest; the tracker is
        // started before the request is enqueued.
        ApiRequest apiRequest = (ApiRequest) tracker;
        apiRequest.start();
        // searchUsers takes no token; the query and shop id are passed as given.
        retrofit2.Call call = App.api.searchUsers(query, shopId);
        // Assigning pendingCall inside the enqueue argument stores the new source before the
        // request is queued.
        call.enqueue(this.pendingCall = new DataSource<>(call, callback, ListResponseMapper.listMapper));
    }
}
