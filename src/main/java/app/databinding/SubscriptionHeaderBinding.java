/*
 * Binds a user list view model to a screen with a header title and a text shown when the list is
 * empty. Two observable fields of the model are watched: name under local id 0 and loadState under
 * local id 1, and each sets its own dirty bit through onFieldChange. executeBindings re-reads only
 * the fields whose bits, or the model or first-pass bits, are set, and writes the header text and
 * the visibility separately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.bookmark.LoadState;
import app.subscription.UserListViewModel;

import com.welsatec.marketplace.R;

public final class SubscriptionHeaderBinding extends SubscriptionListBinding {

  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    // The ids header and subscription_list fill slots 3 and 4, and slot 4 is passed to the
    // superclass as its RecyclerView.
    idToIndex.put(R.id.header, 3);
    idToIndex.put(R.id.subscription_list, 4);
  }

  public final TextView headerText;

  public final TextView subscriptionText;

  // 0x1: subscription.name changed, 0x2: subscription.loadState changed,
  // 0x4: subscription set, 0x8: initial binding
  public long dirtyFlags = -1L;

  public SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, idToIndex));
  }

  private SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[4]);
    LinearLayout header = (LinearLayout) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    this.headerText = (TextView) bindings[1];
    this.headerText.setTag(null);
    this.subscriptionText = (TextView) bindings[2];
    this.subscriptionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // The first-pass bit lies inside both the 0xd and 0xe masks, so the first pass writes both
      // the header text and the visibility.
      dirtyFlags = 8L;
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
  public final void setSubscription(UserListViewModel subscription) {
    this.mSubscription = subscription;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local id 1 is the loadState field and local id 0 is the name field, matching the
    // updateRegistration calls in executeBindings. ObservableField reports a set with field id 0.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      ObservableField subscriptionLoadState = (ObservableField) object;
      if (fieldId == 0) {
        synchronized (this) {
          dirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    ObservableField subscriptionName = (ObservableField) object;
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
      // Copying and clearing under the lock means a change that arrives during this pass sets new
      // bits and causes another pass.
      this.dirtyFlags = 0L;
    }
    UserListViewModel subscription = mSubscription;
    int subscriptionTextVisibility = 0;
    LoadState subscriptionLoadStateValue = null;
    String subscriptionNameGet = null;

    if ((dirtyFlags & 0xfL) != 0L) {
      // Mask 0xd is a name change, a new model or the first pass; a load-state change alone (0x2)
      // leaves the header text as it is.
      if ((dirtyFlags & 0xdL) != 0L) {
        ObservableField subscriptionName;
        if (subscription != null) {
          subscriptionName = subscription.name;
        } else {
          subscriptionName = null;
        }
        // Points the name observer at the current model's field, or removes it for a null model.
        updateRegistration(0, subscriptionName);

        if (subscriptionName != null) {
          subscriptionNameGet = (String) subscriptionName.get();
        } else {
          subscriptionNameGet = null;
        }
      } else {
        subscriptionNameGet = null;
      }
      // Mask 0xe is a load-state change, a new model or the first pass. For example, a name change
      // alone (0x1) skips this block and the visibility write.
      long loadStateChanged = dirtyFlags & 0xeL;
      if (loadStateChanged != 0L) {
        ObservableField subscriptionLoadState;
        if (subscription != null) {
          subscriptionLoadState = subscription.loadState;
        } else {
          subscriptionLoadState = null;
        }
        updateRegistration(1, subscriptionLoadState);

        if (subscriptionLoadState != null) {
          subscriptionLoadStateValue = (LoadState) subscriptionLoadState.get();
        }

        boolean loadStateEmpty;
        if (subscriptionLoadStateValue != null) {
          loadStateEmpty = subscriptionLoadStateValue.empty;
        } else {
          // A null model or null state counts as not empty, so subscriptionText is GONE.
          loadStateEmpty = false;
        }
        if (loadStateChanged != 0L) {
          if (loadStateEmpty) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        subscriptionTextVisibility = ((loadStateEmpty) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      // Sets null when there is no model or no name value.
      TextViewBindingAdapter.setText(this.headerText, subscriptionNameGet);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      this.subscriptionText.setVisibility(subscriptionTextVisibility);
    }
  }
}
