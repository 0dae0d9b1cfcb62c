/*
 * Abstract binding that holds a NestedVideoRecyclerView list and a BaseFeedViewModel, with
 * setViewModel left to a concrete subclass such as NestedVideoRefreshBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.BaseFeedViewModel;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

public abstract class NestedVideoListBinding extends ViewDataBinding {
    public BaseFeedViewModel viewModel;
    public final NestedVideoRecyclerView listList;

    public NestedVideoListBinding(Object component, View root, NestedVideoRecyclerView listView) {
        // The single observable slot is the one the refresh subclass registers for loadState.
        super(component, root, 1);
        this.listList = listView;
    }

    public abstract void setViewModel(BaseFeedViewModel viewModel);
}
