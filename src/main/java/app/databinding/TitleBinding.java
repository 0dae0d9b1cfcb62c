package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.OrderProductOptionModel;

/**
 * Holds no views and reserves no observable slots; subclasses find their own views.
 */
public abstract class TitleBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public OrderProductOptionModel mTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setTitle(OrderProductOptionModel title);

}
