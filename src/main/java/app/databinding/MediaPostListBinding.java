/*
 * Abstract binding that holds a media post recycler view, its wrapping linear layout and the
 * loading feed view model, with two observable slots reserved for the subclass to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;

import app.feed.LoadingFeedViewModel;

public abstract class MediaPostListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final MediaPostRecyclerView recyclerView;
    public LoadingFeedViewModel viewModel;

    public MediaPostListBinding(Object bindingComponent, View root, MediaPostRecyclerView recyclerView, LinearLayout container) {
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(LoadingFeedViewModel item);
}
