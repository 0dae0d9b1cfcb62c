/*
 * Receives the price lookup started by CheckoutViewModel.applyCoupon, stores the result, sets
 * hasCoupon, clears couponLoading and recomputes the total. On a server error list or a failure it
 * clears hasCoupon and sets couponFailed, so the total falls back to the subtotal.
 */
package app.order;

import app.model.PostalServiceModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class CouponCallback implements ResultCallback {
    public final CheckoutViewModel checkout;

    public CouponCallback(CheckoutViewModel checkout) {
        this.checkout = checkout;
    }

    @Override
    public void onSuccess(Object item) {
        checkout.couponResult.set((PostalServiceModel) item);
        // A price of -1.0 marks a result with no price; any other value, zero included, makes
        // getTotal add it.
        if (checkout.couponResult.get().price != -1.0) {
            checkout.hasCoupon = true;
        }
        else {
            checkout.hasCoupon = false;
        }
        checkout.couponLoading.set(false);
        checkout.couponFailed.set(false);
        checkout.total.set(checkout.getTotal());
    }

    @Override
    public void onItemsLoaded(List items) {
        checkout.hasCoupon = false;
        checkout.couponFailed.set(true);
        checkout.couponLoading.set(false);
        checkout.total.set(checkout.getTotal());
        ErrorBuilder.Handler builder = ErrorBuilder.of(items);
        builder.addCode(108);
        builder.show();
    }

    @Override
    public void onError(Throwable cause) {
        checkout.hasCoupon = false;
        checkout.couponFailed.set(true);
        checkout.couponLoading.set(false);
        checkout.total.set(checkout.getTotal());
    }
}
