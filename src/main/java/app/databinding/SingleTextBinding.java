/*
 * Binds a layout whose root is a single TextView, passed to OptionValueBinding as valueView. It
 * has no variables, so executeBindings only clears the flag the constructor queued, and
 * onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

public final class SingleTextBinding extends OptionValueBinding {
  public long dirtyFlags = -1L;

  public SingleTextBinding(DataBindingComponent paramf, View paramView) {
    // One slot and no id map, so slot 0 is the root TextView itself.
    super(paramf, paramView, (TextView)ViewDataBinding.mapBindings(paramf, paramView, 1, null)[0]);
    this.valueView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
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
}
