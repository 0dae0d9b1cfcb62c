/*
 * Concrete binding for a layout that holds a TabLayout and a ViewPager, located by id and handed
 * to the parent. It binds no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding class for the tabs layout.
 */
public final class TabsBinding2 extends ActivityTabsBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 and 2 receive the tab layout and the view pager; slot 0 is the root
        // LinearLayout.
        sViewIdMap.put(R.id.tab_layout, 1);
        sViewIdMap.put(R.id.view_pager, 2);
    }

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewIdMap));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x1 marks the initial bind. It is the only bit this class sets, so
            // hasPendingBindings is true only until the first executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
