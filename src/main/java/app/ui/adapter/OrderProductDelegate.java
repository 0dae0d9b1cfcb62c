/*
 * Renders an order product as a row with no listener: createViewHolder inflates the item-detail
 * layout, and onBind sets the OrderProductModel on it and then calls clearSelection.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ItemDetailBinding;
import app.model.OrderProductModel;

public final class OrderProductDelegate extends ItemRenderer {

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(ItemDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final OrderProductModel payload = (OrderProductModel) item;
        final ItemDetailBinding binding = (ItemDetailBinding) holder.binding;
        binding.setProduct(payload);
        // Runs after setProduct on every bind, including rebinds of recycled holders.
        binding.clearSelection();
    }

}
