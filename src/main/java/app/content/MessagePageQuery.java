package app.content;

import com.welsatec.marketplace.App;

import app.model.bookmark.ConvertCallback;

/** Asks again, with a fresh token, for the page of a user chat's history from the cursor. */
public final class MessagePageQuery implements ConvertCallback.ApiCall {
    public final Long userId;
    public final Long startId;
    public final String startDate;
    public final String generatedKey;

    public MessagePageQuery(Long userId, Long startId, String startDate, String generatedKey) {
        this.userId = userId;
        this.startId = startId;
        this.startDate = startDate;
        this.generatedKey = generatedKey;
    }

    @Override
    public retrofit2.Call call(String token) {
        return App.api.getUserMessages(token, userId, startId, startDate, generatedKey);
    }
}
