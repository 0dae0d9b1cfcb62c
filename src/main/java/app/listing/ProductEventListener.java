/*
 * Holds three untyped values and a mode, and reuses them for four separate interfaces, each of
 * which casts the fields to the types it expects. call rebuilds a product list request.
 * onItemClick switches a video list row between its full and collapsed attached-product views. run
 * reloads a post into a detail view model, and invoke forwards a video format change to an
 * analytics listener. What source, key and callback hold depends on the constructor used, and a
 * method given fields of other types throws ClassCastException.
 */
package app.listing;

import android.view.View;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

import app.account2.ActionRunnable;
import app.cart.holder.VideoViewHolder;
import app.databinding.BaseVideoListBinding;
import app.model.PostModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;
import app.player.model.PostDetailViewModel;
import app.ui.adapter.DetailedPostAdapter;

import app.presenter.ClickPresenter;

import retrofit2.Call;

public final class ProductEventListener implements ConvertCallback.ApiCall, ClickPresenter, ActionRunnable, ListenerSet.Event {
    /**
     * Only call reads it: 0 rebuilds a hashtag query, and any other value rebuilds a video query.
     */
    public final int mode;
    public final Object source;
    public final Object key;
    public final Object callback;

    /**
     * General constructor: the caller picks the mode and what each field holds, as
     * CategoryProductLoader does with mode 0.
     */
    public ProductEventListener(Object source, Object key, Object callback, int mode) {
        this.mode = mode;
        this.source = source;
        this.key = key;
        this.callback = callback;
    }

    @Override // app.model.bookmark.ConvertCallback.ApiCall
    public final Call call(String query) {
        switch (this.mode) {
            case 0: 
                CategoryProductLoader cat = (CategoryProductLoader) this.source;
                // Expects source to be a CategoryProductLoader, key the cart id and callback the
                // session id string. categoryId is read from the loader when this runs, so a later
                // change to that field affects the next call.
                return App.api.getHashtagPosts(query, (Long) this.key, cat.categoryId, (String) this.callback, true);
            default: return App.api.getVideoPosts((String) this.callback, (Long) this.key, (String) this.source);
        }
    }

    @Override // presenter.ClickPresenter
    public final void onItemClick(int id) {
        DetailedPostAdapter adapter = (DetailedPostAdapter) this.source;
        PostModel item = (PostModel) this.key;
        VideoViewHolder holder = (VideoViewHolder) this.callback;
        if (id == R.id.attached_product_space && item.hasAttachedProduct()) {
            item.isAttachedProductShowed = true;
            ((BaseVideoListBinding) holder.binding).attachedProductView.setAlpha(0.0f);
            ((BaseVideoListBinding) holder.binding).attachedProductView.setVisibility(0);
            ((BaseVideoListBinding) holder.binding).attachedProductView.animate().alpha(1.0f).setListener(null);
            ((BaseVideoListBinding) holder.binding).collapsedProductView.setVisibility(8);
        } else if (id == R.id.attached_product_space) {
            item.isAttachedProductShowed = false;
            ((BaseVideoListBinding) holder.binding).collapsedProductView.setAlpha(0.0f);
            ((BaseVideoListBinding) holder.binding).collapsedProductView.setVisibility(0);
            ((BaseVideoListBinding) holder.binding).collapsedProductView.animate().alpha(1.0f).setListener(null);
            ((BaseVideoListBinding) holder.binding).attachedProductView.setVisibility(8);
        }
        adapter.callback.onItemClick(id, holder.getBindingAdapterPosition());
    }

    /**
     * Builds mode 1: the first argument goes to callback, cartId to key and the third argument to
     * source, the order in which call() reads them back for getVideoPosts.
     */
    public ProductEventListener(String callback, Long cartId, String query) {
        this.mode = 1;
        this.callback = callback;
        this.key = cartId;
        this.source = query;
    }

    /**
     * Builds mode 3 for run, with the view model as source and the loader as callback.
     */
    public ProductEventListener(PostDetailViewModel source, ProductLoader callback, Long cartId) {
        this.mode = 3;
        this.source = source;
        this.callback = callback;
        this.key = cartId;
    }

    @Override // app.account2.ActionRunnable
    public final void run() {
        PostDetailViewModel vm = (PostDetailViewModel) this.source;
        ResultCallback loadCallback = vm.loadCallback;
        ((BaseProductLoader) this.callback).loadCart((Long) this.key, loadCallback);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onVideoInputFormatChanged((AnalyticsListener.EventTime) this.source, (Format) this.key, (DecoderReuseEvaluation) this.callback);
    }
}
