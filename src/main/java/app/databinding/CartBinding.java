/*
 * Binds the cart checkout screen to three inputs: a CheckoutViewModel held in pricing, a CartModel
 * held in currencyInfo and a Boolean held in enabledFlag. Setters and observable callbacks only
 * set bits in mDirtyFlags and call requestRebind. executeBindings later snapshots and clears those
 * bits, reads only the inputs whose bits are set, re-registers each observable under a fixed id,
 * and writes only to the views those inputs feed. Two inverse listeners copy the coupon and
 * address EditText text back into the view model, while click and swipe-refresh callbacks forward
 * user actions to it. The first pass, forced by the constructor, also attaches every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.RefreshHandler;
import app.chat.ChatActionDispatcher;
import app.order.ActionHandler;
import app.order.CheckoutViewModel;
import app.common.ImageBindings;
import app.model.CartModel;
import app.model.PostalServiceModel;
import app.model.ShopModel;
import app.account2.RequestTask;

import java.math.BigDecimal;

/**
 * Implements both listener interfaces itself, so the ClickHandler and RefreshHandler instances
 * built in the constructor call back into onClick and onRefresh; each ClickHandler reports the
 * number it was built with as sourceId.
 */
public final class CartBinding extends ProductFormBinding implements ClickHandler.Listener, RefreshHandler.Listener {
    /**
     * Maps layout ids of views that carry no binding expression to their slot in the array
     * mapBindings fills; slot 29 is handed to the superclass as the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies the coupon EditText (mboundView11) into the view model; attached as a text watcher
     * only on the first pass of executeBindings.
     */
    public InverseBindingListener couponCodeEdittextandroidTextAttrChanged;
    /**
     * Copies the address EditText (mboundView9) into the view model's address field; attached
     * together with the coupon listener.
     */
    public InverseBindingListener addressEdittextandroidTextAttrChanged;
    /**
     * Pending-change bits. Bits 0 to 13 match the observable registration ids handled in
     * onFieldChange, 0x4000 is currencyInfo, 0x8000 is enabledFlag, 0x10000 is pricing and 0x20000
     * requests a full rebind. Higher bits are set only on the local copy inside executeBindings,
     * to record which branch of a condition was taken. Every write happens under
     * synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Layout root; its refreshing state follows the view model's loadingAddress, and its pull
     * gesture goes to onRefresh through refreshCallback.
     */
    public final SwipeRefreshLayout mboundView0;
    /**
     * Each mboundViewN holds the view at slot N of the mapped array; executeBindings decides which
     * input each one shows.
     */
    public final TextView mboundView1;
    public final TextView mboundView10;
    /**
     * Coupon code input, written from couponCode and read back through
     * couponCodeEdittextandroidTextAttrChanged.
     */
    public final EditText mboundView11;
    public final TextView mboundView12;
    public final ProgressBar mboundView13;
    /**
     * Price layout, shown only when the coupon service price is -1.0 and the coupon is neither
     * loading nor failed.
     */
    public final LinearLayout mboundView15;
    /**
     * Service layout, shown only when the coupon service id is not 1, its price is not -1.0 and
     * the coupon is neither loading nor failed.
     */
    public final LinearLayout mboundView16;
    public final ImageView mboundView17;
    public final TextView mboundView18;
    public final TextView mboundView19;
    public final TextView mboundView2;
    public final TextView mboundView20;
    public final LinearLayout mboundView21;
    public final TextView mboundView22;
    public final LinearLayout mboundView24;
    public final TextView mboundView26;
    public final ImageView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView8;
    /**
     * Address input, written from the address field and read back through
     * addressEdittextandroidTextAttrChanged.
     */
    public final EditText mboundView9;
    /**
     * Click callbacks keyed by sourceId: 2 goes on actionLayout, 3 on countryText, 4 on
     * couponFailedLayout, 5 on actionButton and 6 on loadFailedLayout.
     */
    public final ClickHandler clickCallback2;
    public final ClickHandler clickCallback6;
    public final ClickHandler clickCallback3;
    public final ClickHandler clickCallback4;
    public final RefreshHandler refreshCallback;
    public final ClickHandler clickCallback5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 27);
        sparseIntArray.put(R.id.content, 28);
        sparseIntArray.put(R.id.cart_product_list, 29);
    }

    public CartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 30 slots, filling tagged views by index
        // and the three listed ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sViewsWithIds));
    }

    private CartBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass receives the views it exposes by name from slots 29, 23, 3, 7, 25, 14 and
        // 6, in that order.
        super(bindingComponent, root, (RecyclerView) objects[29], (TextView) objects[23], (LinearLayout) objects[3], (TextView) objects[7], (LinearLayout) objects[25], (LinearLayout) objects[14], (ImageView) objects[6]);
        this.couponCodeEdittextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the current coupon text at the moment the watcher fires.
                String textString = TextViewBindingAdapter.getTextString(CartBinding.this.mboundView11);
                CheckoutViewModel viewModel = CartBinding.this.pricing;
                // With no view model bound, the typed text stays only in the view.
                if (viewModel != null) {
                    viewModel.couponCode = textString;
                    // Runs on every text change, so the coupon is re-applied for each edit rather
                    // than once on submit.
                    viewModel.applyCoupon();
                }
            }
        };
        this.addressEdittextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(CartBinding.this.mboundView9);
                CheckoutViewModel viewModel = CartBinding.this.pricing;
                if (viewModel != null) {
                    // Setting the address ObservableField fires its registered callback (id 8),
                    // which marks bit 0x100 so the next pass writes this same text back to
                    // mboundView9.
                    ObservableField<String> addressField = viewModel.address;
                    if (addressField != null) {
                        addressField.set(textString);
                    }
                }
            }
        };
        // All bits are set while the views below are assigned; the value is replaced further down
        // by the single full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the tag each bound view carried for lookup by mapBindings, now that the views are
        // held in fields.
        this.actionButton.setTag((Object) null);
        this.mboundView0 = (SwipeRefreshLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) objects[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) objects[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (EditText) objects[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (TextView) objects[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (ProgressBar) objects[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView15 = (LinearLayout) objects[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView16 = (LinearLayout) objects[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView17 = (ImageView) objects[17];
        this.mboundView17.setTag((Object) null);
        this.mboundView18 = (TextView) objects[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView19 = (TextView) objects[19];
        this.mboundView19.setTag((Object) null);
        this.mboundView2 = (TextView) objects[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView20 = (TextView) objects[20];
        this.mboundView20.setTag((Object) null);
        this.mboundView21 = (LinearLayout) objects[21];
        this.mboundView21.setTag((Object) null);
        this.mboundView22 = (TextView) objects[22];
        this.mboundView22.setTag((Object) null);
        this.mboundView24 = (LinearLayout) objects[24];
        this.mboundView24.setTag((Object) null);
        this.mboundView26 = (TextView) objects[26];
        this.mboundView26.setTag((Object) null);
        this.mboundView4 = (ImageView) objects[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) objects[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView8 = (TextView) objects[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (EditText) objects[9];
        this.mboundView9.setTag((Object) null);
        this.actionLayout.setTag((Object) null);
        this.countryText.setTag((Object) null);
        this.loadFailedLayout.setTag((Object) null);
        this.couponFailedLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        // Lets the binding be found again from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback2 = new ClickHandler(this, 2);
        this.clickCallback6 = new ClickHandler(this, 6);
        this.clickCallback3 = new ClickHandler(this, 3);
        this.clickCallback4 = new ClickHandler(this, 4);
        this.refreshCallback = new RefreshHandler(this);
        this.clickCallback5 = new ClickHandler(this, 5);
        // Only the full-rebind bit is needed here, because every view-writing test in
        // executeBindings includes 0x20000; the first pass therefore computes and writes every
        // view and attaches all listeners.
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        requestRebind();
    }

    // Each low dirty-flag bit marks a changed observable or variable; the high bits
    // record which side of a conditional expression was taken.
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock; changes that arrive during
        // this pass set fresh bits and lead to another pass.
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the three variables once, so the whole pass works from one consistent set.
        CartModel cart = this.currencyInfo;
        Boolean enabled = this.enabledFlag;
        CheckoutViewModel viewModel = this.pricing;
        String createdAt;
        String shopName;
        String shopLogo;
        String orderNumber;
        int verifiedVisibility;
        String currencyCode;
        // The mask covers total, couponResult, currencyInfo, enabledFlag, pricing and full rebind,
        // since each of them feeds a price view that needs currencyCode.
        if ((0x3c600L & flags) != 0L) {
            // Header values depend only on the cart bit or a full rebind.
            long cartFlags = flags & 0x24000L;
            if (cartFlags != 0L) {
                ShopModel shop;
                Long cartId;
                // A null cart, or a cart without a shop, leaves header text null and counts the
                // shop as unverified.
                if (cart != null) {
                    shop = cart.shop;
                    cartId = cart.id;
                    createdAt = cart.createdAt;
                } else {
                    shop = null;
                    cartId = null;
                    createdAt = null;
                }
                boolean verified;
                if (shop != null) {
                    verified = shop.isVerified;
                    shopName = shop.name;
                    shopLogo = shop.logo;
                } else {
                    shopLogo = null;
                    verified = false;
                    shopName = null;
                }
                // Formats the order_number string with cartId, using mboundView1's resources.
                orderNumber = this.mboundView1.getResources().getString(R.string.order_number, cartId);
                boolean notVerified = !verified;
                if (cartFlags != 0L) {
                    // Records the branch taken in the local flags only; these high bits never
                    // reach mDirtyFlags.
                    flags |= notVerified ? 8388608L : 4194304L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the verified icon hides whenever the shop
                // is unverified or missing.
                verifiedVisibility = notVerified ? 8 : 0;
            } else {
                orderNumber = null;
                verifiedVisibility = 0;
                shopLogo = null;
                createdAt = null;
                shopName = null;
            }
            if (cart != null) {
                currencyCode = cart.currencyCode;
            } else {
                currencyCode = null;
            }
        } else {
            currencyCode = null;
            orderNumber = null;
            verifiedVisibility = 0;
            shopLogo = null;
            createdAt = null;
            shopName = null;
        }
        double price = 0.0;
        boolean couponFailedValue;
        boolean priceUnset;
        boolean otherService;
        boolean countryMissing;
        int countryErrorVisibility;
        int loadFailedVisibility;
        boolean refreshing;
        int loadingCartVisibility;
        int couponFailedVisibility;
        int addressErrorVisibility;
        String address;
        String couponCode;
        Double postalPrice;
        int busyVisibility;
        int progressVisibility;
        int shopChangedVisibility;
        int couponErrorVisibility;
        String postalName;
        String postalLogo;
        ObservableBoolean couponLoading;
        String countryName;
        boolean couponLoadingValue;
        ObservableBoolean couponFailed;
        BigDecimal total;
        // Mask 0x3ffff means any observable, any variable or a full rebind changed.
        if ((flags & 0x3ffffL) != 0L) {
            // Each observable block below follows one pattern. It tests its own bit plus pricing
            // and full rebind, looks the observable up on the view model, and re-registers it
            // under a fixed id so later changes reach onFieldChange; passing null drops the old
            // registration. It then reads the value, using false or null when absent.
            long couponErrorFlags = flags & 0x30001L;
            if (couponErrorFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.couponError;
                } else {
                    observable = null;
                }
                updateRegistration(0, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (couponErrorFlags != 0L) {
                    flags |= value ? 2147483648L : 1073741824L;
                }
                // A false value, including a missing view model, hides the coupon error view.
                if (!value) {
                    couponErrorVisibility = 8;
                } else {
                    couponErrorVisibility = 0;
                }
            } else {
                couponErrorVisibility = 0;
            }
            long loadFailedFlags = flags & 0x30002L;
            if (loadFailedFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.loadFailed;
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (loadFailedFlags != 0L) {
                    flags |= value ? 9007199254740992L : 4503599627370496L;
                }
                // The load-failed layout shows only while loadFailed is true.
                if (!value) {
                    loadFailedVisibility = 8;
                } else {
                    loadFailedVisibility = 0;
                }
            } else {
                loadFailedVisibility = 0;
            }
            long loadingCartFlags = flags & 0x30004L;
            if (loadingCartFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.loadingCart;
                } else {
                    observable = null;
                }
                updateRegistration(2, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (loadingCartFlags != 0L) {
                    flags |= value ? 536870912L : 268435456L;
                }
                // The cart-loading view (mboundView24) shows only while loadingCart is true.
                if (!value) {
                    loadingCartVisibility = 8;
                } else {
                    loadingCartVisibility = 0;
                }
            } else {
                loadingCartVisibility = 0;
            }
            long shopChangedFlags = flags & 0x30008L;
            if (shopChangedFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.shopChanged;
                } else {
                    observable = null;
                }
                updateRegistration(3, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (shopChangedFlags != 0L) {
                    flags |= value ? 137438953472L : 68719476736L;
                }
                // The shop-changed layout (mboundView21) shows only while shopChanged is true.
                if (!value) {
                    shopChangedVisibility = 8;
                } else {
                    shopChangedVisibility = 0;
                }
            } else {
                shopChangedVisibility = 0;
            }
            // couponLoading and its value are kept in outer locals, because the price-layout chain
            // further down reuses them.
            long couponLoadingFlags = flags & 0x30010L;
            if (couponLoadingFlags != 0L) {
                if (viewModel != null) {
                    couponLoading = viewModel.couponLoading;
                } else {
                    couponLoading = null;
                }
                updateRegistration(4, couponLoading);
                if (couponLoading != null) {
                    couponLoadingValue = couponLoading.get();
                } else {
                    couponLoadingValue = false;
                }
                if (couponLoadingFlags != 0L) {
                    if (couponLoadingValue) {
                        flags |= 0x200000L;
                    } else {
                        flags |= 0x100000L;
                    }
                }
                // The coupon progress bar is visible only while couponLoading is true.
                if (couponLoadingValue) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                couponLoadingValue = false;
                progressVisibility = 0;
                couponLoading = null;
            }
            // couponFailed is also kept in outer locals for the price-layout chain.
            long couponFailedFlags = flags & 0x30020L;
            if (couponFailedFlags != 0L) {
                if (viewModel != null) {
                    couponFailed = viewModel.couponFailed;
                } else {
                    couponFailed = null;
                }
                updateRegistration(5, couponFailed);
                if (couponFailed != null) {
                    couponFailedValue = couponFailed.get();
                } else {
                    couponFailedValue = false;
                }
                if (couponFailedFlags != 0L) {
                    if (couponFailedValue) {
                        flags |= 0x2000000L;
                    } else {
                        flags |= 0x1000000L;
                    }
                }
                if (!couponFailedValue) {
                    couponFailedVisibility = 8;
                } else {
                    couponFailedVisibility = 0;
                }
            } else {
                couponFailed = null;
                couponFailedValue = false;
                couponFailedVisibility = 0;
            }
            long addressErrorFlags = flags & 0x30040L;
            if (addressErrorFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.addressError;
                } else {
                    observable = null;
                }
                updateRegistration(6, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (addressErrorFlags != 0L) {
                    flags |= value ? 524288L : 262144L;
                }
                if (!value) {
                    addressErrorVisibility = 8;
                } else {
                    addressErrorVisibility = 0;
                }
            } else {
                addressErrorVisibility = 0;
            }
            // loadingAddress feeds the swipe spinner directly instead of a visibility.
            if ((flags & 0x30080L) != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.loadingAddress;
                } else {
                    observable = null;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    refreshing = observable.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            if ((flags & 0x30100L) != 0L) {
                ObservableField<String> addressField;
                if (viewModel != null) {
                    addressField = viewModel.address;
                } else {
                    addressField = null;
                }
                updateRegistration(8, addressField);
                if (addressField != null) {
                    address = addressField.get();
                } else {
                    address = null;
                }
            } else {
                address = null;
            }
            // Total is also reread when the cart or enabledFlag changes, because mboundView20 and
            // mboundView22 format it with currencyCode and enabledFlag.
            if ((flags & 0x3c200L) != 0L) {
                ObservableField<BigDecimal> totalField;
                if (viewModel != null) {
                    totalField = viewModel.total;
                } else {
                    totalField = null;
                }
                updateRegistration(9, totalField);
                if (totalField != null) {
                    total = totalField.get();
                } else {
                    total = null;
                }
            } else {
                total = null;
            }
            // The service in couponResult is reread when coupon loading, coupon failure or the
            // cart changes, because both price layouts combine it with those values.
            if ((flags & 0x34430L) != 0L) {
                ObservableField<PostalServiceModel> serviceField;
                if (viewModel != null) {
                    serviceField = viewModel.couponResult;
                } else {
                    serviceField = null;
                }
                updateRegistration(10, serviceField);
                PostalServiceModel service;
                if (serviceField != null) {
                    service = serviceField.get();
                } else {
                    service = null;
                }
                // Logo and name are needed only by mboundView17 and mboundView18, so they are
                // taken only when the service or pricing bit is set.
                if ((flags & 0x30400L) != 0L && service != null) {
                    postalLogo = service.logo;
                    postalName = service.name;
                } else {
                    postalName = null;
                    postalLogo = null;
                }
                if (service != null) {
                    postalPrice = service.price;
                } else {
                    postalPrice = null;
                }
                long priceFlags = flags & 0x30430L;
                if (priceFlags != 0L) {
                    // A missing price stays at 0.0 rather than -1.0; for example, a service whose
                    // price is null gives price 0.0, so priceUnset is false.
                    if (postalPrice != null) {
                        price = postalPrice;
                    }
                    if (price == -1.0) {
                        priceUnset = true;
                    } else {
                        priceUnset = false;
                    }
                    if (priceFlags != 0L) {
                        if (priceUnset) {
                            flags |= 0x80000000000L;
                        } else {
                            flags |= 0x40000000000L;
                        }
                    }
                } else {
                    priceUnset = false;
                }
                long serviceIdFlags = flags & 0x30430L;
                if (serviceIdFlags != 0L) {
                    // safeUnbox turns a null id into 0, so a missing service or id counts as a
                    // service other than id 1.
                    if (ViewDataBinding.safeUnbox(service != null ? service.id : null) != 1L) {
                        otherService = true;
                    } else {
                        otherService = false;
                    }
                    if (serviceIdFlags != 0L) {
                        if (otherService) {
                            flags |= 0x8000000000000L;
                        } else {
                            flags |= 0x4000000000000L;
                        }
                    }
                } else {
                    otherService = false;
                }
            } else {
                otherService = false;
                postalPrice = null;
                postalLogo = null;
                postalName = null;
                priceUnset = false;
            }
            // couponCode is a plain field, not an observable, so it is reread only when pricing is
            // replaced or on a full rebind; user edits reach it through the inverse listener.
            if ((flags & 0x30000L) != 0L && viewModel != null) {
                couponCode = viewModel.couponCode;
            } else {
                couponCode = null;
            }
            long busyFlags = flags & 0x30800L;
            if (busyFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.busy;
                } else {
                    observable = null;
                }
                updateRegistration(11, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (busyFlags != 0L) {
                    flags |= value ? 34359738368L : 17179869184L;
                }
                if (!value) {
                    busyVisibility = 8;
                } else {
                    busyVisibility = 0;
                }
            } else {
                busyVisibility = 0;
            }
            long countryFlags = flags & 0x31000L;
            if (countryFlags != 0L) {
                ObservableField<String> countryField;
                if (viewModel != null) {
                    countryField = viewModel.countryName;
                } else {
                    countryField = null;
                }
                updateRegistration(12, countryField);
                if (countryField != null) {
                    countryName = countryField.get();
                } else {
                    countryName = null;
                }
                // A null country name marks that the placeholder string should be shown instead.
                if (countryName == null) {
                    countryMissing = true;
                } else {
                    countryMissing = false;
                }
                if (countryFlags != 0L) {
                    flags |= countryMissing ? 8589934592L : 4294967296L;
                }
            } else {
                countryName = null;
                countryMissing = false;
            }
            long countryErrorFlags = flags & 0x32000L;
            if (countryErrorFlags != 0L) {
                ObservableBoolean observable;
                if (viewModel != null) {
                    observable = viewModel.countryError;
                } else {
                    observable = null;
                }
                updateRegistration(13, observable);
                boolean value;
                if (observable != null) {
                    value = observable.get();
                } else {
                    value = false;
                }
                if (countryErrorFlags != 0L) {
                    flags |= value ? 2199023255552L : 1099511627776L;
                }
                if (!value) {
                    countryErrorVisibility = 8;
                } else {
                    countryErrorVisibility = 0;
                }
            } else {
                countryErrorVisibility = 0;
            }
        } else {
            // Nothing relevant changed; these defaults are never written because every view update
            // below is gated by the same bits.
            price = 0.0;
            postalLogo = null;
            progressVisibility = 0;
            refreshing = false;
            addressErrorVisibility = 0;
            couponCode = null;
            couponErrorVisibility = 0;
            couponLoadingValue = false;
            shopChangedVisibility = 0;
            total = null;
            couponLoading = null;
            couponFailed = null;
            couponFailedValue = false;
            postalPrice = null;
            priceUnset = false;
            otherService = false;
            countryName = null;
            countryMissing = false;
            busyVisibility = 0;
            countryErrorVisibility = 0;
            loadingCartVisibility = 0;
            address = null;
            loadFailedVisibility = 0;
            couponFailedVisibility = 0;
            postalName = null;
        }
        boolean notCouponLoading;
        // The bit is set only when priceUnset is true. Coupon loading is reread here because the
        // earlier block is skipped when only the service changed.
        if ((flags & 0x80000000000L) != 0L) {
            if (viewModel != null) {
                couponLoading = viewModel.couponLoading;
            }
            updateRegistration(4, couponLoading);
            if (couponLoading != null) {
                couponLoadingValue = couponLoading.get();
            }
            if ((flags & 0x30010L) != 0L) {
                if (couponLoadingValue) {
                    flags |= 0x200000L;
                } else {
                    flags |= 0x100000L;
                }
            }
            notCouponLoading = !couponLoadingValue;
        } else {
            notCouponLoading = false;
        }
        boolean showPrice;
        // showPrice starts as "service id is not 1 and price is not -1.0".
        if ((flags & 0x8000000000000L) != 0L && price != -1.0) {
            showPrice = true;
        } else {
            showPrice = false;
        }
        if ((flags & 0x31000L) != 0L) {
            if (countryMissing) {
                countryName = this.countryText.getResources().getString(R.string.country);
            }
        } else {
            countryName = null;
        }
        long serviceFlags = flags & 0x30430L;
        boolean unsetAndIdle;
        if (serviceFlags != 0L) {
            // unsetAndIdle becomes priceUnset and not coupon loading.
            if (priceUnset) {
                unsetAndIdle = notCouponLoading;
            } else {
                unsetAndIdle = false;
            }
            if (!otherService) {
                showPrice = false;
            }
            if (serviceFlags != 0L) {
                flags |= unsetAndIdle ? 140737488355328L : 70368744177664L;
            }
            if ((flags & 0x30430L) != 0L) {
                flags |= showPrice ? 549755813888L : 274877906944L;
            }
        } else {
            showPrice = false;
            unsetAndIdle = false;
        }
        // The bit is set only when showPrice is true; coupon loading is reread for the
        // service-layout chain.
        if ((flags & 0x8000000000L) != 0L) {
            if (viewModel != null) {
                couponLoading = viewModel.couponLoading;
            }
            updateRegistration(4, couponLoading);
            if (couponLoading != null) {
                couponLoadingValue = couponLoading.get();
            }
            if ((flags & 0x30010L) != 0L) {
                if (couponLoadingValue) {
                    flags |= 0x200000L;
                } else {
                    flags |= 0x100000L;
                }
            }
            notCouponLoading = !couponLoadingValue;
        }
        boolean notCouponFailed;
        // The bit is set only when unsetAndIdle is true; coupon failure is then read for the price
        // layout.
        if ((flags & 0x800000000000L) != 0L) {
            if (viewModel != null) {
                couponFailed = viewModel.couponFailed;
            }
            updateRegistration(5, couponFailed);
            if (couponFailed != null) {
                couponFailedValue = couponFailed.get();
            }
            if ((flags & 0x30020L) != 0L) {
                if (couponFailedValue) {
                    flags |= 0x2000000L;
                } else {
                    flags |= 0x1000000L;
                }
            }
            notCouponFailed = !couponFailedValue;
        } else {
            notCouponFailed = false;
        }
        long priceLayoutFlags = flags & 0x30430L;
        int priceLayoutVisibility;
        if (priceLayoutFlags != 0L) {
            // From here, notCouponLoading means showPrice and not coupon loading.
            if (!showPrice) {
                notCouponLoading = false;
            }
            boolean showPriceLayout;
            if (unsetAndIdle) {
                // Example: price -1.0 with the coupon idle and not failed gives showPriceLayout
                // true, so mboundView15 becomes visible; if the coupon is loading, it hides.
                showPriceLayout = notCouponFailed;
            } else {
                showPriceLayout = false;
            }
            if (priceLayoutFlags != 0L) {
                flags |= notCouponLoading ? 35184372088832L : 17592186044416L;
            }
            if ((flags & 0x30430L) != 0L) {
                flags |= showPriceLayout ? 562949953421312L : 281474976710656L;
            }
            if (showPriceLayout) {
                priceLayoutVisibility = 0;
            } else {
                priceLayoutVisibility = 8;
            }
        } else {
            priceLayoutVisibility = 0;
            notCouponLoading = false;
        }
        // The bit is set only when notCouponLoading is true; coupon failure is then reread for the
        // service layout.
        if ((flags & 0x200000000000L) != 0L) {
            if (viewModel != null) {
                couponFailed = viewModel.couponFailed;
            }
            updateRegistration(5, couponFailed);
            if (couponFailed != null) {
                couponFailedValue = couponFailed.get();
            }
            if ((flags & 0x30020L) != 0L) {
                if (couponFailedValue) {
                    flags |= 0x2000000L;
                } else {
                    flags |= 0x1000000L;
                }
            }
            notCouponFailed = !couponFailedValue;
        }
        long serviceLayoutFlags = flags & 0x30430L;
        int serviceLayoutVisibility;
        if (serviceLayoutFlags != 0L) {
            // Example: with no service at all, the id counts as 0 and the price as 0.0, so
            // mboundView16 is visible unless the coupon is loading or failed, while mboundView15
            // stays hidden.
            if (!notCouponLoading) {
                notCouponFailed = false;
            }
            if (serviceLayoutFlags != 0L) {
                flags |= notCouponFailed ? 134217728L : 67108864L;
            }
            serviceLayoutVisibility = notCouponFailed ? 0 : 8;
        } else {
            serviceLayoutVisibility = 0;
        }
        // These listeners are attached only on a full rebind; later passes leave them in place.
        if ((flags & 0x20000L) != 0L) {
            this.actionButton.setOnClickListener(this.clickCallback5);
            this.mboundView0.setOnRefreshListener(this.refreshCallback);
            // Attaches the inverse listeners as text watchers, so user edits flow back to the view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, this.couponCodeEdittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, this.addressEdittextandroidTextAttrChanged);
            this.actionLayout.setOnClickListener(this.clickCallback2);
            this.countryText.setOnClickListener(this.clickCallback3);
            this.loadFailedLayout.setOnClickListener(this.clickCallback6);
            this.couponFailedLayout.setOnClickListener(this.clickCallback4);
        }
        if ((flags & 0x30080L) != 0L) {
            this.mboundView0.setRefreshing(refreshing);
        }
        // Header views change only with the cart bit or a full rebind.
        if ((0x24000L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, orderNumber);
            TextViewBindingAdapter.setText(this.mboundView2, createdAt);
            ImageBindings.loadImage(this.mboundView4, shopLogo);
            TextViewBindingAdapter.setText(this.mboundView5, shopName);
            this.iconView.setVisibility(verifiedVisibility);
        }
        if ((flags & 0x30040L) != 0L) {
            this.mboundView10.setVisibility(addressErrorVisibility);
        }
        // The coupon text is rewritten only when pricing changes or on a full rebind, since
        // couponCode is not observed.
        if ((flags & 0x30000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, couponCode);
        }
        if ((flags & 0x30001L) != 0L) {
            this.mboundView12.setVisibility(couponErrorVisibility);
        }
        if ((flags & 0x30010L) != 0L) {
            this.mboundView13.setVisibility(progressVisibility);
        }
        // Both price layouts depend on the same inputs, so they are updated together.
        if ((flags & 0x30430L) != 0L) {
            this.mboundView15.setVisibility(priceLayoutVisibility);
            this.mboundView16.setVisibility(serviceLayoutVisibility);
        }
        if ((flags & 0x30400L) != 0L) {
            ImageBindings.loadCropped(this.mboundView17, postalLogo);
            TextViewBindingAdapter.setText(this.mboundView18, postalName);
        }
        // The service price is formatted with the cart currency code.
        if ((0x34400L & flags) != 0L) {
            ImageBindings.setPrice(this.mboundView19, postalPrice, currencyCode, null);
        }
        if ((0x34200L & flags) != 0L) {
            ImageBindings.setPrice(this.mboundView20, total, currencyCode, null);
        }
        if ((flags & 0x30008L) != 0L) {
            this.mboundView21.setVisibility(shopChangedVisibility);
        }
        // The same total is formatted again here, also passing enabledFlag.
        if ((flags & 0x3c200L) != 0L) {
            ImageBindings.setPrice(this.mboundView22, total, currencyCode, enabled);
        }
        if ((flags & 0x30004L) != 0L) {
            this.mboundView24.setVisibility(loadingCartVisibility);
        }
        if ((flags & 0x30800L) != 0L) {
            this.mboundView26.setVisibility(busyVisibility);
        }
        if ((flags & 0x32000L) != 0L) {
            this.mboundView8.setVisibility(countryErrorVisibility);
        }
        if ((flags & 0x30100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, address);
        }
        // countryText shows the view model's country name or, when that is null, the placeholder
        // chosen above.
        if ((flags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(this.countryText, countryName);
        }
        if ((flags & 0x30002L) != 0L) {
            this.loadFailedLayout.setVisibility(loadFailedVisibility);
        }
        if ((flags & 0x30020L) != 0L) {
            this.couponFailedLayout.setVisibility(couponFailedVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit is pending; the branch bits live only in executeBindings
            // locals.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings and maps to bit 1
        // << id. fieldId 0 is the whole-value notification that ObservableBoolean and
        // ObservableField send on set. Any other fieldId, or an unknown localFieldId, returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                final ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    break;
                } else {
                    return false;
                }
            case 1:
                final ObservableBoolean observableBoolean2 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    break;
                } else {
                    return false;
                }
            case 2:
                final ObservableBoolean observableBoolean3 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    break;
                } else {
                    return false;
                }
            case 3:
                final ObservableBoolean observableBoolean4 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    break;
                } else {
                    return false;
                }
            case 4:
                final ObservableBoolean observableBoolean5 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    break;
                } else {
                    return false;
                }
            case 5:
                final ObservableBoolean observableBoolean6 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    break;
                } else {
                    return false;
                }
            case 6:
                final ObservableBoolean observableBoolean7 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    break;
                } else {
                    return false;
                }
            case 7:
                final ObservableBoolean observableBoolean8 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    break;
                } else {
                    return false;
                }
            case 8:
                final ObservableField<String> observableField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    break;
                } else {
                    return false;
                }
            case 9:
                final ObservableField<BigDecimal> observableField2 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    break;
                } else {
                    return false;
                }
            case 10:
                final ObservableField<PostalServiceModel> observableField3 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    break;
                } else {
                    return false;
                }
            case 11:
                final ObservableBoolean observableBoolean9 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    break;
                } else {
                    return false;
                }
            case 12:
                final ObservableField<String> observableField4 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    break;
                } else {
                    return false;
                }
            case 13:
                final ObservableBoolean observableBoolean10 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    break;
                } else {
                    return false;
                }
            default:
                return false;
        }
        return true;
    }

    @Override
    public final void setCurrencyInfo(CartModel variable) {
        // Marks bit 0x4000, which redraws the header and every price view that uses currencyCode.
        this.currencyInfo = variable;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setPricing(CheckoutViewModel variable) {
        // Marks bit 0x10000; every observable mask includes it, so replacing the view model
        // rereads and re-registers all of its observables.
        this.pricing = variable;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void refreshState() {
        // Resets enabledFlag to FALSE and marks bit 0x8000, which reformats mboundView22 under the
        // 0x3c200 mask.
        this.enabledFlag = Boolean.FALSE;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View clickedView) {
        // All five sources forward the clicked view's id to viewModel.onClick, which tells them
        // apart by that id. Clicks with no view model or a null view are dropped, and unknown
        // sourceIds do nothing.
        switch (sourceId) {
            case 2: {
                CheckoutViewModel viewModel = this.pricing;
                if (viewModel != null && clickedView != null) {
                    viewModel.onClick(clickedView.getId());
                }
                break;
            }
            case 3: {
                CheckoutViewModel viewModel = this.pricing;
                if (viewModel != null && clickedView != null) {
                    clickedView.getId();
                    viewModel.onClick(clickedView.getId());
                }
                break;
            }
            case 4: {
                CheckoutViewModel viewModel = this.pricing;
                if (viewModel != null && clickedView != null) {
                    clickedView.getId();
                    viewModel.onClick(clickedView.getId());
                }
                break;
            }
            case 5: {
                CheckoutViewModel viewModel = this.pricing;
                if (viewModel != null && clickedView != null) {
                    viewModel.onClick(clickedView.getId());
                }
                break;
            }
            case 6: {
                CheckoutViewModel viewModel = this.pricing;
                if (viewModel != null && clickedView != null) {
                    clickedView.getId();
                    viewModel.onClick(clickedView.getId());
                }
                break;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Without a view model the refresh gesture does nothing else.
        CheckoutViewModel viewModel = this.pricing;
        if (viewModel != null) {
            // Both flags are set before the request is enqueued, so the swipe spinner
            // (loadingAddress) and mboundView24 (loadingCart) update through their registered
            // callbacks.
            viewModel.loadingAddress.set(true);
            viewModel.loadingCart.set(true);
            // Queues a RequestTask wrapping ActionHandler(viewModel, 1) on App.authManager, with
            // ChatActionDispatcher.INSTANCE passed alongside.
            App.authManager.enqueue(new RequestTask(new ActionHandler(viewModel, 1), ChatActionDispatcher.INSTANCE));
        }
    }
}
