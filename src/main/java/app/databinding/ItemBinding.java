/*
 * Abstract data-binding base for the item_category layout. It carries a CategoryModel and a
 * ClickPresenter for a subclass to bind, and inflate builds an instance from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.presenter.ClickPresenter;
import app.model.CategoryModel;

public abstract class ItemBinding
  extends ViewDataBinding
{
  public static final int ZERO = 0;
  public CategoryModel item;
  public ClickPresenter listener;
  /** The category-row impl's names for its bound category and listener. */
  public CategoryModel mItem;
  public ClickPresenter mListener;
  
  public ItemBinding(Object bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
  }
  
  public abstract void setItem(CategoryModel item);
  
  public abstract void setListener(ClickPresenter listener);

  /**
   * Inflates R.layout.item_category with a null binding component. The inflated view joins root
   * only when attachToRoot is true.
   */
  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, null);
  }
}
