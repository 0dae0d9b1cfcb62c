/*
 * Abstract binding that holds a NestedVideoRecyclerView grid and a SimpleFeedViewModel, leaving
 * setViewModel to a concrete subclass such as EmptyRefreshBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.SimpleFeedViewModel;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

public abstract class NestedVideoGridBinding extends ViewDataBinding {
    public SimpleFeedViewModel viewModel;
    public final NestedVideoRecyclerView gridList;

    public NestedVideoGridBinding(Object component, View root, NestedVideoRecyclerView gridView) {
        // One observable slot is reserved, the one the empty-refresh subclass uses for loadState.
        super(component, root, 1);
        this.gridList = gridView;
    }

    public abstract void setViewModel(SimpleFeedViewModel viewModel);
}
