/*
 * Keeps a product's image carousel in step with scrolling. Once the list settles, it plays the
 * first visible item, stores that position on the product and moves the page indicator to that
 * page.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import app.cart.holder.VideoViewHolder;
import app.model.item.ProductModel;
import app.databinding.BaseVideoPostBinding;

public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final VideoRecyclerView recyclerView;
    public final ProductModel product;
    /**
     * The holder whose BaseVideoPostBinding carries the page indicator that is updated.
     */
    public final VideoViewHolder holder;

    public PageScrollListener(LinearLayoutManager layoutManager, VideoRecyclerView recyclerView, ProductModel product, VideoViewHolder holder) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state, so this runs only after a drag or fling has fully
        // settled.
        if (newState == 0) {
            if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                // Uses the field given at construction, not the callback's recyclerView parameter.
                this.recyclerView.playItem(layoutManager.findFirstVisibleItemPosition());
                // The position is stored zero-based but shown one-based: settling on the third
                // page stores 2 and sets progress 3.
                product.selectedCarouselIndexPage = layoutManager.findFirstVisibleItemPosition();
                ((BaseVideoPostBinding) (holder.binding)).pageIndicator.setProgress(product.selectedCarouselIndexPage + 1);
            }
        }
    }
}
