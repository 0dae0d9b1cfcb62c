/*
 * Shows a post tile. Each bind sets the PostModel as the item and an EventDispatcher holding this
 * renderer, the holder and code 16 as the listener. The click callback from the constructor is
 * kept in a public field.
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
import app.databinding.ImageSelectBinding;
import app.listener.ItemClickListener;
import app.model.PostModel;
import app.socket.EventDispatcher;

public final class PostAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ImageSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_post, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<ImageSelectBinding> h = (BindingViewHolder2<ImageSelectBinding>) holder;
        // The item has to be a PostModel, otherwise this cast throws ClassCastException before
        // anything is bound.
        PostModel model = (PostModel) item;

        h.binding.setItem(model);
        h.binding.setListener(new EventDispatcher(this, h, 16));
    }

    public PostAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
