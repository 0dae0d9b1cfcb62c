package app.content;

import com.welsatec.marketplace.App;
import app.model.CartModel;
import app.model.bookmark.ConvertCallback;

/**
 * Holds the arguments of the cart save request so it can be sent again
 * with a new access token.
 */
public final class DraftSaver implements ConvertCallback.ApiCall {

    /**
     * All fields are final. Each call to call sends the same arguments, and only the
     * access token changes.
     */
    public final CartModel draft;
    public final long timestamp;
    public final String title;
    public final String body;
    public final String tag;
    public final String locale;
    public final com.google.gson.JsonArray attachments;

    public DraftSaver(CartModel draft,
                    long timestamp,
                    String title,
                    String body,
                    String tag,
                    String locale,
                    com.google.gson.JsonArray attachments) {
        this.draft = draft;
        this.timestamp = timestamp;
        this.title = title;
        this.body = body;
        this.tag = tag;
        this.locale = locale;
        this.attachments = attachments;
    }

    @Override
    public retrofit2.Call call(String accessToken) {
        // draft.id and attachments.toString() are read on every call, so a null draft or null
        // attachments throws here rather than at construction.
        return App.api.updateOrder(
                draft.id,
                accessToken,
                timestamp,
                title,
                body,
                tag,
                locale,
                attachments.toString()
        );
    }
}
