/*
 * Renders a product row on the linear layout: each bind sets the delegate-wide selected flag, the
 * ProductModel and an EventDispatcher built from this delegate, the holder and 20.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.LinearBinding;
import app.model.item.ProductModel;
import app.socket.EventDispatcher;
import app.listener.ItemClickListener;

public final class SmallProductDelegate extends ItemRenderer {

    public ItemClickListener listener;
    /**
     * One value shared by every row this delegate binds; it is read in onBind, so changing it
     * affects only rows bound afterwards, not ones already shown.
     */
    public boolean selected;

    public SmallProductDelegate(ItemClickListener listener, boolean selected) {
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(LinearBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final ProductModel payload = (ProductModel) item;
        final LinearBinding binding = (LinearBinding) holder.binding;
        // Set on each bind, so a recycled row always takes the current value rather than the one
        // from its last item.
        binding.setFlag(selected);
        binding.setItem(payload);
        binding.setListener(new EventDispatcher(this, holder, 20));
    }

}
