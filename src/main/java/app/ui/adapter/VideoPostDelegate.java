/*
 * Renders a post as a small horizontal video card. The holder is a VideoPlayerViewHolder over the
 * small horizontal video post layout. Binding shows a preview image from the post's first content
 * URL, sets the post on the layout and installs an EventDispatcher click handler. The listener
 * passed to the constructor is kept in a public field.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.VideoPlayerViewHolder;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ConstraintBinding;
import app.socket.EventDispatcher;
import app.common.ImageBindings;
import app.listener.ItemClickListener;
import app.model.PostModel;

public final class VideoPostDelegate extends ItemRenderer {

    public ItemClickListener handler;


    /**
     * Creates view holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintBinding binding2 = DataBindingUtil.inflate(inflater, R.layout.item_horizontal_video_small_post, parent, false);

        VideoPlayerViewHolder<ConstraintBinding> holder = new VideoPlayerViewHolder<>(binding2.getRoot());




        return holder;
    }

    /**
     * Binds.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        VideoPlayerViewHolder<ConstraintBinding> holder = (VideoPlayerViewHolder<ConstraintBinding>) viewHolder;
        PostModel post = (PostModel)item;

        // post.contents must hold at least one item, or get(0) throws IndexOutOfBoundsException.
        // Both loaders get the same view and URL, the small blurred one first and then the scaled
        // one.
        ImageBindings.loadBlurredSmall(holder.binding.preview, post.contents.get(0).url);
        ImageBindings.loadScaled(holder.binding.preview, post.contents.get(0).url);

        // The preview is made visible on every bind.
        holder.binding.preview.setVisibility(View.VISIBLE);
        holder.binding.setUser(post);
        // Each bind creates a new EventDispatcher with mode 11, tied to this delegate and this
        // holder.
        holder.binding.setClickHandler(new EventDispatcher(this, holder, 11));

    }

    /**
     * Gets view type.
     */
    @Override
    public int getViewType() {
        // Fixed view type 0, reported for every row this renderer handles.
        return 0;
    }

    public VideoPostDelegate(ItemClickListener handler) {

        this.handler = handler;
    }
}
