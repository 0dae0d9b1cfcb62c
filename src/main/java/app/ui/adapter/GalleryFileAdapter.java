/*
 * Shows one gallery file tile. Each bind sets its GalleryFileModel as the image model and an
 * EventDispatcher (this renderer, the holder, code 10) as the view model. The constructor's click
 * callback is kept in a public field.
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
import app.databinding.ImageBinding;
import app.listener.ItemClickListener;
import app.model.GalleryFileModel;
import app.socket.EventDispatcher;

public final class GalleryFileAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_gallery_file, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<ImageBinding> h = (BindingViewHolder2<ImageBinding>) holder;
        GalleryFileModel model = (GalleryFileModel) item;

        h.binding.setImageModel(model);
        // Rebuilt on every bind, so a recycled holder's dispatcher refers to this renderer and to
        // that holder.
        h.binding.setViewModel(new EventDispatcher(this, h, 10));
    }

    public GalleryFileAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
