/*
 * Abstract binding for a video list screen. It keeps its buttons, title, progress bar, footer,
 * container and VideoRecyclerView as final references. Subclasses set its ProductModel and
 * ClickPresenter through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;
import app.model.item.ProductModel;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageButton actionButton;
    public final TextView backButton;
    public final RelativeLayout container;
    public final LinearLayout footer;
    public final ProgressBar progressBar;
    public final ImageButton refreshButton;
    public final TextView titleView;
    public final VideoRecyclerView videoList;
    public ProductModel viewModel;
    public ClickPresenter presenter;

    static {
        ZERO = 0;
    }

    public abstract void setPresenter(ClickPresenter clickPresenter);

    public abstract void setViewModel(ProductModel productModel);

    public FragmentVideoListBinding(Object obj, View view, TextView textView, ImageButton imageButton, VideoRecyclerView videoRecyclerView, RelativeLayout relativeLayout, ProgressBar progressBar, ImageButton imageButton2, TextView textView2, LinearLayout linearLayout) {
        // No observable slots are tracked. Arguments arrive as back text, action button, list,
        // container, progress bar, refresh button, title and footer. That order differs from the
        // field order, so callers must keep this sequence.
        super(obj, view, 0);
        this.backButton = textView;
        this.actionButton = imageButton;
        this.videoList = videoRecyclerView;
        this.container = relativeLayout;
        this.progressBar = progressBar;
        this.refreshButton = imageButton2;
        this.titleView = textView2;
        this.footer = linearLayout;
    }
}
