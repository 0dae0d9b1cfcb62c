/*
 * Shows one product option row with a title, the product name, an empty-value text and a formatted
 * price. The setters record which input changed in dirtyFlags and request a rebind.
 * executeBindings reads the model, chooses texts and visibilities, and writes them to the views.
 * Clicks on the title go through clickListener to onClick, which passes the clicked view's id to
 * the bound presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.presenter.ClickPresenter;
import app.model.item.ProductOptionModel;
import app.model.item.ProductOptionValueModel;

import com.welsatec.marketplace.R;

public final class ProductItemViewBinding extends ProductItemBinding2 implements ClickHandler.Listener {

  public final TextView nameText;

  public final TextView emptyValueText;

  public final TextView priceText;
  public final ClickHandler clickListener;

  // 0x1: product set, 0x2: action set, 0x4: initial binding
  public long dirtyFlags = -1L;

  public ProductItemViewBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots and no id table: slot 0 is the root LinearLayout, and slots 1 to 4 are the name,
    // title, empty-value and price texts cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
  }

  private ProductItemViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2]);
    this.title.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.emptyValueText = (TextView) bindings[3];
    this.emptyValueText.setTag(null);
    this.priceText = (TextView) bindings[4];
    this.priceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Forwards title clicks to onClick; it is attached only on a pass with the initial-binding
    // bit.
    clickListener = new ClickHandler(this, 1);
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setAction(ClickPresenter action) {
    // The presenter is read only at click time, so bit 0x2 lies outside the 0x5 mask in
    // executeBindings and setting the action alone leaves the views untouched.
    this.mAction = action;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

  @Override
  public final void setProduct(ProductOptionModel product) {
    this.mProduct = product;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProductOptionModel product = mProduct;
    boolean productCurrentValueValueMissing = false;
    // Mask 0x5 covers a new product or the first pass. For example, flags of 0x2 alone skip every
    // view update.
    long productChanged = dirtyFlags & 0x5L;
    String productName;
    String productCurrencyCode;
    String productCurrentValueValue;
    Double productCurrentValuePrice;
    int emptyValueTextVisibility;
    int priceTextVisibility;

    if (productChanged != 0L) {
      ProductOptionValueModel productCurrentValue;
      if (product != null) {
        productName = product.name;
        productCurrencyCode = product.currencyCode;
        productCurrentValue = product.currentProductOptionValue;
      } else {
        productCurrentValue = null;
        productName = null;
        productCurrencyCode = null;
      }

      boolean productCurrentValueSelected;
      if (productCurrentValue != null) {
        productCurrentValueSelected = productCurrentValue.isValueEmpty;
        productCurrentValueValue = productCurrentValue.value;
        productCurrentValuePrice = productCurrentValue.price;
      } else {
        productCurrentValuePrice = null;
        productCurrentValueValue = null;
        // A null product or null current value hides the empty-value text and leaves the name
        // null. With its null price it also hides the price text.
        productCurrentValueSelected = false;
      }
      if (productChanged != 0L) {
        if (productCurrentValueSelected) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      emptyValueTextVisibility = ((productCurrentValueSelected) ? (View.VISIBLE) : (View.GONE));

      boolean valueMissing = productCurrentValueValue == null;
      boolean priceMissing = productCurrentValuePrice == null;
      if ((dirtyFlags & 0x5L) != 0L) {
        if (valueMissing) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (priceMissing) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // The price text shows only when the current value has a price: a price of 12.5 makes it
      // VISIBLE, and null makes it GONE.
      priceTextVisibility = ((priceMissing) ? (View.GONE) : (View.VISIBLE));
      productCurrentValueValueMissing = valueMissing;
    } else {
      productCurrentValuePrice = null;
      productName = null;
      productCurrencyCode = null;
      productCurrentValueValue = null;
      priceTextVisibility = 0;
      emptyValueTextVisibility = 0;
    }

    // Fall back to the product name when the selected option has no value
    long titleChanged = 0x5L & dirtyFlags;
    if (titleChanged != 0L) {
      // Example: value null and name "Size" gives the title "Size"; value "XL" keeps "XL".
      if (productCurrentValueValueMissing) {
        productCurrentValueValue = productName;
      }
    } else {
      productCurrentValueValue = null;
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      this.title.setOnClickListener(clickListener);
    }
    if (titleChanged != 0L) {
      TextViewBindingAdapter.setText(this.title, productCurrentValueValue);
      TextViewBindingAdapter.setText(this.nameText, productName);
      this.emptyValueText.setVisibility(emptyValueTextVisibility);
      this.priceText.setVisibility(priceTextVisibility);
      // Runs after the visibility is set, including when the price is null; the price, the
      // currency code and a null last argument all go to ImageBindings.setPrice.
      ImageBindings.setPrice(this.priceText, productCurrentValuePrice, productCurrencyCode, null);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ClickPresenter action = mAction;
    // Clicks are dropped until a presenter is set, and the presenter receives only the clicked
    // view's id, not the product.
    if (action != null && view != null) {
      action.onItemClick(view.getId());
    }
  }
}
