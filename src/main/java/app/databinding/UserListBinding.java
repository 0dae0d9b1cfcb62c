/*
 * Shows an empty-state text above a user list only while the view model's load state reports
 * notFound. setState stores the model and sets bit 1. executeBindings reads state.loadState,
 * registers it as observed field 0 and sets the visibility of emptyView. When that observable
 * changes, onFieldChange sets bit 0 and returns true, which makes the data binding library
 * schedule another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.model.bookmark.LoadState;
import app.ui.viewmodel.OpenNoticeViewModel;
import com.welsatec.marketplace.R;
import viewmodel.AffiliateViewModel;

public final class UserListBinding extends ListBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit 0: load state changed, bit 1: state set, bit 2: full rebind.
    public long mDirtyFlags = -1L;
    public final TextView emptyView;

    static {
        // user_list has no binding expression, so it is located by id and placed in slot 2 for the
        // RecyclerView cast.
        sViewsWithIds.put(R.id.user_list, 2);
    }

    public UserListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        this.emptyView = (TextView) bindings[1];
        this.emptyView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean state_loadState_notFound = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AffiliateViewModel state = this.state;
        // Mask 7 covers all three causes: the observable changed, the state was set, or a full
        // rebind is due.
        if ((dirtyFlags & 7L) != 0L) {
            LoadState state_loadState = null;
            ObservableField loadState = null;
            if (state != null) {
                loadState = state.loadState;
            }
            // Registration runs on every pass with the current field, so replacing state moves
            // observation to the new model's loadState.
            updateRegistration(0, loadState);
            if (loadState != null) {
                state_loadState = (LoadState) loadState.get();
            }
            // A null state, field or value leaves notFound false, so the empty text is hidden.
            if (state_loadState != null) {
                state_loadState_notFound = state_loadState.notFound;
            }
            if ((dirtyFlags & 7) != 0) {
                if (state_loadState_notFound) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: notFound true gives 0 (View.VISIBLE); false gives 8 (View.GONE).
            this.emptyView.setVisibility(state_loadState_notFound ? 0 : 8);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only the loadState registration uses local id 0, so any other id is reported as no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField loadState = (ObservableField) object;
        // ObservableField.set reports fieldId 0. Only that marks bit 0 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(OpenNoticeViewModel openNoticeViewModel) {
        this.state = openNoticeViewModel;
        synchronized (this) {
            // Bit 1 falls in mask 7, so the next pass re-registers loadState and recomputes
            // visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
}
