/*
 * Abstract binding for an order product option text row; it keeps the bound
 * OrderProductOptionModel in mTitle and observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.OrderProductOptionModel;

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

  /**
   * Inflates item_order_product_option_text and returns the binding the library builds for it.
   */
  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product_option_text, root, attachToRoot, null);
  }
}
