/*
 * Forwards playback to a nested list inside the VideoViewHolder bound at a position, so only one
 * row's inner list plays at a time. playItem stops the previous row's inner list and reads the
 * item from the adapter, unwrapping a ConcatAdapter to its first child. It then asks the inner
 * list to play the carousel page stored on the PostModel or ProductModel. currentPosition is saved
 * last, only after the holder is found.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.VideoViewHolder;
import app.model.item.ProductModel;
import app.model.PostModel;

public class NestedVideoRecyclerView extends RecyclerView {
    // Holders
    public VideoViewHolder nestedHolder;
    public int currentPosition = RecyclerView.NO_POSITION;

    public NestedVideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void playItem(int position) {

        if (position == currentPosition || getAdapter().getItemCount() == 0) return;

        stopPlayback();
        // With a ConcatAdapter, items are read from its first child adapter using the outer
        // position, so that child's items must start at position 0.
        DiffAdapter adapter = getAdapter() instanceof ConcatAdapter ? (DiffAdapter) ((ConcatAdapter) getAdapter()).getAdapters().get(0) : (DiffAdapter) getAdapter();

        if (! (findViewHolderForAdapterPosition(position) instanceof VideoViewHolder)) return;

        nestedHolder = (VideoViewHolder) findViewHolderForAdapterPosition(position);
        if (nestedHolder == null) {
            return;
        }

        // Show the carousel page that was last selected for this item
        if (adapter.items.get(position) instanceof PostModel) {
            nestedHolder.recyclerView.playItem(((PostModel)adapter.items.get(position)).selectedCarouselIndexPage);
        } else if (adapter.items.get(position) instanceof ProductModel) {
            nestedHolder.recyclerView.playItem(((ProductModel)adapter.items.get(position)).selectedCarouselIndexPage);
        }

        // Save the currentPosition
        currentPosition = position;

    }

    public final void stopPlayback() {
        currentPosition = NO_POSITION;

        if (nestedHolder != null) {
            nestedHolder.recyclerView.stopPlayback();
        }
    }


}
