/*
 * Finishes a cart deletion in the order list. On success, the deleted cart is removed from orders
 * and the list is re-posted, and the empty row is added once nothing is left; code 108 server
 * errors are shown through ErrorBuilder.
 */
package app.order;

import app.model.CartModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class DeleteOrderCallback implements ResultCallback {
    public final OrderListViewModel order;
    public final CartModel item;

    public DeleteOrderCallback(OrderListViewModel order, CartModel item) {
        this.order = order;
        this.item = item;
    }

    @Override
    public void onSuccess(Object item) {
        final Boolean result = (Boolean)item;
        // Nothing happens if the list was never loaded.
        if (order.orders.getValue() != null) {
            order.orders.getValue().remove(this.item);
            order.orders.setValue(order.orders.getValue());
            if (order.orders.getValue().isEmpty()) {
                order.showEmptyState();
            }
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
