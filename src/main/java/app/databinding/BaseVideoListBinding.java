/*
 * Abstract binding base for a video list screen. It holds a root layout, an image card, a content
 * layout, back, refresh and action buttons, a VideoRecyclerView, a progress bar, a container, a
 * title and a footer, along with a ClickPresenter and a PostModel. Several extra names are aliases
 * that the constructor sets to the same view objects. Implementations provide setPresenter and
 * setVideos.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.PostModel;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public abstract class BaseVideoListBinding extends ViewDataBinding {

    public final static int sLayoutId = 0;
    public final LinearLayout rootLayout;
    public final CardView imageCard;
    public final LinearLayout contentLayout;
    public final ImageButton backButton;
    public final VideoRecyclerView videoList;
    public final ProgressBar progressBar;
    public final ImageButton refreshButton;
    public final ImageButton actionButton;
    public final RelativeLayout container;
    public final TextView titleView;
    public final LinearLayout footer;
    /** The attached product panel and the collapsed card it swaps with (rootLayout and imageCard). */
    public final LinearLayout attachedProductView;
    public final CardView collapsedProductView;
    public ClickPresenter presenter;
    /**
     * Typed as PostModel, the same type that setVideos accepts.
     */
    public PostModel adapter;
    /** The detailed post's names for its views: the hashtag text and the collapsed card that the
     * attached product panel replaces. */
    public TextView textView;
    public View placeholderView;

    public BaseVideoListBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, CardView imageCard, LinearLayout contentLayout, ImageButton backButton, VideoRecyclerView videoList, ProgressBar progressBar, ImageButton refreshButton, ImageButton actionButton, RelativeLayout container, TextView titleView, LinearLayout footer) {
        // Zero observable local fields are reserved.
        super(_bindingComponent, _root, sLayoutId);
        this.rootLayout = rootLayout;
        this.imageCard = imageCard;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.videoList = videoList;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.actionButton = actionButton;
        this.container = container;
        this.titleView = titleView;
        this.footer = footer;
        // attachedProductView and collapsedProductView are final aliases of rootLayout and
        // imageCard. textView is titleView, and placeholderView is imageCard again, so
        // collapsedProductView and placeholderView name one card.
        this.attachedProductView = rootLayout;
        this.collapsedProductView = imageCard;
        this.textView = titleView;
        this.placeholderView = imageCard;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setVideos(PostModel videos);
}
