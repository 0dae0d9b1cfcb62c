/*
 * Starts playback in a horizontal video post list whenever scrolling comes to rest, picking the
 * first item that is fully visible.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

public final class VideoPostScrollListener extends RecyclerView.OnScrollListener {

    public final HorizontalVideoPostRecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;

    public VideoPostScrollListener(HorizontalVideoPostRecyclerView recyclerView, LinearLayoutManager manager) {
        this.recyclerView = recyclerView;
        this.layoutManager = manager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Uses the stored list, not the callback's argument; if no item is fully visible the
            // position is RecyclerView.NO_POSITION (-1) and is passed on as is.
            this.recyclerView.playItem(layoutManager.findFirstCompletelyVisibleItemPosition());
        }
    }
}
