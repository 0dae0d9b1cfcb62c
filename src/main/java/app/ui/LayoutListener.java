/*
 * One-shot global layout listener. After the next layout pass it plays the first visible item of
 * the home list, then unregisters itself so later layouts do not start playback again. The cast to
 * LinearLayoutManager also works for the grid's GridLayoutManager.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public LayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.recyclerView.playItem(((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
