/*
 * Renders a CommentModel on the order layout: onBind sets it as the binding's order data and
 * attaches an EventDispatcher built from this delegate, the holder and 8.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.OrderBinding;
import app.model.CommentModel;
import app.socket.EventDispatcher;
import app.listener.ItemClickListener;

public final class CommentItemDelegate extends ItemRenderer {

    public ItemClickListener callback;

    public CommentItemDelegate(ItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(OrderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        // The item must be a CommentModel and the holder must wrap an OrderBinding, or the casts
        // throw ClassCastException.
        final CommentModel payload = (CommentModel) item;
        final OrderBinding binding = (OrderBinding) holder.binding;
        binding.setOrderData(payload);
        // Rebuilt on every bind, so it is tied to this holder and not to one a previous item used.
        binding.setListener(new EventDispatcher(this, holder, 8));
    }

}
