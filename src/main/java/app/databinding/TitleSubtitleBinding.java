/*
 * Shows an order product option as a name text and a value text. setTitle stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings then copies getName and getValue into the two
 * views. The constructor's bit 0x2 makes the first pass write them even before a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.OrderProductOptionModel;

import com.welsatec.marketplace.R;

public final class TitleSubtitleBinding extends TitleBinding {

  public final TextView nameText;

  public final TextView valueText;

  // 0x1: title set, 0x2: initial binding
  public long dirtyFlags = -1L;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots and no id table: slot 0 is the root LinearLayout, and slots 1 and 2 are the name
    // and value texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.valueText = (TextView) bindings[2];
    this.valueText.setTag(null);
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
  public final void setTitle(OrderProductOptionModel title) {
    this.mTitle = title;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OrderProductOptionModel title = mTitle;
    String titleName = null;
    long titleChanged = dirtyFlags & 0x3L;
    String titleValue;

    // Mask 0x3 is a new model or the first pass. With a null model both texts are set to null, for
    // example on the first pass before setTitle is called.
    if (titleChanged != 0L && title != null) {
      titleName = title.getName();
      titleValue = title.getValue();
    } else {
      titleValue = null;
    }
    if (titleChanged != 0L) {
      TextViewBindingAdapter.setText(this.nameText, titleName);
      TextViewBindingAdapter.setText(this.valueText, titleValue);
    }
  }
}
