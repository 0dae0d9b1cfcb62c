/*
 * Abstract base that pairs a title TextView with a RecyclerView; subclasses implement bindData,
 * which PostListBinding leaves empty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final TextView titleView;

  public TextRecyclerBinding(Object paramObject, View paramView, TextView paramTextView, RecyclerView paramRecyclerView) {
    // No observable slots are reserved.
    super(paramObject, paramView, 0);
    this.titleView = paramTextView;
    this.listView = paramRecyclerView;
  }

  public abstract void bindData();
}
