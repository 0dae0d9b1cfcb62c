/*
 * Renders one order product option with the product layout: onBind sets the
 * OrderProductOptionModel as the binding's item and then calls clearDiscount, with no listener
 * attached.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ProductBinding;
import app.model.OrderProductOptionModel;

public final class OrderProductOptionSwitchDelegate extends ItemRenderer {

    /**
     * Returns 1, unlike the 2 of OrderProductOptionTextDelegate; OrderProductWithOptionsDelegate
     * registers both in one DiffAdapter.
     */
    @Override
    public final int getViewType() { return 1; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(ProductBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final OrderProductOptionModel payload = (OrderProductOptionModel) item;
        final ProductBinding binding = (ProductBinding) holder.binding;
        binding.setItem(payload);
        binding.clearDiscount();
    }

}
