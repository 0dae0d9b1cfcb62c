/*
 * Concrete binding for the header-and-list layout that maps the header and list views and binds no
 * data. The constructor sets one pending bit so that a first pass runs, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

public final class HeaderListFragmentBinding extends HeaderListBinding2 {

  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    // The ids header and list fill slots 1 and 2 of the mapped array; slot 0 holds the
    // LinearLayout whose tag is cleared.
    idToIndex.put(R.id.header, 1);
    idToIndex.put(R.id.list, 2);
  }

  public long dirtyFlags = -1L;

  public HeaderListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, idToIndex));
  }

  private HeaderListFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever needs a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to bind, a pass only clears the pending bit, and hasPendingBindings then
      // returns false.
      dirtyFlags = 0L;
      return;
    }
  }
}
