/*
 * Sends six per-id requests to the API, each with the caller's token, and hands each response to a
 * ConvertCallback together with a mapper and an IdApiCall. Each IdApiCall kind rebuilds the same
 * endpoint as the request that was enqueued: 10 blocks a shop, 11 blocks a user, 8 and 7 ask
 * whether a shop or a user is blocked, and 14 and 13 unblock a shop or a user. Results reach the
 * ResultCallback as Void for the changes and as Boolean for the two checks.
 */
package app.content;

import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;

import com.welsatec.marketplace.App;

public final class ActionRequests
{
    /**
     * Blocks the shop with this id; the id goes first and the token second in the API call.
     */
    public void submitRating(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.blockShop(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.voidMapperB, new IdApiCall(entityId, 10)));
    }

    public void cancelRating(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.blockUser(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.voidMapperC, new IdApiCall(entityId, 11)));
    }

    public void setLiked(String apiToken, String apiAuthority, Long entityId, ResultCallback<Boolean> callback) {
        App.api.isShopBlocked(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.booleanMapperB, new IdApiCall(entityId, 8)));
    }

    public void setDisliked(String apiToken, String apiAuthority, Long entityId, ResultCallback<Boolean> callback) {
        App.api.isUserBlocked(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.booleanMapperC, new IdApiCall(entityId, 7)));
    }

    public void setHidden(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.unblockShop(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.voidMapperD, new IdApiCall(entityId, 14)));
    }

    public void setPinned(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.unblockUser(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, ListResponseMapper.voidMapperE, new IdApiCall(entityId, 13)));
    }
}
