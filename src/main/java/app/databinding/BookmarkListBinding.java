/*
 * Binds a bookmark list screen made of a root layout, an empty-state TextView and a RecyclerView,
 * driven by the PostViewModel held in RecyclerBinding. Setting the view model, or a change in its
 * loadState field, sets a bit in dirtyFlags and requests a rebind. executeBindings then reads
 * loadState and shows emptyView only when the state reports notFound. dirtyFlags is shared by the
 * setter, the field callback and the bind pass, and every access to it is synchronized.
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

import app.model.bookmark.LoadState;
import app.post.PostViewModel;
import com.welsatec.marketplace.R;

public final class BookmarkListBinding extends RecyclerBinding {
  /**
   * Maps the header and bookmark_list ids to slots 2 and 3 of the four-slot array, after the root
   * and emptyView in slots 0 and 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final TextView emptyView;

  /**
   * Bit 0x1 marks a loadState change, 0x2 a new view model and 0x4 the first bind; -1 covers every
   * bit until the constructor narrows it.
   */
  public long dirtyFlags = -1L;

  public BookmarkListBinding(DataBindingComponent paramf, View paramView) {
    this(paramf, paramView, ViewDataBinding.mapBindings(paramf, paramView, 4, sViewsWithIds));
  }

  // Receives the mapped views so the layout is mapped only once.
  private BookmarkListBinding(DataBindingComponent paramf, View paramView, Object[] bindings) {
    // The RecyclerView from slot 3 goes to the base class; the root and emptyView from slots 0 and
    // 1 are handled here.
    super(paramf, paramView, (RecyclerView)bindings[3]);
    RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
    TextView textView = (TextView)bindings[1];
    relativeLayout.setTag(null);
    this.emptyView = textView;
    this.emptyView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Only the first-bind bit is pending, yet it lies inside the 0x7 mask, so the first
      // executeBindings still sets emptyView.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long l2;
    synchronized (this) {
      l2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    PostViewModel postViewModel = this.viewModel;
    int i = 0;
    // Example: loadState.notFound true gives i = 0 (View.VISIBLE); false, a null view model or a
    // null state gives 8 (View.GONE), which hides the empty view.
    long l1 = l2 & 0x7L;
    if (l1 != 0L) {
      LoadState loadState = null;
      ObservableField loadStateField;
      boolean bool;
      if (postViewModel != null) {
        loadStateField = postViewModel.loadState;
      } else {
        loadStateField = null;
      } 
      // Registers the field in slot 0 so its changes reach onFieldChange with id 0; a null field
      // drops any earlier registration.
      updateRegistration(0, loadStateField);
      if (loadStateField != null)
        loadState = (LoadState)loadStateField.get(); 
      if (loadState != null) {
        bool = loadState.notFound;
      } else {
        bool = false;
      } 
      if (l1 != 0L) {
        if (bool) {
          l2 |= 0x10L;
        } else {
          l2 |= 0x8L;
        } 
      } 
      if (!bool)
        i = 8; 
    } 
    if ((l2 & 0x7L) != 0L)
      this.emptyView.setVisibility(i); 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    if (paramInt1 != 0)
      return false; 
    // Property id 0 is what an ObservableField reports on set, so only that case becomes the
    // loadState bit.
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return bool;
  }

  @Override
  public final void setViewModel(PostViewModel paramPostViewModel) {
    this.viewModel = paramPostViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(9);
    requestRebind();
  }

  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.bookmark_list, 3);
  }
}
