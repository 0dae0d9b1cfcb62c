package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

import storage.ItemIdRequest;
import tasks.ExecutableCall;

/**
 * kind chooses the endpoint for call. execute uses only kind 1 to tell a lookup from an insert.
 */
public final class IdLookupCall implements ConvertCallback.ApiCall, ExecutableCall
{
    public final Long id;
    public final int kind;

    @Override
    public retrofit2.Call call(String token) {
        switch (this.kind) {
            case 0:
                // Favorite endpoints take the token first. The others take the id first.
                return App.api.addFavorite(token, this.id);
            case 3:
                return App.api.getProduct(this.id, token);
            case 4:
                return App.api.getShop(this.id, token);
            case 5:
                return App.api.getPost(this.id, token);
            case 6:
                return App.api.getComments(this.id, token);
            case 7:
                return App.api.getReviews(this.id, token);
            case 8:
                return App.api.removeFavorite(token, this.id);
            case 9:
                return App.api.getShopProducts(this.id, token);
            case 10:
                return App.api.getShopPosts(this.id, token);
            case 11:
                return App.api.getAffiliateProgram(this.id, token);
            case 12:
                return App.api.joinAffiliateProgram(this.id, token);
            case 13:
                return App.api.leaveAffiliateProgram(this.id, token);
            // Kinds 1 and 2, which execute uses, and any kind above 13, fetch product statistics
            // here.
            default:
                return App.api.getProductStatistics(this.id, token);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                // Kind 1 reads the stored item. Every other kind stores this id and returns null.
                return App.database.itemDao().findById(this.id);
            default:
                App.database.itemDao().insert(new ItemIdRequest(this.id));
                return null;
        }
    }

    public IdLookupCall(Long id, int kind)
    {
        this.kind = kind;
        this.id = id;
    }
}
