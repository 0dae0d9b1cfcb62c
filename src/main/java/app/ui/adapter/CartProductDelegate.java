/*
 * Renders one cart product as a row with no listener: createViewHolder inflates the single-item
 * layout and wraps its root view in a BindingViewHolder2, and onBind hands the CartProductModel to
 * that binding.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.SingleItemBinding;
import app.model.CartProductModel;

public final class CartProductDelegate extends ItemRenderer {

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(SingleItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        // Both casts assume the holder came from createViewHolder above and the item is a
        // CartProductModel; any other type throws ClassCastException.
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final CartProductModel payload = (CartProductModel) item;
        ((SingleItemBinding) holder.binding).setItem(payload);
    }

}
