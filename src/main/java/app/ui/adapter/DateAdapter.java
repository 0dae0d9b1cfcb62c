/*
 * Shows an item whose title holds a date as a single date row: the view holder wraps the inflated
 * binding, and each bind reformats the stored title for display before handing it to the layout.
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
import app.cart.holder.NamedItemSource;
import app.databinding.ItemTitleBinding;
import app.util.AppUtils;

public final class DateAdapter extends ItemRenderer {
    @Override
    public final int getViewType() {
        // This fixed view type separates date rows from the other renderers registered in the same
        // list.
        return 5;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ItemTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_date, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<ItemTitleBinding> h = (BindingViewHolder2<ItemTitleBinding>) holder;
        NamedItemSource model = (NamedItemSource) item;

        // The title goes through the date formatter with the flag set to true instead of being
        // shown raw; the item must be a NamedItemSource or the cast above throws
        // ClassCastException.
        h.binding.setTitle(AppUtils.formatDisplayDate(model.getTitle(), true));
    }
}
