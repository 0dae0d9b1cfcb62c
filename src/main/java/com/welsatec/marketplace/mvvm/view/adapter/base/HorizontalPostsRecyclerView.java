/*
 * Coordinates a horizontal list whose item at adapter position 2 is a BindingViewHolder that
 * receives a scroll position. onItemVisible first calls stopPlayback, which clears
 * selectedPosition and stops the holder's inner list. It then gives the holder a value based on
 * how far the list can still scroll, and stores 2 so that repeat calls do nothing until
 * stopPlayback runs again.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder;
import app.cart.holder.DiffAdapter;

public class HorizontalPostsRecyclerView extends RecyclerView {

    public BindingViewHolder scrollCallback;
    /**
     * Holds 2 after a successful onItemVisible and NO_POSITION otherwise; it is the only guard
     * against repeating the work.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public HorizontalPostsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onItemVisible(int position) {

        // Always works on the item at adapter position 2, whatever position is passed in
        if (2 == selectedPosition || getAdapter().getItemCount() == 0) return;

        stopPlayback();
        DiffAdapter adapter = getAdapter() instanceof ConcatAdapter ? (DiffAdapter) ((ConcatAdapter) getAdapter()).getAdapters().get(0) : (DiffAdapter) getAdapter();

        if (! (findViewHolderForAdapterPosition(2) instanceof BindingViewHolder)) return;

        scrollCallback = (BindingViewHolder) findViewHolderForAdapterPosition(2);

        if (scrollCallback == null) return;

        // canScrollHorizontally(-1) is false at the left edge, which gives 0; when the list can
        // scroll both ways, the first completely visible item index is passed; at the right edge
        // the item count is passed, e.g. 8 for 8 items, one past the last index.
        if (!canScrollHorizontally(-1)) {
            //scrolled to LEFT

            scrollCallback.setPosition(0);

        } else if (canScrollHorizontally(1)) {
            //scrolled somewhere in the middle

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();

            scrollCallback.setPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());

        } else {
            //scrolled to RIGHT

            scrollCallback.setPosition(getAdapter().getItemCount());

        }

        // Save the selectedPosition
        selectedPosition = 2;

    }

    public final void stopPlayback() {

        selectedPosition = RecyclerView.NO_POSITION;
        if (scrollCallback != null) {
            scrollCallback.recyclerView.stopPlayback();
        }

    }

}
