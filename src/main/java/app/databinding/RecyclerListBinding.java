package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.HistoryViewModel;

/**
 * Base of the liked posts screen (fragment_liked_posts): the post list, fed by a HistoryViewModel
 * that setListData stores.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public HistoryViewModel listData;

    public RecyclerListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setListData(HistoryViewModel listData);
}
