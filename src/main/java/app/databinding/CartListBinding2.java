/*
 * Binds a list screen's pull-to-refresh layout and its empty-state text to the load state held by
 * a ShopViewModel. setList stores the model and marks it dirty, and requestRebind schedules
 * executeBindings. That pass reads list.loadState, subscribes to it and pushes its isLoading and
 * isEmpty values into the spinner and the text's visibility. Later changes to that field come back
 * through onFieldChange, which sets a dirty bit so the next pass rereads it. A pull gesture
 * reaches onRefresh through the RefreshHandler built in the constructor, which queues a load
 * request for the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account2.RequestTask;
import app.account2.AuthManager;
import callback.RefreshHandler;
import app.chat.ChatActionDispatcher;
import app.model.bookmark.LoadState;
import app.order.ShopLoader;
import app.order.ShopViewModel;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

public final class CartListBinding2 extends BaseListBinding implements RefreshHandler.Listener {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  // isDirty flag value
  public long mDirtyFlags = -1L;
  /**
   * Dirty bits used by this class: 0x1 means loadState changed, 0x2 means the model was replaced,
   * and 0x4 means full rebind. 0x8 and 0x10 are only ever set in the local copy inside
   * executeBindings.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final android.widget.TextView mboundView2;
  public final RefreshHandler mCallback48;
  public ShopViewModel mList;

  static {
    // cart_list has an id but no bound expression, so mapBindings puts it in slot 3 of the 4-slot
    // array, and the superclass receives it as the RecyclerView.
    viewsWithIds.put(R.id.cart_list, 3);
  }

  public CartListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewsWithIds));
  }

  private CartListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.refreshLayout = (SwipeRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback48 = new RefreshHandler(this);
    // invalidate all
    synchronized(this) {
      // 4L is the full-rebind bit alone. The first pass therefore both reads loadState and
      // attaches the refresh listener.
      mDirtyFlags = 4L;
    }
    // then we allow binding to actually start updating
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock. A change reported while this pass runs
    // sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShopViewModel list = mList;
    boolean listLoadStateIsLoading = false;
    int listLoadStateIsEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.ObservableField listLoadState = null;
        LoadState listLoadStateGet = null;
        boolean listLoadStateIsEmpty = false;

        if (list != null) {
            // read list.loadState
            listLoadState = list.loadState;
        }
        // Points observer slot 0 at the current field, so swapping the model moves the
        // subscription; onFieldChange then receives that field's changes as localFieldId 0.
        updateRegistration(0, listLoadState);
        if (listLoadState != null) {
            // read list.loadState.get()
            listLoadStateGet = (LoadState) listLoadState.get();
        }
        // With no model, no field or a null value, both flags stay false: the spinner stops and
        // the empty text is GONE. Example: isLoading true and isEmpty false give a spinning layout
        // with hidden text.
        if (listLoadStateGet != null) {
            // read list.loadState.get().isLoading
            listLoadStateIsLoading = listLoadStateGet.isLoading;
            // read list.loadState.get().isEmpty
            listLoadStateIsEmpty = listLoadStateGet.isEmpty;
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(listLoadStateIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read list.loadState.get().isEmpty ? View.VISIBLE : View.GONE
        listLoadStateIsEmptyViewVISIBLEViewGONE = listLoadStateIsEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Attached only on a full rebind, because the handler object is final and never changes.
        this.refreshLayout.setOnRefreshListener(this.mCallback48);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.refreshLayout.setRefreshing(listLoadStateIsLoading);
        this.mboundView2.setVisibility(listLoadStateIsEmptyViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void onRefresh() {
    ShopViewModel list = mList;
    final boolean listJavaLangObjectNull;
    listJavaLangObjectNull = (list) != (null);
    // Without a list model a pull does nothing. Otherwise a new AffiliateLoader for this list is
    // queued on App.authManager. The spinner itself follows loadState on the next pass, not this
    // call.
    if (listJavaLangObjectNull) {
        AuthManager queue = App.authManager;
        // The current model and 0 go into a new ShopLoader; the loader and the shared dispatcher
        // instance form one RequestTask on the queue.
        ShopLoader loader = new ShopLoader(list, 0);
        ChatActionDispatcher dispatcher = ChatActionDispatcher.INSTANCE;
        queue.enqueue(new RequestTask(loader, dispatcher));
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
            return onChangeListLoadState((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListLoadState(androidx.databinding.ObservableField ListLoadState, int fieldId) {
    // Field id 0 is the notification an ObservableField sends when its whole value is set.
    // Returning true tells the caller a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setList(ShopViewModel List) {
    this.mList = List;
    synchronized(this) {
        // 0x2 falls inside mask 0x7, so the next pass reads the new model's loadState and
        // re-subscribes slot 0 to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }
}
