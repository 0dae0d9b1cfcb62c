package app.data.source;

import com.welsatec.marketplace.App;

import app.model.bookmark.ConvertCallback;

/**
 * Sends a comment again with the refreshed token: mode 0 adds it to the post with id, mode 1 edits
 * the comment with id. The first token is kept only for the caller's record.
 */
public final class CommentApiCall implements ConvertCallback.ApiCall {
    public final Long id;
    public final String accessToken;
    public final String text;
    public final int mode;

    public CommentApiCall(Long id, String accessToken, String text, int mode) {
        this.id = id;
        this.accessToken = accessToken;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public retrofit2.Call call(String token) {
        if (mode == 1) {
            return App.api.editComment(id, token, text);
        }
        return App.api.addComment(id, token, text);
    }
}
