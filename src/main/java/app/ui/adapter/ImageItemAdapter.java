/*
 * Renders ContentModel items as image rows. Which constructor built the adapter decides the gray
 * or black background and the normal or scaled loader. A blurred load follows the main load on
 * every bind, and a click dispatcher is attached only when a callback was supplied.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.common.ImageBindings;
import app.databinding.ImageItemBinding;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;
import app.model.ContentModel;

import com.welsatec.marketplace.R;

public final class ImageItemAdapter extends ItemRenderer {
    /**
     * A value of 1 selects loadImage in onBind; any other value selects loadScaled.
     */
    public int mode = 1;
    /**
     * A color resource id, applied as the image view background before loading.
     */
    public int backgroundRes;
    @Nullable
    public ItemClickListener callback;

    /**
     * Gray background, mode 1 and no callback, so rows get no click dispatcher.
     */
    public ImageItemAdapter() {
        backgroundRes = R.color.colorGrayLight;
    }

    /**
     * Same as the no-argument form, but with a callback, which turns on the dispatcher.
     */
    public ImageItemAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
        backgroundRes = R.color.colorGrayLight;
    }

    /**
     * Black background and no callback; ProductVideoAdapter builds its carousel image renderer
     * this way with mode 1.
     */
    public ImageItemAdapter(int mode) {
        this.mode = mode;
        backgroundRes = android.R.color.black;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_image, parent, false, null);
        return new BindingViewHolder2<ImageItemBinding>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<ImageItemBinding>) holder;
        final var image = (ContentModel) item;
        bindingHolder.binding.imageView.setBackgroundResource(backgroundRes);
        // Mode 1 loads the image as is; any other mode uses the scaled loader.
        if (mode == 1) {
            ImageBindings.loadImage(bindingHolder.binding.imageView, image.url);
        } else {
            ImageBindings.loadScaled(bindingHolder.binding.imageView, image.url);
        }
        // Runs after either loader, on the same view and the same url.
        ImageBindings.loadBlurred(bindingHolder.binding.imageView, image.url);
        // Only adapters built with a callback attach the dispatcher, which uses kind 11.
        if (callback != null) {
            bindingHolder.binding.setItem(new DispatchCallback(this,
                    bindingHolder, 11));
        }
    }
}
