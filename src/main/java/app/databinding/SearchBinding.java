/*
 * Binds a search screen whose only wiring is a click listener on the base's rootLayout. The
 * listener is attached during the first executeBindings. No observable is registered, so later
 * rebinds change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;

public final class SearchBinding extends ContainerBinding implements ClickHandler.Listener {
    /**
     * Puts the views with ids R.id.query and R.id.list in slots 2 and 3 of the four-slot array
     * from mapBindings.
     */
    public static final SparseIntArray viewIds;

    public final ClickHandler clickListener;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.query, 2);
        sparseIntArray.put(R.id.list, 3);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base as rootLayout, and slot 0 is the root CoordinatorLayout.
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        RecyclerView list = (RecyclerView) bindings[3];
        TextView query = (TextView) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 2 marks the first bind, and it is the only bit executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
    }
}
