/*
 * Binds a post list layout: a CoordinatorLayout root, a hashtag TextView passed up as titleView
 * and a post_list RecyclerView passed up as listView. It declares no variables or observables.
 * After the one rebind the constructor queues, executeBindings only clears the dirty flag and
 * bindData does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

public final class PostListBinding extends TextRecyclerBinding {
  /**
   * The hashtag and post_list ids map to slots 1 and 2; slot 0 is the root CoordinatorLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public PostListBinding(DataBindingComponent paramf, View paramView) {
    this(paramf, paramView, ViewDataBinding.mapBindings(paramf, paramView, 3, sViewsWithIds));
  }

  // Receives the mapped views so the layout is mapped only once.
  private PostListBinding(DataBindingComponent paramf, View paramView, Object[] bindings) {
    super(paramf, paramView, (TextView)bindings[1], (RecyclerView)bindings[2]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Marks the first bind; the queued rebind clears it.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final void bindData() {}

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
    // Always false, because TextRecyclerBinding reserves no observable slots.
    return false;
  }

  static {
    sViewsWithIds.put(R.id.hashtag, 1);
    sViewsWithIds.put(R.id.post_list, 2);
  }
}
