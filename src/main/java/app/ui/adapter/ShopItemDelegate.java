/*
 * Renders a subscriber entry as a shop row: onBind takes the SubscriberModel, sets only its shop
 * on the linear-container layout, and attaches a DispatchCallback built from this delegate, the
 * holder and 21.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.LinearContainerBinding;
import app.imaging.util.DispatchCallback;
import app.model.SubscriberModel;
import app.listener.ItemClickListener;

public final class ShopItemDelegate extends ItemRenderer {

    public ItemClickListener listener;

    public ShopItemDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * View type 12 sits next to the 11 of UserItemDelegate, which reads the same SubscriberModel
     * but binds its user instead.
     */
    @Override
    public final int getViewType() { return 12; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) { return new BindingViewHolder2<>(LinearContainerBinding.inflate((LayoutInflater.from(viewGroup.getContext())), viewGroup, false).getRoot());}

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final SubscriberModel payload = (SubscriberModel) item;
        final LinearContainerBinding binding = (LinearContainerBinding) holder.binding;

        // Only payload.shop reaches this layout; the subscriber's other fields are not bound here.
        binding.setDetailModel(payload.shop);
        binding.setListener(new DispatchCallback(this, holder, 21) );
    }
}
