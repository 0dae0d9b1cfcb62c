package app.content;

import app.imaging.util.ResultMapper;
import com.welsatec.marketplace.App;
import app.model2.Cart;
import app.model2.Order;
import app.model2.PostalService;
import app.model.CartModel;
import app.model.OrderModel;
import app.model.PostalServiceModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;

import java.util.List;

/**
 * Loads a cart, an order and a count by id; each request can be repeated
 * with a refreshed token.
 */
public final class ProfileFetchers {

    public PagingDataSource<List<Cart>, List<CartModel>> draftsLoader;
    public PagingDataSource<List<Order>, List<OrderModel>> itemsLoader;
    public PagingDataSource<PostalService, PostalServiceModel> profileLoader;

    /**
     * Loads the cart {@code cartId}.
     *
     * @param accessToken  the access token.
     * @param refreshToken the refresh token.
     * @param cartId       the cart id.
     * @param callback     the consumer that receives the resolved cart.
     */
    public void loadDrafts(String accessToken,
                           String refreshToken,
                           Long cartId,
                           ResultCallback<CartModel> callback) {
        retrofit2.Call call =
                App.api.getCart(cartId, accessToken);
        // The retry factory gets the same cartId as the first request. detailMapper is kind 3,
        // which maps a Cart to a CartModel.
        call.enqueue(new ConvertCallback<>(
                refreshToken, callback, ResponseMapper.detailMapper, new IdLookupCall(cartId, 3)
        ));
    }

    /**
     * Same shape as {@link #loadDrafts}, for an order.
     *
     * @param accessToken  the access token.
     * @param refreshToken the refresh token.
     * @param orderId      the order id to look up.
     * @param callback     the consumer that receives the resolved order.
     */
    public void loadItems(String accessToken,
                          String refreshToken,
                          Long orderId,
                          ResultCallback<OrderModel> callback) {
        retrofit2.Call call =
                App.api.getOrder(orderId, accessToken);
        // statsMapper is kind 5, which maps an Order to an OrderModel. The retry factory again
        // reuses the order id.
        call.enqueue(new ConvertCallback<>(
                refreshToken, callback, ResponseMapper.statsMapper, new IdLookupCall(orderId, 4)
        ));
    }

    /**
     * Loads the count for {@code memberId}.
     *
     * @param accessToken  the access token.
     * @param refreshToken the refresh token.
     * @param memberId     the id to count for.
     * @param callback     the consumer for the resolved count.
     */
    public void loadCount(String accessToken,
                          String refreshToken,
                          Long memberId,
                          ResultCallback<Long> callback) {
        // Unlike the two loaders above, this uses IdApiCall as its retry factory and ResultMapper
        // for conversion.
        App.api.getCartProductQuantity(memberId, accessToken)
                .enqueue(new ConvertCallback<>(
                        refreshToken, callback, ResultMapper.countMapper,
                        new IdApiCall(memberId, 3)));
    }

    /** The id of the cart that holds the product (GET carts/products/{id}); the same request as loadCount. */
    public void checkCart(String accessToken, String refreshToken, Long productId, ResultCallback<Long> callback) {
        loadCount(accessToken, refreshToken, productId, callback);
    }
}
