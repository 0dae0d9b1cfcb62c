/*
 * Rebuilds, for a given token, one of four list requests that take an id and a name: kind 0 loads
 * dialogs, 1 posts with a product, 2 subscribed posts, and any other kind detailed posts.
 * SearchRequester uses kind 0 with the shop id and search query, so the request matches the
 * getDialogs call it enqueued.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class IdNameQuery implements ConvertCallback.ApiCall
{
    public final Long id;
    public final String name;
    public final int kind;

    @Override
    public retrofit2.Call call(String token) {
        // The token is always the first argument, followed by the id and then the name.
        switch (this.kind) {
            case 0:
                return App.api.getDialogs(token, this.id, this.name);
            case 1:
                return App.api.getPostsWithProduct(token, this.id, this.name);
            case 2:
                return App.api.getSubscribedPosts(token, this.id, this.name);
            // Any kind other than 0, 1 or 2 loads detailed posts, with the extra flag always true.
            default:
                return App.api.getDetailedPosts(token, this.id, this.name, true);
        }
    }

    public IdNameQuery(Long id, String name, int kind)
    {
        this.kind = kind;
        this.id = id;
        this.name = name;
    }
}
