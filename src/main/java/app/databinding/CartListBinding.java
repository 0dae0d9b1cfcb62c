/*
 * Binds an order list view model to a pull-to-refresh list screen, where the load state drives the
 * refresh spinner and the empty text. setItem and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * the state into the views. A pull gesture goes through refreshListener to onRefresh, which queues
 * a load request for the bound item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.RefreshHandler;
import app.chat.ChatActionDispatcher;
import app.order.OrderListViewModel;
import app.order.OrderLoadAction;
import app.model.bookmark.LoadState;
import app.account2.RequestTask;
import app.account2.AuthManager;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

public final class CartListBinding extends RecyclerBaseBinding implements RefreshHandler.Listener {

  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    // mapBindings puts the view with id cart_list into slot 3 of the bindings array, and the
    // constructor hands that slot to the superclass as its RecyclerView.
    idToIndex.put(R.id.cart_list, 3);
  }

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;
  /**
   * Forwards the layout's swipe gesture to onRefresh; it is attached only on a pass that carries
   * the initial-binding bit.
   */
  public final RefreshHandler refreshListener;

  // 0x1: item.loadState changed, 0x2: item set, 0x4: initial binding
  public long dirtyFlags = -1L;

  public CartListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, idToIndex));
  }

  private CartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.refreshLayout = (SwipeRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.emptyText = (TextView) bindings[2];
    this.emptyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    refreshListener = new RefreshHandler(this);
    synchronized (this) {
      // Only the initial-binding bit is set, and it falls inside the 0x7 mask, so the first pass
      // attaches the listener and also reads the load state, even with no item.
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
  public final void setItem(OrderListViewModel item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local field 0 is the item's loadState registered in executeBindings. ObservableField reports
    // a set with field id 0, and returning true has the library schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    ObservableField itemLoadState = (ObservableField) object;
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
      // Copying and clearing under the lock means a change that arrives while views are updated
      // sets fresh bits and causes another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean swipeRefreshLayoutRefreshing = false;
    int emptyTextVisibility;
    OrderListViewModel item = mItem;
    long loadStateChanged = dirtyFlags & 0x7L;

    if (loadStateChanged != 0L) {
      LoadState itemLoadStateValue = null;
      ObservableField itemLoadState;
      if (item != null) {
        itemLoadState = item.loadState;
      } else {
        itemLoadState = null;
      }
      // Moves observation to the current item's loadState, or drops it for a null item, so later
      // changes come back through onFieldChange.
      updateRegistration(0, itemLoadState);

      if (itemLoadState != null) {
        itemLoadStateValue = (LoadState) itemLoadState.get();
      }

      boolean swipeRefreshLayoutEmpty;
      if (itemLoadStateValue != null) {
        swipeRefreshLayoutEmpty = itemLoadStateValue.empty;
        swipeRefreshLayoutRefreshing = itemLoadStateValue.refresh;
      } else {
        // A null item or null state counts as not empty and not refreshing. For example, a state
        // with empty=true and refresh=false shows the empty text and stops the spinner.
        swipeRefreshLayoutEmpty = false;
        swipeRefreshLayoutRefreshing = false;
      }
      if (loadStateChanged != 0L) {
        if (swipeRefreshLayoutEmpty) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      emptyTextVisibility = ((swipeRefreshLayoutEmpty) ? (View.VISIBLE) : (View.GONE));
    } else {
      // Placeholder only: the views are written below under the same 0x7 mask, which always takes
      // the branch above.
      emptyTextVisibility = 0;
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      this.refreshLayout.setOnRefreshListener(this.refreshListener);
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      this.refreshLayout.setRefreshing(swipeRefreshLayoutRefreshing);
      this.emptyText.setVisibility(emptyTextVisibility);
    }
  }

  @Override
  public final void onRefresh() {
    // Does nothing until an item is bound; otherwise it queues an OrderLoadAction for that item on
    // App.authManager, with the shared dispatcher as callback.
    OrderListViewModel item = mItem;
    if (item != null) {
      AuthManager taskQueue = App.authManager;
      OrderLoadAction loadAction = new OrderLoadAction(item, 1);
      ChatActionDispatcher defaultCallback = ChatActionDispatcher.INSTANCE;
      taskQueue.enqueue(new RequestTask(loadAction, defaultCallback));
    }
  }
}
