package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedData;

/**
 * Base of the shop posts screen (fragment_shop_posts): the post grid, fed by the FeedData that
 * setFeedData stores.
 */
public abstract class FeedListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public FeedData feedData;

    public FeedListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setFeedData(FeedData feedData);
}
