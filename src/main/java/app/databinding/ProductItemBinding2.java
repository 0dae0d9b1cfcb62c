/*
 * Abstract binding for a product option row. Subclasses receive a ProductOptionModel and a
 * ClickPresenter through the two setters, keep them in mProduct and mAction, and expose the title
 * TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.presenter.ClickPresenter;
import app.model.item.ProductOptionModel;

public abstract class ProductItemBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView title;

  public ProductOptionModel mProduct;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProductItemBinding2(Object bindingComponent, View root, TextView title) {
    super(bindingComponent, root, 0);
    this.title = title;
  }

  public abstract void setProduct(ProductOptionModel product);

  public ClickPresenter mAction;

  public abstract void setAction(ClickPresenter action);

  /**
   * Inflates item_cart_product_option_switch and returns the binding the library creates for that
   * layout.
   */
  public static ProductItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_product_option_switch, root, attachToRoot, null);
  }
}
