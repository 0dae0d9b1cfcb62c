/*
 * Declares the views of a layout that pairs an app bar with a nested video list, a header, a
 * footer and an icon, plus the view-model slot that a concrete subclass binds in setViewState. The
 * constructor stores each view under its own name and again under the positional aliases
 * firstView, secondView and thirdView, so both sets of names reach the same three objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import app.filter.ProductListViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final NestedVideoRecyclerView list;

    public final LinearLayout header;

    public final LinearLayout footer;

    public final ImageView icon;
    public ProductListViewModel mViewState;
    /** The home impl's names: its view state, the search row, the retry row and the view-type icon. */
    public ProductListViewModel viewState;
    public LinearLayout firstView;
    public LinearLayout secondView;
    public ImageView thirdView;


    public AppBarBinding(Object bindingComponent, View root, AppBarLayout appBar, NestedVideoRecyclerView list, LinearLayout header, LinearLayout footer, ImageView icon) {
        // The 4 passed to the base constructor is how many observable fields the subclass may
        // register for change callbacks.
        super(bindingComponent, root, 4);
        this.appBar = appBar;
        this.list = list;
        this.header = header;
        this.footer = footer;
        this.icon = icon;
        this.firstView = header;
        this.secondView = footer;
        this.thirdView = icon;
    }

    public abstract void setViewState(ProductListViewModel viewState);

}
