/*
 * Binds an OrderProductModel to an order row that shows an image, name, quantity and price, with
 * the row's LinearLayout clickable. Each setter records a dirty bit and calls requestRebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits affect. Clicks reach onClick through the ClickHandler, and onClick passes the clicked
 * view's id to the current listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.presenter.ClickPresenter;
import app.common.ImageBindings;
import app.model.OrderProductModel;

import com.welsatec.marketplace.R;

import java.math.BigDecimal;

public final class OrderItemBinding2 extends ToggleBinding
  implements ClickHandler.Listener
{
  // 1: enabled, 2: detailModel, 4: listener, 8: full rebind
  public long dirtyFlags = -1L;
  
  public final ImageView imageView;
  
  public final TextView nameText;
  
  public final ClickHandler clickCallback;
  
  public final LinearLayout root;

  public Boolean enabled;

  public OrderProductModel detailModel;

  public ClickPresenter listener;

  public final TextView priceText;
  
  public final TextView quantityText;
  
  public OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view)
  {
    // mapBindings collects five views from the layout, and the private constructor reads them at
    // indexes 0 to 4.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null));
  }
  
  private OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, (LinearLayout)bindings[0]);
    root = container;
    imageView = ((ImageView)bindings[1]);
    imageView.setTag(null);
    nameText = ((TextView)bindings[2]);
    nameText.setTag(null);
    quantityText = ((TextView)bindings[3]);
    quantityText.setTag(null);
    priceText = ((TextView)bindings[4]);
    priceText.setTag(null);
    root.setTag(null);
    view.setTag(R.id.dataBinding, this);
    clickCallback = new ClickHandler(this, 1);
    synchronized (this)
    {
      // Setting only the full-rebind bit makes the first executeBindings run every branch, because
      // 8 falls inside mask 0xb, mask 0xa and the click-listener check.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Boolean enabled = this.enabled;
    OrderProductModel detailModel = this.detailModel;
    String preview = null;
    // Mask 0xb covers enabled, detailModel and full rebind, which are the inputs of the price. For
    // example, refreshState alone leaves flags at 1, so only setPrice runs and the image, name and
    // quantity keep their old values.
    long priceFlags = 0xbL & flags;
    BigDecimal totalPrice;
    String currencyCode;
    String name;
    String quantity;
    if (priceFlags != 0L)
    {
      if (detailModel != null)
      {
        totalPrice = detailModel.calculateTotalPrice();
        currencyCode = detailModel.currencyCode;
      }
      else
      {
        totalPrice = null;
        currencyCode = null;
      }
      // Image, name and quantity depend only on the model, so they are read under mask 0xa. With a
      // null model they become null, and the quantity text is built from 0 pieces.
      if ((flags & 0xaL) != 0L)
      {
        int piece;
        if (detailModel != null)
        {
          preview = detailModel.preview;
          name = detailModel.name;
          piece = detailModel.piece;
        }
        else
        {
          name = null;
          piece = 0;
        }
        quantity = quantityText.getResources().getString(R.string.pcs, Integer.valueOf(piece));
      }
      else
      {
        quantity = null;
        name = null;
      }
    }
    else
    {
      quantity = null;
      totalPrice = null;
      currencyCode = null;
      name = null;
    }
    if ((flags & 0xaL) != 0L)
    {
      ImageBindings.loadCropped(imageView, preview);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityText, quantity);
    }
    if (priceFlags != 0L) {
      ImageBindings.setPrice(priceText, totalPrice, currencyCode, enabled);
    }
    // A listener change sets bit 4, which updates no view; onClick reads the listener field at
    // click time.
    if ((flags & 8L) != 0L) {
      root.setOnClickListener(clickCallback);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returning false means no observed field change schedules a rebind, so updates come only
    // through the setters.
    return false;
  }
  
  @Override
  public final void onClick(int sourceId, View view)
  {
    // The listener is read when the click happens, so a null listener or a null view makes the
    // click do nothing. sourceId is not used.
    ClickPresenter listener = this.listener;
    if (listener != null && view != null)
    {
      view.getId();
      listener.onItemClick(view.getId());
    }
  }
  
  @Override
  public final void refreshState()
  {
    // Forces enabled to FALSE and marks bit 1, so the next rebind reformats only the price.
    enabled = Boolean.FALSE;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }
  
  @Override
  public final void setDetailModel(OrderProductModel detailModel)
  {
    this.detailModel = detailModel;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(46);
    requestRebind();
  }
  
  @Override
  public final void setListener(ClickPresenter listener)
  {
    this.listener = listener;
    synchronized (this)
    {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }
}
