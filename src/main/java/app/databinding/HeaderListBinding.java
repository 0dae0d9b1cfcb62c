/*
 * Binds a layout of a LinearLayout root, a header TextView and a list RecyclerView, and has no
 * variables or observables. The constructor hands the mapped views to the base class and queues
 * one rebind. executeBindings then only clears the dirty flag, and onFieldChange never reports a
 * change.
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

public final class HeaderListBinding extends HeaderListBindingBase {
  /**
   * The header and list ids map to slots 1 and 2; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public HeaderListBinding(DataBindingComponent paramf, View paramView) {
    this(paramf, paramView, ViewDataBinding.mapBindings(paramf, paramView, 3, sViewsWithIds));
  }

  // Receives the mapped views so the layout is mapped only once.
  private HeaderListBinding(DataBindingComponent paramf, View paramView, Object[] bindings) {
    super(paramf, paramView, (TextView)bindings[1], (RecyclerView)bindings[2]);
    ((LinearLayout)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 marks the first bind; hasPendingBindings stays true until executeBindings clears
      // it.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.list, 2);
  }
}
