/*
 * Shows or hides a progress bar according to a DataSource's observable loading flag. setDataSource
 * stores the source, sets bit 2 and requests a rebind. executeBindings reads the flag, registers
 * it in observer slot 0 and sets the bar's visibility. When the flag later changes, onFieldChange
 * sets bit 1 so the next pass refreshes the visibility; the RecyclerView is captured but not
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import viewmodel.DataSource;

public final class OptionListBinding3 extends ProgressListBinding2 {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        viewIndexes = sparseIntArray2;
        // Only the list is found by id, at slot 2; the root and the loading bar fill slots 0 and
        // 1.
        sparseIntArray2.put(R.id.optionList, 2);
    }

    public OptionListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIndexes));
    }

    private OptionListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (RecyclerView) objArr[2], (ProgressBar) objArr[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 marks the initial pass. The mask 7 covers the loading-flag change (1), a new
            // source (2) and the initial pass (4).
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataSource dataSource2 = this.dataSource;
        androidx.databinding.ObservableBoolean isLoading = null;
        int loadingBarVisibility = 0;
        if ((dirtyFlags2 & 7) != 0) {
            if (dataSource2 != null) {
                // A null source leaves isLoading null; it is then unregistered from slot 0 and
                // counts as not loading.
                isLoading = dataSource2.loading;
            }
            // observe the loading state so changes trigger a rebind
            updateRegistration(0, isLoading);
            boolean isLoadingValue;
            if (isLoading != null) {
                isLoadingValue = isLoading.get();
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags2 & 7) != 0) {
                // The 16 and 8 bits only record the branch taken; the mask 7 below ignores them.
                dirtyFlags2 |= isLoadingValue ? 16 : 8;
            }
            if (!isLoadingValue) {
                // 8 is View.GONE, and 0 stays as VISIBLE: a loading value of true shows the bar,
                // while false or a null source hides it.
                loadingBarVisibility = 8;
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading flag, is observed, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDataSourcePopulatingTaskIsRunning((androidx.databinding.ObservableBoolean) object, fieldId);
    }

    private boolean onChangeDataSourcePopulatingTaskIsRunning(androidx.databinding.ObservableBoolean object, int fieldId) {
        boolean changed = false;
        // An ObservableBoolean reports its value change with field id 0. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 makes the next pass re-read the new source's loading flag and move the slot-0
        // registration onto it.
        notifyPropertyChanged(44);
        requestRebind();
    }
}
