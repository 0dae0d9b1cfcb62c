/*
 * Starts playback of the carousel's first visible item once the list has been laid out. It then
 * unregisters itself so that later layout passes do not restart playback.
 */
package ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public final class CarouselLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoRecyclerView view;
    public final LinearLayoutManager manager;

    @Override
    public final void onGlobalLayout() {
        view.playItem(manager.findFirstVisibleItemPosition());
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public CarouselLayoutListener(VideoRecyclerView view, LinearLayoutManager manager) {
        this.view = view;
        this.manager = manager;
    }
}
