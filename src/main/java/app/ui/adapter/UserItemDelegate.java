/*
 * Renders a subscriber entry as a user row: onBind takes the SubscriberModel, sets only its user
 * on the cart-item layout, and attaches an EventDispatcher built from this delegate, the holder
 * and 21.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.CartItemBinding2;
import app.model.SubscriberModel;
import app.socket.EventDispatcher;
import app.listener.ItemClickListener;

public final class UserItemDelegate extends ItemRenderer {

    public ItemClickListener listener;

    public UserItemDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * View type 11 keeps these rows apart from ShopItemDelegate's 12, although both bind a
     * SubscriberModel.
     */
    @Override
    public final int getViewType() { return 11; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(CartItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final SubscriberModel payload = (SubscriberModel) item;
        final CartItemBinding2 binding = (CartItemBinding2) holder.binding;
        // UserItemWithCallbackDelegate fills the same layout from a UserModel directly; here the
        // user is taken from the subscriber.
        binding.setCartItem(payload.user);
        binding.setListener(new EventDispatcher(this, holder, 21));
    }

}
