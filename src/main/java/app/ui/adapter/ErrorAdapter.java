/*
 * Shows an error row of view type 2 that carries no model data. A bind only attaches a
 * DispatchCallback, built from this renderer, the holder and code 9, as the layout's item. The
 * callback given at construction is kept in a public field.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ClickLinearBindingBase;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;

public final class ErrorAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ClickLinearBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_error, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        // The item argument is never read, so any ItemSource routed to this renderer shows the
        // same row.
        BindingViewHolder2<ClickLinearBindingBase> h = (BindingViewHolder2<ClickLinearBindingBase>) holder;

        h.binding.setItem(new DispatchCallback(this, h, 9));
    }

    public ErrorAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
