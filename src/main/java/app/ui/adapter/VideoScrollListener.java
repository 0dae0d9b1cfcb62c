/*
 * Keeps a post's media carousel in step with the user's swipes. When scrolling settles, it plays
 * the first visible item, stores that index in the post model and moves the page indicator.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import app.cart.holder.VideoViewHolder;
import app.databinding.BaseVideoListBinding;
import app.model.PostModel;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final PostModel post;
    public final VideoViewHolder holder;
    public final VideoRecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;

    public VideoScrollListener(LinearLayoutManager layoutManager,
                               VideoRecyclerView recyclerView,
                               PostModel post,
                               VideoViewHolder holder) {
        super();
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Drag and settle states are ignored, and so is an idle state with nothing visible
        // (NO_POSITION, -1), so those calls never write -1 as the saved index.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
            this.recyclerView.playItem(layoutManager.findFirstVisibleItemPosition());
            post.selectedCarouselIndexPage = layoutManager.findFirstVisibleItemPosition();
            ((BaseVideoListBinding) holder.binding).progressBar.setProgress(post.selectedCarouselIndexPage + 1);
        }
    }
}
