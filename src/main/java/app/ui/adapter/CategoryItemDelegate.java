/*
 * Renders a category row: createViewHolder inflates the item layout, and onBind sets the
 * CategoryModel on it together with a DispatchCallback made from this delegate, the holder and 8.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ItemBinding;
import app.imaging.util.DispatchCallback;
import app.model.CategoryModel;
import app.listener.ItemClickListener;

public final class CategoryItemDelegate extends ItemRenderer {

    public ItemClickListener listener;

    public CategoryItemDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        // The casts require the item to be a CategoryModel and the holder to wrap an ItemBinding;
        // anything else throws ClassCastException.
        final CategoryModel payload = (CategoryModel) item;
        final ItemBinding binding = (ItemBinding) holder.binding;
        binding.setItem(payload);
        // A fresh callback is made per bind, so after recycling the row's listener is built with
        // the holder now showing it.
        binding.setListener(new DispatchCallback(this, holder, 8 ));
    }

}
