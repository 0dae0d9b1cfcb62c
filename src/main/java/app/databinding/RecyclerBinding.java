/*
 * Abstract base that pairs a RecyclerView with a PostViewModel; BookmarkListBinding extends it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.post.PostViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public PostViewModel viewModel;

  public RecyclerBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView) {
    // One observable slot, which BookmarkListBinding fills with the view model's loadState.
    super(paramObject, paramView, 1);
    this.recyclerView = paramRecyclerView;
  }

  public abstract void setViewModel(PostViewModel params);
}
