/*
 * Builds one Retrofit call through the shared App.api and picks the endpoint by an int kind fixed
 * at construction. The request is filled from three stored arguments, and the string passed to
 * call is not used.
 */
package app.data.source;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;


public final class DataSupplier implements ConvertCallback.ApiCall {
    public final String token;
    public final Long userKey;
    public final String region;

    @Override
    public retrofit2.Call call(String input) {
        // kind selects which request is made with the stored arguments
        switch (kind) {
            case 0:
                return App.api.getCarts(token, userKey, region);
            case 1:
                // The single-cart request takes userKey before token and leaves region out.
                return App.api.getCart(userKey, token);
            // Every kind other than 0 and 1, including the 2 set by the three-argument
            // constructor, falls through to the orders request.
            default:
                return App.api.getOrders(token, userKey, region);
        }
    }

    /**
     * Takes token first and always yields the orders request. The four-argument form puts userKey
     * first, so arguments must follow each signature's order.
     */
    public DataSupplier(String token, Long userKey, String region) {
        this.kind = 2;
        this.token = token;
        this.userKey = userKey;
        this.region = region;
    }

    public DataSupplier(Long userKey, String token, String region, int kind) {
        this.kind = kind;
        this.userKey = userKey;
        this.token = token;
        this.region = region;
    }


    public final int kind;
}
