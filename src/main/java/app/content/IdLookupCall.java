/*
 * Pairs an id with an integer kind for two uses: call builds one of several per-id API requests
 * for a token, and execute reads or writes the local bookmark table. FavoritesRequester uses kind
 * 0 to rebuild a joinAffiliateProgram request, and IdPager runs kind 1 through a BackgroundTask to
 * look up a stored bookmark.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

import com.welsatec.marketplace.storage.entity.Bookmark;
import tasks.ExecutableCall;

public final class IdLookupCall implements ConvertCallback.ApiCall, ExecutableCall
{
    public final Long id;
    public final int kind;

    @Override
    public retrofit2.Call call(String token) {
        // Argument order differs by endpoint: joinAffiliateProgram and getPost take the token
        // first, the others take the id first; kinds 5 and 8 build the same getPost request.
        switch (this.kind) {
            case 0:
                return App.api.joinAffiliateProgram(token, this.id);
            case 3:
                return App.api.getCart(this.id, token);
            case 4:
                return App.api.getOrder(this.id, token);
            case 5:
                return App.api.getPost(token, this.id);
            case 6:
                // getComments gets null instead of the token, so kind 6 ignores the token it is
                // given.
                return App.api.getComments(this.id, null);
            case 7:
                return App.api.isPostLiked(this.id, token);
            case 8:
                return App.api.getPost(token, this.id);
            case 9:
                return App.api.isSubscribedToUser(this.id, token);
            case 10:
                return App.api.unsubscribeFromUser(this.id, token);
            case 11:
                return App.api.subscribeToShop(this.id, token);
            case 12:
                return App.api.unsubscribeFromShop(this.id, token);
            case 13:
                return App.api.isSubscribedToShop(this.id, token);
            // Kinds 1 and 2, which execute uses, and any kind above 13, subscribe to the user
            // here.
            default:
                return App.api.subscribeToUser(this.id, token);
        }
    }

    @Override
    public Object execute() {
        // Kind 1 returns the stored Bookmark for the id; every other kind, 0 included, inserts a
        // new Bookmark with this id and returns null.
        switch (this.kind) {
            case 1:
                return App.database.bookmarkDao().findById(this.id);
            default:
                App.database.bookmarkDao().insert(new Bookmark(this.id));
                return null;
        }
    }

    public IdLookupCall(Long id, int kind)
    {
        this.kind = kind;
        this.id = id;
    }
}
