/*
 * Declares a horizontal posts list with header and footer rows, plus the feed view-model slot that
 * a concrete subclass binds in setPostsData. header and footer are also stored as firstView and
 * secondView, which are aliases for the same two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalPostsRecyclerView;
import app.filter.FeedViewModel;

public abstract class HorizontalPostsBinding extends ViewDataBinding {

    public final HorizontalPostsRecyclerView recyclerView;

    public final LinearLayout header;

    public final LinearLayout footer;
    public FeedViewModel mPostsData;
    /** The products impl's names: its feed, the search row and the retry row. */
    public FeedViewModel postsData;
    public LinearLayout firstView;
    public LinearLayout secondView;


    public HorizontalPostsBinding(Object bindingComponent, View root, HorizontalPostsRecyclerView recyclerView, LinearLayout header, LinearLayout footer) {
        // The 2 passed up is how many observable fields the subclass may register.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.header = header;
        this.footer = footer;
        this.firstView = header;
        this.secondView = footer;
    }

    public abstract void setPostsData(FeedViewModel postsData);

}
