/*
 * Concrete binding for the shop posts screen, built the same way as the liked posts one. The list
 * comes from its id, and the binding registers itself on the root and asks for a first pass.
 * setFeedData only stores the data and sets its dirty bit. executeBindings writes no view; it only
 * clears the bits that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.feed.FeedData;

/**
 * The shop posts screen (fragment_shop_posts). The list is found by its id; the fragment gives it its adapter, so the
 * binding only keeps feedData. Bits: 0x1 feedData, 0x2 first bind.
 */
public final class PostListBinding2 extends FeedListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.post_list, 1);
    }

    public PostListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array, with the root at 0 and post_list at 1 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private PostListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to here.
        return false;
    }

    @Override
    public final void setFeedData(FeedData feedData) {
        this.feedData = feedData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
