/*
 * Binding for a layout whose only mapped view is a MediaRecyclerView, which is passed to the
 * superclass; it binds no data. The constructor sets one pending bit and requests a rebind, and
 * executeBindings only clears that bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;

public final class MediaListBinding extends MediaRecyclerBaseBinding {

  public long dirtyFlags = -1L;

  public MediaListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (MediaRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]);
    this.mediaList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
    }
  }
}
