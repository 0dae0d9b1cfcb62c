/*
 * Runs one of two follow-ups once a User with tokens is available, chosen by mode: modes 0 and 1
 * reload the cart drafts for the owner's shop, and every other mode requests delivery options for
 * the current cart with the entered coupon. The coupon path reads the owner's cart, country and
 * coupon code, turns the cart lines into CartProduct pairs, serializes them with Gson, and
 * enqueues a getDeliveries call wrapped in a PagingDataSource that reports to a CouponCallback for
 * the same owner. The owner's api holds the in-flight PagingDataSource in profileLoader, so
 * starting a new request cancels the previous one.
 */
package app.order;

import com.welsatec.marketplace.App;

import app.model.CartProductModel;
import app.model.PostalServiceModel;
import app.model2.CartProduct;
import app.model2.PostalService;
import app.content.ItemSaver;
import app.content.ResponseMapper;
import app.account2.ActionListener;
import app.account2.User;
import app.model.bookmark.PagingDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ActionHandler implements ActionListener {
    public final CheckoutViewModel owner;
    /**
     * Selects the branch in onAction; any value other than 0 or 1, negative values included, takes
     * the coupon branch.
     */
    public final int mode;

    @Override
    public void onAction(User user) {
        switch (mode) {
            case 0:
                {
                    final CheckoutViewModel j1 = owner;
                    j1.api.loadDrafts(user.accessToken, user.refreshToken, j1.shopId, j1.loadCartCallback);
                }
                break;
            // Runs the same draft reload as mode 0.
            case 1:
                {
                    final CheckoutViewModel j1 = owner;
                    j1.api.loadDrafts(user.accessToken, user.refreshToken, j1.shopId, j1.loadCartCallback);
                }
                break;
            default:
                {
                    CheckoutViewModel j1 = owner;
                    // Clears the previous failure and marks loading before anything is sent.
                    j1.couponFailed.set(false);
                    j1.couponLoading.set(true);
                    final var profileFetchers = j1.api;
                    final var authToken = user.accessToken;
                    final var refreshToken = user.refreshToken;
                    // cart.getValue() must be non-null here; it is read twice, once for the shop
                    // id and once for the product lines.
                    final var saleId = j1.cart.getValue().shop.id;
                    final var countryId = j1.countryId;
                    final var couponCod = j1.couponCode;
                    final var cartProductItems = j1.cart.getValue().products;
                    final var cb = new CouponCallback(j1);
                    Objects.requireNonNull(profileFetchers);
                    // Each cart line becomes a CartProduct of its id and piece count; an empty
                    // cart gives an empty JSON array.
                    final List<CartProduct> cartProductList = new ArrayList<>();
                    for (CartProductModel cartProductItem : cartProductItems) {
                        final var cartProductItemProductId = cartProductItem.id;
                        final var cartProductItemAmount = cartProductItem.piece;
                        cartProductList.add(new CartProduct(cartProductItemProductId, cartProductItemAmount));
                    }
                    // Only the latest coupon request is kept in profileLoader; an earlier one is
                    // passed through m() before being replaced.
                    if (profileFetchers.profileLoader != null) {
                        profileFetchers.profileLoader.cancel();
                    }
                    var json = new com.google.gson.Gson();
                    // The cart lines travel as one JSON string argument next to the token, shop
                    // id, country id and coupon code.
                    retrofit2.Call source = App.api.getDeliveries(authToken, saleId, countryId, couponCod, json.toJson(cartProductList));
                    var source2 = source;
                    // The ItemSaver receives the same arguments as the request, including the Gson
                    // instance and the product list.
                    var ref2 = new PagingDataSource<PostalService, PostalServiceModel>(refreshToken, source2, cb, ResponseMapper.summaryMapper, new ItemSaver(authToken, saleId, countryId, couponCod, json, cartProductList));
                    // profileLoader is set before the source is handed the request.
                    profileFetchers.profileLoader = ref2;
                    source2.enqueue(ref2);
                }
                break;
        }
    }

    public ActionHandler(CheckoutViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
