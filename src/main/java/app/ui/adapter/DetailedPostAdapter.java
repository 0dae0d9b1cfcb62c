/*
 * Binds a full post row whose media is a horizontal, page-snapping carousel of images and videos
 * nested inside the row. Each full bind builds a fresh inner list adapter, restores the saved
 * carousel page from the post model and attaches a VideoScrollListener, which writes the page back
 * to the model and plays the visible item. A per-RecyclerView map makes each new listener replace
 * the one from that carousel's previous bind. Partial binds leave the carousel alone and only
 * reveal the attached-product panel again with a fade.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoViewHolder;
import app.databinding.BaseVideoListBinding;
import app.listener.ItemClickListener;
import app.listing.ProductEventListener;
import app.model.PostModel;
import ui.text.HashtagText;
import ui.text.HashtagText.OnHashtagClickListener;

public final class DetailedPostAdapter extends ItemRenderer {
    public ItemClickListener callback;
    public OnHashtagClickListener likeListener;
    public Context context;
    /**
     * Weak keys let carousels from discarded rows be garbage collected, while a rebind can still
     * find and remove the listener it added earlier.
     */
    private final WeakHashMap<RecyclerView, VideoScrollListener> scrollListeners = new WeakHashMap<>();

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        BaseVideoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detailed_post, parent, false);

        return new VideoViewHolder<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        VideoViewHolder<BaseVideoListBinding> h = (VideoViewHolder<BaseVideoListBinding>) holder;
        PostModel model = (PostModel) item;

        h.binding.setPresenter(new ProductEventListener(this, model, h, 2));
        HashtagText.setHashtagText(h.binding.textView, model.text, likeListener::onHashtagClick, new ClickHandler(this, h, 1));

        h.binding.setVideos(model);
        h.binding.progressBar.setVisibility(model.hasMultipleContents() ? View.VISIBLE : View.GONE);
        // Progress runs from 1 to the content count: a post with three contents at saved index 0
        // shows 1 of 3, and at index 2 it shows 3 of 3.
        h.binding.progressBar.setMax(model.contents.size());
        h.binding.progressBar.setProgress(model.selectedCarouselIndexPage + 1);

        VideoRecyclerView recyclerView = h.binding.videoList;
        recyclerView.setResizeMode(2);
        h.binding.progressBar.setVisibility(model.hasMultipleContents() ? View.VISIBLE : View.GONE);
        h.binding.progressBar.setMax(model.contents.size());

        // A new inner adapter on every bind keeps a recycled holder from showing the previous
        // post's contents. Both renderers get the argument 2; for VideoAdapter that means a black
        // background, scaled loading and, with no callback, no click presenter.
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new ImageItemAdapter(2));
        adapter.registerRenderer(new VideoAdapter(2));
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // Attach a snap helper unless a fling listener is already set
        if (recyclerView.getOnFlingListener() == null) {
            // PagerSnapHelper throws if the view already has a fling listener, so a recycled
            // carousel keeps the helper it got on an earlier bind.
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
        // Restores the page the user last left this post on, as stored by VideoScrollListener.
        recyclerView.scrollToPosition(model.selectedCarouselIndexPage);
        adapter.submitList(model.contents);

        VideoScrollListener listener = new VideoScrollListener(manager, recyclerView, model, h);
        // put returns the listener from this carousel's previous bind. That listener is removed so
        // that scroll events do not reach an old post model and holder.
        VideoScrollListener previous = scrollListeners.put(recyclerView, listener);
        if (previous != null) {
            recyclerView.removeOnScrollListener(previous);
        }
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public final void onBindPartial(RecyclerView.ViewHolder holder, ItemSource item, Bundle payloads) {
        VideoViewHolder<BaseVideoListBinding> h = (VideoViewHolder<BaseVideoListBinding>) holder;
        PostModel model = (PostModel) item;

        // Resetting the flag and starting the panel fully transparent makes every partial bind
        // replay the fade from 0 to 1.
        model.isAttachedProductShowed = false;

        h.binding.setVideos(model);
        h.binding.placeholderView.setVisibility(View.GONE);
        h.binding.attachedProductView.setAlpha(0);
        h.binding.attachedProductView.setVisibility(View.VISIBLE);
        // ViewPropertyAnimator is shared per view, so clearing the listener stops one set by an
        // earlier animation from firing when this one ends.
        h.binding.attachedProductView.animate().alpha(1.0f).setListener(null);
    }

    public DetailedPostAdapter(ItemClickListener callback, OnHashtagClickListener likeListener, Context context) {
        this.callback = callback;
        this.likeListener = likeListener;
        this.context = context;
    }
}
