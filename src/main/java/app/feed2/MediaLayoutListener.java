/*
 * A one-shot global layout listener for MediaPostsFragment. At the next layout it plays the first
 * visible position of the fragment's recycler view, whose layout manager must be a
 * LinearLayoutManager for the cast. It then removes itself, so later layouts leave playback alone.
 * It does not compare the visibility of neighbouring items.
 */
package app.feed2;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;

public final class MediaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MediaPostsFragment fragment;

    public MediaLayoutListener(MediaPostsFragment mediaPostsFragment) {
        this.fragment = mediaPostsFragment;
    }

    @Override
    public final void onGlobalLayout() {
        MediaPostsFragment mediaPostsFragment = this.fragment;
        MediaPostRecyclerView mediaPostRecyclerView = mediaPostsFragment.recyclerView;
        mediaPostRecyclerView.playItem(((LinearLayoutManager) mediaPostRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        this.fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
