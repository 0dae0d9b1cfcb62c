/*
 * Renders an option row: createViewHolder inflates the text layout, and onBind sets the
 * OptionModel as its text model and a DispatchCallback, built from this delegate, the holder and
 * 14, as its view model.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.TextBinding;
import app.imaging.util.DispatchCallback;
import app.model.OptionModel;
import app.listener.ItemClickListener;

public final class OptionItemDelegate extends ItemRenderer {

    public ItemClickListener listener;

    public OptionItemDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(TextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        // Throws ClassCastException unless the item is an OptionModel and the holder wraps a
        // TextBinding.
        final OptionModel payload = (OptionModel) item;
        final TextBinding binding = (TextBinding) holder.binding;
        binding.setTextModel(payload);
        // Both setters run on every bind, so a recycled row never keeps a previous option or
        // callback.
        binding.setViewModel(new DispatchCallback(this, holder, 14));
    }

}
