/*
 * Renders a UserModel on the cart-item layout also used by UserItemDelegate, but binds the model
 * itself instead of a subscriber's user. It attaches a DispatchCallback built from this delegate,
 * the holder and 22, and keeps the inherited view type, as it does not override getViewType.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.CartItemBinding2;
import app.imaging.util.DispatchCallback;
import app.model.UserModel;
import app.listener.ItemClickListener;

public final class UserItemWithCallbackDelegate extends ItemRenderer {

    public ItemClickListener listener;

    public UserItemWithCallbackDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(CartItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        // The item must already be a UserModel; passing a SubscriberModel here throws
        // ClassCastException.
        final UserModel payload = (UserModel) item;
        final CartItemBinding2 binding = (CartItemBinding2) holder.binding;

        binding.setCartItem(payload);
        binding.setListener(new DispatchCallback(this, holder, 22));
    }

}
