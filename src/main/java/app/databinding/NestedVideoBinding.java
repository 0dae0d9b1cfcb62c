/*
 * Abstract binding for a LinearLayout container that holds a NestedVideoRecyclerView, with a
 * ProductViewModel presenter that subclasses set through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.presenter.video.ProductViewModel;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

public abstract class NestedVideoBinding extends ViewDataBinding {
  public final LinearLayout container;

  public ProductViewModel presenter;

  public final NestedVideoRecyclerView videoList;

  public NestedVideoBinding(Object paramObject, View paramView, NestedVideoRecyclerView paramNestedVideoRecyclerView, LinearLayout paramLinearLayout) {
    // Reserves three local observable slots for subclass registrations.
    super(paramObject, paramView, 3);
    this.videoList = paramNestedVideoRecyclerView;
    this.container = paramLinearLayout;
  }

  public abstract void setPresenter(ProductViewModel params);
}
