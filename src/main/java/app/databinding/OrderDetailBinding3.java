/*
 * Binds an order-detail layout to three variables inherited from the superclass: an
 * OrderDetailViewModel in settings, a Boolean isLoggedIn and an OrderModel in profile. Each setter
 * sets a dirty bit and requests a rebind. executeBindings then takes a snapshot of mDirtyFlags,
 * clears it under the lock, and pushes texts, images, prices and visibilities only into the views
 * whose inputs changed. The loading, loadFailed and refreshing observables of the view model are
 * registered as local fields 0 to 2, so their changes come back through onFieldChange. Clicks on
 * three views go through ClickHandler instances into onClick, which hands the clicked view's id to
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.OrderModel;
import app.model.PostalServiceModel;
import app.model.ShopModel;
import app.order.OrderDetailViewModel;

import java.math.BigDecimal;

/**
 * The superclass constructor takes five of the bound views and supplies the settings, isLoggedIn
 * and profile fields read below. Implementing ClickHandler.Listener lets the three handlers call
 * back into onClick.
 */
public final class OrderDetailBinding3 extends FragmentProfileBinding implements ClickHandler.Listener {

  /**
   * Gives views that have an id but no binding expression fixed slots in the bindings array:
   * header goes to 28, content to 29 and the product list to 30. mapBindings fills these slots so
   * the constructor can cast them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty bits: 0x1-0x4 observed flags of the view model, 0x8 settings, 0x10 isLoggedIn,
  // 0x20 profile, 0x40 initial bind; higher bits record which branch of a condition was taken.
  public long mDirtyFlags = -1L;

  public final TextView orderNumberText;
  public final TextView orderDateText;
  public final LinearLayout statusLayout;
  public final ImageView statusIcon;
  public final TextView totalText;
  public final TextView subtotalText;
  public final TextView shippingText;
  public final TextView taxText;
  public final TextView discountText;
  public final TextView grandTotalText;
  public final TextView paymentText;
  public final TextView customerText;
  public final TextView addressText;
  public final TextView deliveryText;
  public final TextView priceText;
  public final TextView quantityText;
  public final LinearLayout productLayout;
  public final TextView itemsLayout;
  public final ImageView trackIcon;
  public final TextView trackText;
  public final TextView dateLabelText;
  public final TextView noteText;
  public final TextView footerText;

  /**
   * Each handler carries the id that onClick receives. mCallback1 (id 1) is set on shopLayout,
   * mCallback2 (id 2) on actionButton and mCallback3 (id 3) on retryLayout, all during the initial
   * bind.
   */
  public final ClickHandler mCallback3;

  public final ClickHandler mCallback2;

  public final ClickHandler mCallback1;

  static {
    sViewsWithIds.put(R.id.header, 28);
    sViewsWithIds.put(R.id.content, 29);
    sViewsWithIds.put(R.id.order_product_list, 30);
  }

  public OrderDetailBinding3(DataBindingComponent bindingComponent, View root) {
    // 31 is the size of the array that mapBindings fills: slots 0 to 27 hold views with bindings,
    // and slots 28 to 30 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sViewsWithIds));
  }

  private OrderDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (TextView) bindings[24]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[30]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[6]
    );
    LinearLayout content = (LinearLayout) bindings[29];
    LinearLayout header = (LinearLayout) bindings[28];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Each bound view's tag is cleared once the view has been found, so the placeholder binding
    // tags that mapBindings searched for do not stay on the views.
    this.orderNumberText = (TextView) bindings[1];
    this.orderNumberText.setTag(null);
    this.orderDateText = (TextView) bindings[10];
    this.orderDateText.setTag(null);
    this.statusLayout = (LinearLayout) bindings[11];
    this.statusLayout.setTag(null);
    this.statusIcon = (ImageView) bindings[12];
    this.statusIcon.setTag(null);
    this.totalText = (TextView) bindings[13];
    this.totalText.setTag(null);
    this.subtotalText = (TextView) bindings[14];
    this.subtotalText.setTag(null);
    this.shippingText = (TextView) bindings[15];
    this.shippingText.setTag(null);
    this.taxText = (TextView) bindings[16];
    this.taxText.setTag(null);
    this.discountText = (TextView) bindings[17];
    this.discountText.setTag(null);
    this.grandTotalText = (TextView) bindings[18];
    this.grandTotalText.setTag(null);
    this.paymentText = (TextView) bindings[19];
    this.paymentText.setTag(null);
    this.customerText = (TextView) bindings[2];
    this.customerText.setTag(null);
    this.addressText = (TextView) bindings[20];
    this.addressText.setTag(null);
    this.deliveryText = (TextView) bindings[21];
    this.deliveryText.setTag(null);
    this.priceText = (TextView) bindings[22];
    this.priceText.setTag(null);
    this.quantityText = (TextView) bindings[23];
    this.quantityText.setTag(null);
    this.productLayout = (LinearLayout) bindings[25];
    this.productLayout.setTag(null);
    this.itemsLayout = (TextView) bindings[26];
    this.itemsLayout.setTag(null);
    this.trackIcon = (ImageView) bindings[4];
    this.trackIcon.setTag(null);
    this.trackText = (TextView) bindings[5];
    this.trackText.setTag(null);
    this.dateLabelText = (TextView) bindings[7];
    this.dateLabelText.setTag(null);
    this.noteText = (TextView) bindings[8];
    this.noteText.setTag(null);
    this.footerText = (TextView) bindings[9];
    this.footerText.setTag(null);
    this.actionButton.setTag(null);
    this.shopLayout.setTag(null);
    this.retryLayout.setTag(null);
    this.verifiedIcon.setTag(null);

    // Stores this binding on the root view under R.id.dataBinding, so the binding can be retrieved
    // from that view later.
    root.setTag(R.id.dataBinding, this);

    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback1 = new ClickHandler(this, 1);

    // Setting only 0x40 overwrites the -1 initializer. The first pass still runs every block,
    // because every mask tested in executeBindings (0x4f, 0x49, 0x4a, 0x4c, 0x70, 0x60, 0x40)
    // contains 0x40.
    synchronized (this) {
      this.mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking the snapshot and zeroing the flags under the same lock means a setter or observable
    // change that arrives while views are being updated sets its bit again and gets a later pass,
    // instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    OrderDetailViewModel settingsVar = this.settings;
    Boolean isLoggedInVar = this.isLoggedIn;
    OrderModel profileVar = this.profile;

    // These default to 0, which is View.VISIBLE. Each one is applied only under the same mask that
    // computes it, so the default itself is never written to a view.
    int loadingVisibility = 0;
    int loadFailedVisibility = 0;
    int refreshingVisibility = 0;

    if ((dirtyFlags & 0x4fL) != 0L) {
      // 0x49 is set by a loading change, by a new settings object or by the initial bind.
      if ((dirtyFlags & 0x49L) != 0L) {
        ObservableBoolean loading = settingsVar != null ? settingsVar.loading : null;
        // Registers this binding on the current loading observable as local field 0, so a later
        // change reaches onFieldChange case 0. When settings is null the registration is given
        // null instead.
        updateRegistration(0, loading);
        // A null settings or a null observable counts as false, so productLayout is hidden.
        boolean loadingGet = loading != null && loading.get();
        dirtyFlags |= loadingGet ? 0x4000L : 0x2000L;
        loadingVisibility = loadingGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x4aL) != 0L) {
        ObservableBoolean loadFailed = settingsVar != null ? settingsVar.loadFailed : null;
        updateRegistration(1, loadFailed);
        boolean loadFailedGet = loadFailed != null && loadFailed.get();
        dirtyFlags |= loadFailedGet ? 0x1000L : 0x800L;
        loadFailedVisibility = loadFailedGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x4cL) != 0L) {
        ObservableBoolean refreshing = settingsVar != null ? settingsVar.refreshing : null;
        updateRegistration(2, refreshing);
        boolean refreshingGet = refreshing != null && refreshing.get();
        dirtyFlags |= refreshingGet ? 0x10000L : 0x8000L;
        refreshingVisibility = refreshingGet ? View.VISIBLE : View.GONE;
      }
    }

    double deliveryPriceValue = 0.0;
    int statusTwoVisibility = 0;
    int rejectedVisibility = 0;
    int statusZeroVisibility = 0;
    int statusOneVisibility = 0;
    int verifiedVisibility = 0;
    int unsetDeliveryPriceVisibility = 0;
    boolean postalServiceIsFirst = false;
    boolean postalServiceIsOther = false;
    String orderNumber = null;
    String date = null;
    String rejectionReason = null;
    String deliveryName = null;
    String deliveryAddress = null;
    String deliveryPhone = null;
    String postalName = null;
    String postalLogo = null;
    String shopName = null;
    String shopLogo = null;
    BigDecimal totalPrice = null;
    BigDecimal sellerTotalPrice = null;
    String sellerCurrencyCode = null;
    Double deliveryPrice = null;
    String currencyCode = null;

    // 0x70 covers isLoggedIn (0x10), profile (0x20) and the initial bind. The inner 0x60 blocks
    // skip the profile-derived views when only isLoggedIn changed.
    if ((dirtyFlags & 0x70L) != 0L) {
      if ((dirtyFlags & 0x60L) != 0L) {
        int status = 0;
        Long id = null;
        ShopModel shop = null;
        PostalServiceModel postalService = null;
        // With a null profile, status stays 0 and id stays null. The status-0 view (paymentText)
        // becomes visible and the other status views are hidden.
        if (profileVar != null) {
          status = profileVar.status;
          rejectionReason = profileVar.rejectionReason;
          date = profileVar.getCreatedAt();
          // deliveryName receives the delivery country and deliveryPhone the delivery postal code.
          // They end up in dateLabelText and noteText.
          deliveryName = profileVar.getDeliveryAddressCountry();
          postalService = profileVar.postalService;
          deliveryAddress = profileVar.deliveryAddress;
          id = profileVar.id;
          shop = profileVar.shop;
          deliveryPhone = profileVar.getDeliveryAddressPostalCode();
        }
        // Each of the statuses 2, -1, 0 and 1 shows its own views; -1 shows three (discountText,
        // addressText, deliveryText). Any other status, for example 3, hides all of them.
        boolean statusTwo = status == 2;
        boolean statusRejected = status == -1;
        boolean statusZero = status == 0;
        boolean statusOne = status == 1;
        orderNumber = orderNumberText.getResources().getString(R.string.order_number, id);
        dirtyFlags |= statusTwo ? 0x10000000L : 0x8000000L;
        dirtyFlags |= statusRejected ? 0x40000L : 0x20000L;
        dirtyFlags |= statusZero ? 0x1000000L : 0x800000L;
        dirtyFlags |= statusOne ? 0x100000000L : 0x80000000L;

        Long postalServiceId = null;
        if (postalService != null) {
          postalName = postalService.name;
          postalLogo = postalService.logo;
          postalServiceId = postalService.id;
        }
        boolean shopVerified = false;
        if (shop != null) {
          shopName = shop.name;
          shopVerified = shop.isVerified;
          shopLogo = shop.logo;
        }
        statusTwoVisibility = statusTwo ? View.VISIBLE : View.GONE;
        rejectedVisibility = statusRejected ? View.VISIBLE : View.GONE;
        statusZeroVisibility = statusZero ? View.VISIBLE : View.GONE;
        statusOneVisibility = statusOne ? View.VISIBLE : View.GONE;

        // safeUnbox turns a null id into 0. With no postal service, postalServiceIsOther is
        // therefore true (0 != 1) and postalServiceIsFirst is false.
        long postalServiceIdValue = ViewDataBinding.safeUnbox(postalServiceId);
        boolean notVerified = !shopVerified;
        dirtyFlags |= notVerified ? 0x100000L : 0x80000L;
        postalServiceIsOther = postalServiceIdValue != 1L;
        postalServiceIsFirst = postalServiceIdValue == 1L;
        // The verified icon shows only when the shop is non-null and isVerified is true. A missing
        // shop hides it.
        verifiedVisibility = notVerified ? View.GONE : View.VISIBLE;
        dirtyFlags |= postalServiceIsOther ? 0x4000000L : 0x2000000L;
        dirtyFlags |= postalServiceIsFirst ? 0x100L : 0x80L;
      }
      // The price fields are read whenever the 0x70 block runs, even when only isLoggedIn changed,
      // because all four setPrice calls below need them.
      if (profileVar != null) {
        totalPrice = profileVar.totalPrice;
        sellerTotalPrice = profileVar.sellerTotalPrice;
        sellerCurrencyCode = profileVar.sellerCurrencyCode;
        deliveryPrice = profileVar.deliveryPrice;
        currencyCode = profileVar.currencyCode;
      }
      if ((dirtyFlags & 0x60L) != 0L) {
        // A null deliveryPrice leaves deliveryPriceValue at 0.0, so it counts as set rather than
        // unset.
        if (deliveryPrice != null) {
          deliveryPriceValue = deliveryPrice;
        }
        // A delivery price of -1 means no price has been set yet
        boolean deliveryPriceUnset = deliveryPriceValue == -1.0;
        dirtyFlags |= deliveryPriceUnset ? 0x400000L : 0x200000L;
        unsetDeliveryPriceVisibility = deliveryPriceUnset ? View.VISIBLE : View.GONE;
      }
    }

    // The mask tests the two branch bits recorded from postalServiceIsOther and
    // postalServiceIsFirst. Exactly one of them is set whenever the profile block ran, so this
    // reduces to whether the price differs from -1.
    boolean deliveryPriced = (dirtyFlags & 0x4000100L) != 0L && deliveryPriceValue != -1.0;
    int otherPostalVisibility = 0;
    int firstPostalVisibility = 0;
    if ((dirtyFlags & 0x60L) != 0L) {
      // Example: postal service id 1 and a delivery price of 4.5 make firstPostalPriced true, so
      // shippingText shows and statusLayout is hidden. A price of -1 hides both and shows
      // orderDateText instead.
      boolean firstPostalPriced = postalServiceIsFirst && deliveryPriced;
      boolean otherPostalPriced = postalServiceIsOther && deliveryPriced;
      dirtyFlags |= firstPostalPriced ? 0x40000000L : 0x20000000L;
      dirtyFlags |= otherPostalPriced ? 0x400L : 0x200L;
      otherPostalVisibility = otherPostalPriced ? View.VISIBLE : View.GONE;
      firstPostalVisibility = firstPostalPriced ? View.VISIBLE : View.GONE;
    }

    // Profile-derived texts, images and visibilities are written only when the profile changes or
    // on the initial bind.
    if ((dirtyFlags & 0x60L) != 0L) {
      TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
      this.orderDateText.setVisibility(unsetDeliveryPriceVisibility);
      this.statusLayout.setVisibility(otherPostalVisibility);
      ImageBindings.loadImage(this.statusIcon, postalLogo);
      TextViewBindingAdapter.setText(this.totalText, postalName);
      this.shippingText.setVisibility(firstPostalVisibility);
      this.taxText.setVisibility(statusTwoVisibility);
      this.discountText.setVisibility(rejectedVisibility);
      this.grandTotalText.setVisibility(statusOneVisibility);
      this.paymentText.setVisibility(statusZeroVisibility);
      TextViewBindingAdapter.setText(this.customerText, date);
      this.addressText.setVisibility(rejectedVisibility);
      TextViewBindingAdapter.setText(this.deliveryText, rejectionReason);
      this.deliveryText.setVisibility(rejectedVisibility);
      ImageBindings.loadCropped(this.trackIcon, shopLogo);
      TextViewBindingAdapter.setText(this.trackText, shopName);
      TextViewBindingAdapter.setText(this.dateLabelText, deliveryName);
      TextViewBindingAdapter.setText(this.noteText, deliveryPhone);
      TextViewBindingAdapter.setText(this.footerText, deliveryAddress);
      this.verifiedIcon.setVisibility(verifiedVisibility);
    }
    // Prices are also rewritten when isLoggedIn changes, because setPrice receives isLoggedInVar.
    // subtotalText and shippingText both show the delivery price, and quantityText shows the
    // seller total in the seller currency.
    if ((dirtyFlags & 0x70L) != 0L) {
      ImageBindings.setPrice(this.subtotalText, deliveryPrice, currencyCode, isLoggedInVar);
      ImageBindings.setPrice(this.shippingText, deliveryPrice, currencyCode, isLoggedInVar);
      ImageBindings.setPrice(this.priceText, totalPrice, currencyCode, isLoggedInVar);
      ImageBindings.setPrice(this.quantityText, sellerTotalPrice, sellerCurrencyCode, isLoggedInVar);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      this.productLayout.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x4cL) != 0L) {
      this.itemsLayout.setVisibility(refreshingVisibility);
    }
    // Listeners are attached once, on the initial bind. The handlers read settings at click time,
    // so replacing settings needs no rewiring.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.actionButton.setOnClickListener(mCallback2);
      this.shopLayout.setOnClickListener(mCallback1);
      this.retryLayout.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x4aL) != 0L) {
      this.retryLayout.setVisibility(loadFailedVisibility);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases follow the updateRegistration calls in executeBindings: 0 is loading, 1 is
    // loadFailed and 2 is refreshing. A true result makes the framework request a rebind.
    switch (localFieldId) {
      case 0:
        return onChangeSettingsLoading((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeSettingsLoadFailed((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeSettingsRefreshing((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingsLoading(ObservableBoolean value, int fieldId) {
    // ObservableBoolean reports its changes with field id 0. Any other id leaves the flags
    // untouched and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsRefreshing(ObservableBoolean value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsLoadFailed(ObservableBoolean value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    // Returns true while any dirty bit is still waiting for executeBindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setSettings(OrderDetailViewModel Settings) {
    this.settings = Settings;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  @Override
  public final void setOnLogout() {
    this.isLoggedIn = Boolean.FALSE;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public final void setProfile(OrderModel Profile) {
    this.profile = Profile;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceViewId, View callbackArg_0) {
    OrderDetailViewModel settingsVar3 = this.settings;
    switch (sourceViewId) {
      case 3: {
        if (settingsVar3 != null) {
          if (callbackArg_0 != null) {
            callbackArg_0.getId();
            settingsVar3.onClick(callbackArg_0.getId());
          }
        }
        break;
      }
      case 2: {
        if (settingsVar3 != null) {
          if (callbackArg_0 != null) {
            callbackArg_0.getId();
            settingsVar3.onClick(callbackArg_0.getId());
          }
        }
        break;
      }
      case 1: {
        if (settingsVar3 != null) {
          if (callbackArg_0 != null) {
            settingsVar3.onClick(callbackArg_0.getId());
          }
        }
        break;
      }
      default: {
      }
    }
  }
}
