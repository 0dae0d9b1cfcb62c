/*
 * Binds an ActionItem to a toolbar button: the item's observable label feeds the icon view, and a
 * click on a view with id close pops the top screen. The label field is observed under local id 0,
 * so setting a new label sets bit 0x1 and the icon is refreshed on the next pass. The button's
 * click listener is attached on the first pass and routes to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.chat.ActionItem;
import app.common.ImageBindings;
import app.routing.PopRoute;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

public final class ToolbarCloseBinding extends ImageButtonBaseBinding implements ClickHandler.Listener {

  public final ImageView closeIcon;
  public final ClickHandler clickListener;
  public ActionItem mItem;

  // 0x1: item.label changed, 0x2: item set, 0x4: initial binding
  public long dirtyFlags = -1L;

  public ToolbarCloseBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots and no id table: slot 0 is the root RelativeLayout, slot 1 is the icon, and slot
    // 2 is the button passed to the superclass as actionButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private ToolbarCloseBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageButton) bindings[2]);
    this.actionButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.closeIcon = (ImageView) bindings[1];
    this.closeIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new ClickHandler(this, 1);
    synchronized (this) {
      // The first-pass bit falls inside the 0x7 mask, so the first pass attaches the listener and
      // hands the icon a null label if no item is set yet.
      dirtyFlags = 4L;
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
  public final void setItem(ActionItem item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local id 0, the item's label, is observed. ObservableField reports a set with field id
    // 0, and returning true has the library schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    ObservableField itemLabel = (ObservableField) object;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ActionItem item = mItem;
    String itemLabelGet = null;
    long labelChanged = 0x7L & dirtyFlags;

    if (labelChanged != 0L) {
      ObservableField itemLabel;
      if (item != null) {
        itemLabel = item.label;
      } else {
        itemLabel = null;
      }
      // Moves observation to the current item's label, or drops it when the item is null.
      updateRegistration(0, itemLabel);

      if (itemLabel != null) {
        itemLabelGet = (String) itemLabel.get();
      }
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      this.actionButton.setOnClickListener(clickListener);
    }
    if (labelChanged != 0L) {
      // The label string, null when there is no item or no label, is passed with the icon view to
      // ImageBindings.loadImageDirect.
      ImageBindings.loadImageDirect(this.closeIcon, itemLabelGet);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ActionItem item = mItem;
    // Clicks are ignored until an item is bound; only a view with id close posts a route that
    // closes the screen on top of the stack.
    if (item != null && view != null) {
      int id = view.getId();
      if (id == R.id.close) {
        String canonicalName = MainActivity.class.getCanonicalName();
        PopRoute.Builder builder = new PopRoute.Builder(canonicalName);
        // The route carries MainActivity's canonical name and the tag of the current top stack
        // entry; it is appended to LiveDataCache rather than run here.
        builder.tag = NavigationStack.peekEntry().tag;
        LiveDataCache.appendEntry(builder.build());
      }
    }
  }
}
