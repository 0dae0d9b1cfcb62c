/*
 * Abstract binding for a title TextView and a RecyclerView, with ClickPresenter variables that
 * subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ClickPresenter;

public abstract class TextRecyclerListBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  
  public final RecyclerView listView;

  public final TextView titleView;

  public ClickPresenter viewModel;

  /**
   * A separate field from viewModel; the constructor sets neither, and setViewModel is left to
   * subclasses.
   */
  public ClickPresenter mViewModel;

  public TextRecyclerListBinding(Object paramObject, View paramView, TextView paramTextView, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, NO_ID);
    this.titleView = paramTextView;
    this.listView = paramRecyclerView;
  }

  public abstract void setViewModel(ClickPresenter paramClickPresenter);
}
