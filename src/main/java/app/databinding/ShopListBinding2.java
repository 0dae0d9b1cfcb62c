/*
 * Binds a grid screen's empty-state text to the load state of an OpenListViewModel. setGrid stores
 * the model and marks it dirty, and executeBindings then reads grid.loadState, subscribes to it in
 * slot 0 and shows the text only when the current state reports isEmpty. Later changes to that
 * field come back through onFieldChange, which sets a dirty bit so the next pass rereads it. The
 * RecyclerView is handed to the superclass and is not driven here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.bookmark.LoadState;
import app.ui.viewmodel.OpenListViewModel;

import com.welsatec.marketplace.R;

public final class ShopListBinding2 extends BaseGridBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  // isDirty flag value
  public long mDirtyFlags = -1L;
  public final android.widget.TextView mboundView2;
  public OpenListViewModel mGrid;

  static {
    // shop_list has an id but no expression, so it lands in slot 2 of the 3-slot array and goes to
    // the superclass as the RecyclerView.
    viewsWithIds.put(R.id.shop_list, 2);
  }

  public ShopListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewsWithIds));
  }

  private ShopListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[1];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidate all
    synchronized(this) {
      // 0x4 is the full-rebind bit. Together with 0x1 (loadState changed) and 0x2 (model replaced)
      // it forms the 0x7 mask tested in executeBindings.
      mDirtyFlags = 4L;
    }
    // then we allow binding to actually start updating
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags together under the lock, so a change during the pass triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OpenListViewModel grid = mGrid;
    int gridLoadStateIsEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.ObservableField gridLoadState = null;
        LoadState gridLoadStateGet = null;
        boolean gridLoadStateIsEmpty = false;

        if (grid != null) {
            // read grid.loadState
            gridLoadState = grid.loadState;
        }
        updateRegistration(0, gridLoadState);
        if (gridLoadState != null) {
            // read grid.loadState.get()
            gridLoadStateGet = (LoadState) gridLoadState.get();
        }
        // No model, no field or a null value leaves isEmpty false, so the text is GONE; a state
        // with isEmpty true makes it VISIBLE.
        if (gridLoadStateGet != null) {
            // read grid.loadState.get().isEmpty
            gridLoadStateIsEmpty = gridLoadStateGet.isEmpty;
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(gridLoadStateIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read grid.loadState.get().isEmpty ? View.VISIBLE : View.GONE
        gridLoadStateIsEmptyViewVISIBLEViewGONE = gridLoadStateIsEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView2.setVisibility(gridLoadStateIsEmptyViewVISIBLEViewGONE);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeGridLoadState((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGridLoadState(androidx.databinding.ObservableField GridLoadState, int fieldId) {
    // Only the whole-value notification, fieldId 0, marks the load state dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setGrid(OpenListViewModel Grid) {
    this.mGrid = Grid;
    synchronized(this) {
        // Setting 0x2 makes the next pass read the new model's loadState and move the slot-0
        // subscription to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    requestRebind();
  }
}
