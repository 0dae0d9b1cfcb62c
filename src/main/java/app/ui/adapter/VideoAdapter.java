/*
 * Shows one video entry of a content list as a preview image in view type 9, with its look chosen
 * at construction. The no-argument and callback constructors use selection mode 1 and a light gray
 * background. The int constructor takes the mode as given and uses black. A click presenter is
 * attached only when a callback was passed.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoPlayerViewHolder;
import app.common.ImageBindings;
import app.databinding.ItemFrameBinding;
import app.listener.ItemClickListener;
import app.model.ContentModel;
import app.socket.EventDispatcher;

public final class VideoAdapter extends ItemRenderer {
    public ItemClickListener callback;
    /**
     * A value of 1 loads the preview with loadImage; any other value loads it with loadScaled.
     */
    public int selectionMode;

    public int backgroundRes;

    public VideoAdapter() {
        this.selectionMode = 1;
        this.backgroundRes = R.color.colorGrayLight;
    }

    public VideoAdapter(ItemClickListener callback) {
        this.callback = callback;
        this.backgroundRes = R.color.colorGrayLight;
        this.selectionMode = 1;
    }

    public VideoAdapter(int selectionMode) {
        this.selectionMode = selectionMode;
        this.backgroundRes = android.R.color.black;
    }

    @Override
    public final int getViewType() {
        return 9;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ItemFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video, parent, false);

        return new VideoPlayerViewHolder<>(binding.getRoot());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        VideoPlayerViewHolder<ItemFrameBinding> h = (VideoPlayerViewHolder<ItemFrameBinding>) holder;
        ContentModel model = (ContentModel) item;

        // Set before any loading, so the view shows the gray or black background chosen by the
        // constructor behind the preview.
        h.binding.imageView.setBackgroundResource(backgroundRes);

        if (selectionMode == 1) {
            ImageBindings.loadImage(h.binding.imageView, model.preview);
        } else {
            ImageBindings.loadScaled(h.binding.imageView, model.preview);
        }

        ImageBindings.loadBlurred(h.binding.imageView, model.preview);

        h.binding.imageView.setVisibility(View.VISIBLE);

        // Instances built with the int constructor, such as the VideoAdapter(2) in
        // DetailedPostAdapter, have a null callback and so get no presenter.
        if (callback != null) {
            h.binding.setPresenter(new EventDispatcher(this, h, 23));
        }
    }
}
