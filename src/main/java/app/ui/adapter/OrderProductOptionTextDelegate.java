/*
 * Renders one order product option as a title row: onBind casts the item to
 * OrderProductOptionModel and sets it as the title binding's title, with no listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.TitleBinding;
import app.model.OrderProductOptionModel;

public final class OrderProductOptionTextDelegate extends ItemRenderer {

    /**
     * Returns 2, so it differs from OrderProductOptionSwitchDelegate's 1 in the shared nested
     * adapter of OrderProductWithOptionsDelegate.
     */
    @Override
    public final int getViewType() { return 2; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(TitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        // The item must be an OrderProductOptionModel, or the cast throws ClassCastException.
        final OrderProductOptionModel payload = (OrderProductOptionModel) item;
        ((TitleBinding) holder.binding).setTitle(payload);
    }

}
