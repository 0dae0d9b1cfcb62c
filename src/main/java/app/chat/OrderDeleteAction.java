/*
 * Deletes one cart of the signed-in user on the server. onAction reads the cart at position from
 * the owner's orders, then sends removeCart through ConvertCallback, which can repeat the call
 * with a refreshed token.
 */
package app.chat;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.imaging.util.ResultMapper;
import app.model.CartModel;
import app.model.bookmark.ConvertCallback;
import app.order.DeleteOrderCallback;
import app.order.OrderListViewModel;

/**
 * Deletes the cart at position of the signed-in user's cart list (kind 1); DeleteOrderCallback
 * then takes it off the list.
 */
public final class OrderDeleteAction implements ActionListener {
    public final OrderListViewModel owner;
    public final int position;
    public final int kind;

    public OrderDeleteAction(OrderListViewModel owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        // The cart is looked up when the action runs, so position must still index the current
        // orders list; if it is past the end, get throws.
        CartModel cart = owner.orders.getValue().get(position);
        // The lambda rebuilds the same removeCart call for a new token, so ConvertCallback can
        // retry after refreshing with refreshToken. DeleteOrderCallback is given the cart itself,
        // not its position.
        App.api.removeCart(cart.id, user.accessToken).enqueue(new ConvertCallback<>(user.refreshToken,
                new DeleteOrderCallback(owner, cart), ResultMapper.mapperTwentyFour, token -> App.api.removeCart(cart.id, token)));
    }
}
