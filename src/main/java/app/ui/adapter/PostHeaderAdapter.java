/*
 * Shows the header of a single post as view type 9: the shop, the gallery data and a description
 * with clickable hashtags. A renderer-wide bound flag lets the full bind run once, and only after
 * the post has a non-null id; later full binds just replace the click listener. Partial binds fall
 * back to the full bind until then. After that they refresh the gallery and hashtags only for the
 * likes and text payload keys.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoViewHolder;
import app.databinding.ToolbarBinding2;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;
import app.model.PostModel;
import ui.text.HashtagText;

public final class PostHeaderAdapter extends ItemRenderer {
    public ItemClickListener callback;
    public HashtagText.OnHashtagClickListener linkListener;
    /**
     * The flag belongs to the renderer, not to a holder. Once one post has bound, no holder this
     * renderer serves has its shop set again.
     */
    public boolean bound;

    @Override
    public final int getViewType() {
        return 9;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ToolbarBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_post_header, parent, false);

        return new VideoViewHolder<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        VideoViewHolder<ToolbarBinding2> h = (VideoViewHolder<ToolbarBinding2>) holder;
        PostModel model = (PostModel) item;

        bindPost(h, model);
    }

    @Override
    public final void onBindPartial(RecyclerView.ViewHolder holder, ItemSource item, Bundle payloads) {
        VideoViewHolder<ToolbarBinding2> h = (VideoViewHolder<ToolbarBinding2>) holder;
        PostModel model = (PostModel) item;

        if (!bound) {
            bindPost(h, model);
        } else if (payloads.containsKey("likes") || payloads.containsKey("text")) {
            h.binding.setGallery(model);
            HashtagText.setClickableHashtags(h.binding.counterView, model.text, linkListener);
        }
    }

    public final void bindPost(VideoViewHolder<ToolbarBinding2> h, PostModel model) {
        // Set on every call, even when the rest is skipped, so the listener always refers to the
        // current holder.
        h.binding.setListener(new DispatchCallback(this, h, 16));

        if (model.id != null && !bound) {
            bound = true;
            h.binding.setShop(model.shop);
            h.binding.setGallery(model);
            HashtagText.setClickableHashtags(h.binding.counterView, model.text, linkListener);
        }
    }

    public PostHeaderAdapter(ItemClickListener callback, HashtagText.OnHashtagClickListener linkListener) {
        this.callback = callback;
        this.linkListener = linkListener;
    }
}
