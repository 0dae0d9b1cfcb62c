/*
 * Binding for a layout whose root LinearLayout holds a TabLayout and a ViewPager. It declares no
 * variables, so it only hands the two views to its base class and clears its dirty flag on each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends TabPagerBinding2 {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        viewIndexes = sparseIntArray2;
        // Both views are found by id, at slots 1 and 2 of the three-slot array whose slot 0 is the
        // root.
        sparseIntArray2.put(R.id.tab_layout, 1);
        viewIndexes.put(R.id.view_pager, 2);
    }

    public TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIndexes));
    }

    private TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (TabLayout) objArr[1], (ViewPager) objArr[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 1 is the only pending bit. After the first executeBindings resets it to 0,
            // hasPendingBindings returns false, since there are no setters to set it again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // No fields are observed, so this always returns false.
        return false;
    }
}
