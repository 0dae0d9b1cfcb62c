/*
 * A one-shot layout listener: on the next global layout it plays the item that the fragment's
 * findMostVisibleItemPosition picks for the stored manager. It then removes itself from the
 * recycler view's tree observer, so later layouts do not restart playback. The fragment's
 * recyclerView field must be set before layout fires.
 */
package app.feed2;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class GlobalLayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DetailedPostsFragment fragment;
    public final LinearLayoutManager manager;

    public GlobalLayoutScrollListener(DetailedPostsFragment detailedPostsFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = detailedPostsFragment;
        this.manager = linearLayoutManager;
    }

    @Override
    public final void onGlobalLayout() {
        DetailedPostsFragment detailedPostsFragment = this.fragment;
        detailedPostsFragment.recyclerView.playItem(detailedPostsFragment.findMostVisibleItemPosition(this.manager));
        this.fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
