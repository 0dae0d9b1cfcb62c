/*
 * Binds a ShopModel to a shop card that shows its logo, name and a verified badge, with the card's
 * LinearLayout clickable. Setters mark dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock and refreshes the views when a model change or a full rebind is
 * pending.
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
import app.model.ShopModel;

import com.welsatec.marketplace.R;

public final class ProductCardBinding2 extends LinearContainerBinding
  implements ClickHandler.Listener
{
  // 1: detailModel, 2: listener, 4: full rebind
  public long dirtyFlags = -1L;
  
  public final ImageView imageView;
  
  public final ClickHandler clickCallback;
  
  public final LinearLayout root;

  public ShopModel detailModel;

  public ClickPresenter listener;

  public final TextView titleText;
  
  public final ImageView verifiedView;
  
  public ProductCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view)
  {
    // Four views are mapped and read at indexes 0 to 3 as the root, the logo image, the title and
    // the badge.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null));
  }
  
  private ProductCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, (LinearLayout)bindings[0]);
    root = container;
    imageView = ((ImageView)bindings[1]);
    imageView.setTag(null);
    titleText = ((TextView)bindings[2]);
    titleText.setTag(null);
    verifiedView = ((ImageView)bindings[3]);
    verifiedView.setTag(null);
    root.setTag(null);
    view.setTag(R.id.dataBinding, this);
    clickCallback = new ClickHandler(this, 1);
    synchronized (this)
    {
      // Only the full-rebind bit is set, and it falls inside both mask 5 and mask 4, so the first
      // pass binds the model and attaches the click listener.
      dirtyFlags = 4L;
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
    ShopModel detailModel = this.detailModel;
    String image = null;
    int verifiedVisibility = 0;
    // Mask 5 covers detailModel and full rebind, so a listener change alone (bit 2) updates no
    // view.
    long modelFlags = flags & 5L;
    String name;
    if (modelFlags != 0L)
    {
      boolean verified;
      if (detailModel != null)
      {
        name = detailModel.name;
        image = detailModel.logo;
        verified = detailModel.isVerified;
      }
      else
      {
        name = null;
        verified = false;
      }
      if (modelFlags != 0L) {
        flags |= verified ? 16L : 8L;
      }
      // View.GONE when the shop is not verified
      if (!verified) {
        verifiedVisibility = 8;
      }
    }
    else
    {
      name = null;
    }
    if ((5L & flags) != 0L)
    {
      ImageBindings.loadCropped(imageView, image);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, name);
      verifiedView.setVisibility(verifiedVisibility);
    }
    if ((flags & 4L) != 0L) {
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
    return false;
  }
  
  @Override
  public final void onClick(int sourceId, View view)
  {
    ClickPresenter listener = this.listener;
    // The listener is read at click time, so after setListener clicks reach the new listener
    // without a rebind. The clicked view's id is passed on.
    if (listener != null && view != null)
    {
      view.getId();
      listener.onItemClick(view.getId());
    }
  }
  
  @Override
  public final void setListener(ClickPresenter listener)
  {
    this.listener = listener;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }
  
  @Override
  public final void setDetailModel(ShopModel detailModel)
  {
    this.detailModel = detailModel;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }
}
