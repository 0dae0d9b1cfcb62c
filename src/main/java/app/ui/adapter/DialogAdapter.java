/*
 * Shows one dialog entry: the DialogModel is bound into the layout as its category, and an
 * EventDispatcher holding this renderer, the holder and code 9 becomes the presenter. The callback
 * passed at construction is kept in a public field of the renderer that the dispatcher receives.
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
import app.databinding.CategoryBinding;
import app.listener.ItemClickListener;
import app.model.DialogModel;
import app.socket.EventDispatcher;

public final class DialogAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        CategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dialog, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<CategoryBinding> h = (BindingViewHolder2<CategoryBinding>) holder;
        DialogModel model = (DialogModel) item;

        h.binding.setCategory(model);
        // A new dispatcher is made on every bind and holds the holder itself, not a position
        // captured at bind time.
        h.binding.setPresenter(new EventDispatcher(this, h, 9));
    }

    public DialogAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
