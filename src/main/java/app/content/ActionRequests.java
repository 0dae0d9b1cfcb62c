package app.content;

import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;

import com.welsatec.marketplace.App;

public final class ActionRequests
{
    /**
     * Each kind given to IdApiCall must match the endpoint called here (10, 11, 8, 7, 14, 13). The
     * ConvertCallback then holds a call that builds the same request.
     */
    public void submitRating(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        // The id comes before the token in the api call. The authority is handed only to
        // ConvertCallback.
        App.api.submitRating(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.submitRatingConverter, new IdApiCall(entityId, 10)));
    }

    public void cancelRating(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.cancelRating(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.cancelRatingConverter, new IdApiCall(entityId, 11)));
    }

    public void setLiked(String apiToken, String apiAuthority, Long entityId, ResultCallback<Boolean> callback) {
        App.api.setLiked(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.setLikedConverter, new IdApiCall(entityId, 8)));
    }

    public void setDisliked(String apiToken, String apiAuthority, Long entityId, ResultCallback<Boolean> callback) {
        App.api.setDisliked(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.setDislikedConverter, new IdApiCall(entityId, 7)));
    }

    public void setHidden(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.setHidden(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.setHiddenConverter, new IdApiCall(entityId, 14)));
    }

    public void setPinned(String apiToken, String apiAuthority, Long entityId, ResultCallback<Void> callback) {
        App.api.setPinned(entityId, apiToken).enqueue(new ConvertCallback<>(apiAuthority, callback, Shop2.setPinnedConverter, new IdApiCall(entityId, 13)));
    }
}
