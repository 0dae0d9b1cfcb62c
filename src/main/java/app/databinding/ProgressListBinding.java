/*
 * Drives a progress bar shown over a video list from three variables: max, progress and loading.
 * Each setter stores its value, sets one dirty bit, notifies observers and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and writes only the bar properties
 * whose bits are set. No observable fields are registered, so changes arrive only through the
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public final class ProgressListBinding extends VideoListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The content list fills slot 2 by its id; the progress bar and the root layout come from
        // tagged views in slots 1 and 0.
        VIEW_IDS.put(R.id.content_list, 2);
    }

    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEW_IDS));
    }
    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VideoRecyclerView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.progressBar.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set here, so the first executeBindings writes all
                // three bar properties.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setMax(Integer max) {
        this.mMax = max;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    @Override
    public final void setProgress(Integer progress) {
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer max = mMax;
        Integer progress = mProgress;
        Boolean loading = mLoading;
        int loadingVisibility = 0;
        // Each mask pairs one variable's bit with the initial-bind bit 0x8, and a null max or
        // progress becomes 0. For example, setMax(100) alone leaves the flags at 0x1; 0x1 & 0x9 is
        // nonzero, so only setMax runs on the bar.
        int maxInt = (dirtyFlags & 0x9L) != 0L && max != null ? max.intValue() : 0;
        int progressInt = (dirtyFlags & 0xaL) != 0L && progress != null ? progress.intValue() : 0;
        long loadingFlags = dirtyFlags & 0xcL;
        if (loadingFlags != 0L) {
            // safeUnbox turns null into false, so a null loading value hides the bar just as false
            // does; true leaves the visibility at 0, which is View.VISIBLE.
            boolean notLoading = !ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= notLoading ? 0x20L : 0x10L;
            }
            if (notLoading) {
                loadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.progressBar.setMax(maxInt);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.progressBar.setProgress(progressInt);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
    }
    // dirty flag bits: 0x1L max, 0x2L progress, 0x4L loading, 0x8L initial bind
    public long mDirtyFlags = -1L;
}
