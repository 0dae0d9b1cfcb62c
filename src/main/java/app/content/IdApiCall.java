/*
 * Pairs an entity id with an integer kind and serves two roles. As a ConvertCallback.ApiCall, call
 * builds the API request that the kind selects for a given token; as an ExecutableCall, execute
 * deletes the bookmark with that id from the local database, whatever the kind. ActionRequests
 * creates it with kinds 7, 8, 10, 11, 13 and 14 to match the request it has just enqueued.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

import tasks.ExecutableCall;

public final class IdApiCall implements ConvertCallback.ApiCall, ExecutableCall
{
    public final Long id;
    public final int kind;

    /**
     * The id always goes first and the token second; several kinds share an endpoint, for example
     * 6 and 13 both unblock a user.
     */
    @Override
    public retrofit2.Call call(String token) {
        switch (this.kind) {
            case 0:
                return App.api.deletePost(this.id, token);
            case 2:
                return App.api.getDialog(this.id, token);
            case 3:
                return App.api.getCartProductQuantity(this.id, token);
            case 4:
                return App.api.removeCartProduct(this.id, token);
            case 5:
                return App.api.addCartProduct(this.id, token);
            case 6:
                return App.api.unblockUser(this.id, token);
            case 7:
                return App.api.isUserBlocked(this.id, token);
            case 8:
                return App.api.isShopBlocked(this.id, token);
            case 9:
                return App.api.reportPost(this.id, token, null);
            case 10:
                return App.api.blockShop(this.id, token);
            case 11:
                return App.api.blockUser(this.id, token);
            case 12:
                return App.api.isBlockedByUser(this.id, token);
            case 13:
                return App.api.unblockUser(this.id, token);
            case 14:
                return App.api.unblockShop(this.id, token);
            // Kind 1, and any kind above 14, deletes a post.
            default:
                return App.api.deletePost(this.id, token);
        }
    }

    /**
     * Runs the same way for every kind, and always returns null.
     */
    @Override
    public Object execute()
    {
        App.database.bookmarkDao().deleteById(this.id);
        return null;
    }

    public IdApiCall(Long id, int kind)
    {
        this.kind = kind;
        this.id = id;
    }
}
