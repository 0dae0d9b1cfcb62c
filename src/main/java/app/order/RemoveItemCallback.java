/*
 * Completes the server removal of a product from checkout. While other rows remain, the product is
 * removed locally, the price is requested again and the total is recomputed. When it was the last
 * row, the checkout screen is popped instead. Code 108 server errors are shown through
 * ErrorBuilder.
 */
package app.order;

import app.model.CartProductModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.routing.FragmentRouter;
import app.routing.PopRoute;

import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

public final class RemoveItemCallback implements ResultCallback {
    public final CartProductModel product;
    public final CheckoutViewModel checkout;

    public RemoveItemCallback(CheckoutViewModel checkout, CartProductModel product) {
        this.checkout = checkout;
        this.product = product;
    }

    @Override
    public void onSuccess(Object item) {
        Boolean item0 = (Boolean)item;
        // done is set in both branches.
        checkout.done.setValue(true);
        // Example: with two rows, this product's row is dropped and the other stays; with one row,
        // the screen closes and the cart list is left untouched.
        if (checkout.cart.getValue().products.size() > 1) {
            checkout.cart.getValue().products.remove(product);
            checkout.cart.setValue(checkout.cart.getValue());
            checkout.applyCoupon();
            checkout.total.set(checkout.getTotal());
        }
        else {
            PopRoute.Builder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).screen();
            requestBuilder.tag = NavigationStack.peekEntry().tag;
            LiveDataCache.appendEntry(requestBuilder.build());
        }
    }

    @Override
    public void onItemsLoaded(List items) {
        ErrorBuilder.Handler builder = ErrorBuilder.of(items);
        builder.addCode(108);
        builder.show();
    }

    @Override
    public void onError(Throwable cause) {

    }
}
