/*
 * Abstract binding for a product row whose root is a LinearLayout, with a ProductModel and a
 * ClickPresenter as variables. The static inflate builds it from item_attached_product.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout root;

  public ProductModel model;

  public ClickPresenter viewModel;

  public LinearLayoutBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout) {
    // Zero observable slots: model and viewModel are plain fields, so their field changes cannot
    // trigger a rebind here.
    super(paramObject, paramView, 0);
    this.root = paramLinearLayout;
  }

  public abstract void setModel(ProductModel paramProductModel);

  public abstract void setViewModel(ClickPresenter paramClickPresenter);

  public static LinearLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The null argument means no custom DataBindingComponent is used; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_attached_product, root, attachToRoot, null);
  }
}
