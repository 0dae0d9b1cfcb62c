/*
 * Shows a start-page section as view type 18: a horizontal, scaled list of video posts nested in
 * the row. Each bind builds a new DiffAdapter with a VideoPostDelegate whose clicks go through an
 * EventDispatcher with code 22. It sets a DispatchCallback with code 23 as the row presenter and
 * submits the section's list. It then installs two scroll listeners, one of which asks the feed
 * for more posts through videoListener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

import app.cart.holder.BindingViewHolder;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.BasePreviewBinding;
import app.model.StartPageSection;
import app.socket.EventDispatcher;
import app.imaging.util.DispatchCallback;
import app.listener.CartActionListener;
import listener.RefreshListener;

public final class VideoPostsSectionAdapter extends ItemRenderer {

    public CartActionListener postListener;
    /**
     * This must be a FeedViewModel, because VideoPostScrollListener2 casts it to one.
     */
    public RefreshListener videoListener;

    @Override
    public final int getViewType() {
        return 18;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        BasePreviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_posts_section, parent, false);

        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder<BasePreviewBinding> h = (BindingViewHolder<BasePreviewBinding>) holder;
        StartPageSection model = (StartPageSection) item;

        HorizontalVideoPostRecyclerView recyclerView = h.binding.previewList;
        DiffAdapter adapter = new DiffAdapter();
        // The dispatcher gets this renderer and the outer holder, so clicks inside the nested list
        // are tied to this section row.
        adapter.registerRenderer(new VideoPostDelegate(new EventDispatcher(this, h, 22)));

        h.binding.setPresenter(new DispatchCallback(this, h, 23));
        ScaledLinearLayoutManager layoutManager = new ScaledLinearLayoutManager(h.binding.getRoot().getContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.submitList(model.list);
        // Clearing first keeps a recycled row from collecting listeners from earlier binds, each
        // of which still points at its old holder.
        recyclerView.clearOnScrollListeners();

        recyclerView.addOnScrollListener(new VideoPostScrollListener(recyclerView, layoutManager));
        recyclerView.addOnScrollListener(new VideoPostScrollListener2(this, recyclerView, layoutManager, h));
    }

    /** A changed section list (the "list" payload) binds the row again with the new posts. */
    @Override
    public final void onBindPartial(RecyclerView.ViewHolder holder, ItemSource item, android.os.Bundle payload) {
        onBind(holder, item);
    }

    public VideoPostsSectionAdapter(CartActionListener postListener, RefreshListener videoListener) {
        this.postListener = postListener;
        this.videoListener = videoListener;
    }
}
