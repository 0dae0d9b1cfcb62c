/*
 * Renders each product as a row with a horizontal, page-snapping carousel of its images and
 * videos. A full bind builds a new carousel adapter, snap helper, layout manager and scroll
 * listener, then restores the carousel to the page saved in the product. VideoPageScrollListener
 * saves the page back as the user swipes. A partial bind only refreshes the product on the binding
 * and leaves the carousel as it is.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoViewHolder;
import app.databinding.FragmentVideoListBinding;
import app.listener.ItemClickListener;
import app.model.item.ProductModel;
import app.socket.EventDispatcher;

import com.welsatec.marketplace.R;

public final class ProductVideoAdapter extends ItemRenderer {
    @Nullable
    public ItemClickListener callback;
    public Context context;

    public ProductVideoAdapter(@Nullable final ItemClickListener callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_product, parent, false, null);
        return new VideoViewHolder<FragmentVideoListBinding>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (VideoViewHolder<FragmentVideoListBinding>) holder;
        final var product = (ProductModel) item;
        bindingHolder.binding.setViewModel(product);
        bindingHolder.binding.setPresenter(new EventDispatcher(this,
                bindingHolder, 17));
        // A new inner adapter on each bind, so items from the holder's previous product are not
        // reused.
        DiffAdapter itemAdapter = new DiffAdapter();
        // Both the image and the video renderer use mode 1; the image renderer gets a black
        // background and no click callback.
        itemAdapter.registerRenderer(new ImageItemAdapter(1));
        itemAdapter.registerRenderer(new VideoAdapter(1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(bindingHolder.binding.videoList.getContext(), RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        // PagerSnapHelper throws IllegalStateException if the list already has a fling listener,
        // and a recycled holder keeps one from its last bind, so it is cleared first.
        bindingHolder.binding.videoList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(null);
        // Makes each fling move the carousel by one page.
        snapHelper.attachToRecyclerView(bindingHolder.binding.videoList);
        bindingHolder.binding.videoList.setAdapter(itemAdapter);
        bindingHolder.binding.videoList.setLayoutManager(layoutManager);
        // Drops the scroll listener from the previous bind, which still points at the old product.
        bindingHolder.binding.videoList.clearOnScrollListeners();
        VideoPageScrollListener scrollListener = new VideoPageScrollListener(
                layoutManager, bindingHolder.binding.videoList, product, bindingHolder);
        bindingHolder.binding.videoList.addOnScrollListener(scrollListener);
        // The progress bar counts pages from 1: page index 0 shows 1, and index 2 shows 3.
        bindingHolder.binding.progressBar.setProgress(product.selectedCarouselIndexPage + 1);
        // Returns to the page saved for this product, so rebinding a row keeps its carousel
        // position.
        bindingHolder.binding.videoList.scrollToPosition(product.selectedCarouselIndexPage);
        // The product's contents become the carousel's list.
        itemAdapter.submitList(product.contents);
    }

    @Override
    public void onBindPartial(@NonNull RecyclerView.ViewHolder holder, ItemSource item, @Nullable Bundle payload) {
        final var bindingHolder = (VideoViewHolder<FragmentVideoListBinding>) holder;
        final var product = (ProductModel) item;
        bindingHolder.binding.setViewModel(product);
    }
}
