/*
 * Abstract data-binding base for the item_small_product layout that wraps its LinearLayout
 * container. It carries a Boolean flag, a ProductModel and a ClickPresenter, which a subclass
 * stores and binds through the three abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.presenter.ClickPresenter;
import app.model.item.ProductModel;

public abstract class LinearBinding
  extends ViewDataBinding
{
  public static final int ZERO = 0;
  public final LinearLayout container;
  public Boolean flag;
  public ProductModel item;
  public ClickPresenter listener;
  
  public LinearBinding(Object bindingComponent, View view, LinearLayout container)
  {
    super(bindingComponent, view, 0);
    this.container = container;
  }
  
  public abstract void setFlag(Boolean flag);
  
  public abstract void setItem(ProductModel item);
  
  public abstract void setListener(ClickPresenter listener);

  /**
   * Inflates R.layout.item_small_product with a null binding component. The inflated view joins
   * root only when attachToRoot is true.
   */
  public static LinearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_product, root, attachToRoot, null);
  }
}
