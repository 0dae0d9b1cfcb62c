/*
 * Keeps a product's carousel page in step with swiping. When the carousel settles, it plays the
 * first visible item, records that page in the product and moves the progress bar.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.VideoViewHolder;
import app.databinding.FragmentVideoListBinding;
import app.model.item.ProductModel;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public final class VideoPageScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final VideoRecyclerView videoList;
    /**
     * Shared with ProductVideoAdapter, which reads the saved page when the row is bound again.
     */
    public final ProductModel productState;
    public final VideoViewHolder holder;

    public VideoPageScrollListener(final LinearLayoutManager layoutManager,
                                   final VideoRecyclerView videoList,
                                   final ProductModel productState,
                                   final VideoViewHolder holder) {
        this.layoutManager = layoutManager;
        this.videoList = videoList;
        this.productState = productState;
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(final @NonNull RecyclerView recyclerView, int newState) {
        // Acts only once scrolling settles, and skips an empty carousel, where the first visible
        // position is -1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() != -1) {
            videoList.playItem(layoutManager.findFirstVisibleItemPosition());
            // Settling on index 2 stores 2 and sets the progress to 3, matching the 1-based count
            // used at bind time.
            productState.selectedCarouselIndexPage = layoutManager.findFirstVisibleItemPosition();
            ((FragmentVideoListBinding) holder.binding).progressBar
                    .setProgress(productState.selectedCarouselIndexPage + 1);
        }
    }
}
