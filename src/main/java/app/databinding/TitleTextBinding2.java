/*
 * Binds a title string held by ItemTitleBinding to a single TextView. setTitle stores the string,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the
 * lock and writes the title into titleText. No observables are registered, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding2 extends ItemTitleBinding {

  // Dirty bits: 0x1 title, 0x2 initial bind
  public long mDirtyFlags = -1L;

  public final TextView titleText;

  public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
    // The array has two slots: the LinearLayout root in 0 and titleText in 1. Null means there are
    // no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
  }

  private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (LinearLayout) bindings[0]
    );
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.root.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Starting at 0x2 makes the first pass write the text, since 0x3 contains it.
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String title = this.title;

    // Runs for a new title or the initial bind. A null title is passed to TextViewBindingAdapter.setText
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(titleText, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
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
  public final void setTitle(String titleStatsView) {
    this.title = titleStatsView;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }
}
