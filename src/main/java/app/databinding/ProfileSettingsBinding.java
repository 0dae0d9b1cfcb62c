/*
 * Binds a profile settings screen: an avatar, user and full names with placeholders, a verified
 * badge, a currency text and eleven tappable text views plus a container. executeBindings is fed
 * by four inputs through separate dirty bits: the MenuViewModel and its observable hasError flag,
 * the UserModel held in discount, and the price string. Each section recomputes only when its own
 * bit or the initial full bind is set. All click handlers are attached on the initial bind, and
 * each tap hands the tapped view's id to the current MenuViewModel's onMenuItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.UserModel;
import app.profile.MenuViewModel;

public final class ProfileSettingsBinding extends ProductInfoBinding implements ClickHandler.Listener {

    /**
     * Twelve click handlers, each tagged with the source id that onClick switches on;
     * executeBindings decides which view gets which handler.
     */
    public final ClickHandler clickListener11;
    public final ClickHandler clickListener1;
    public final ClickHandler clickListener2;
    public final ClickHandler clickListener3;
    public final ClickHandler clickListener4;
    public final ClickHandler clickListener5;
    public final ClickHandler clickListener6;
    public final ClickHandler clickListener10;
    public final ClickHandler clickListener12;

    public final ImageView avatarView;
    public final TextView userNameView;
    public final TextView fullNameView;
    public final ClickHandler clickListener9;
    public final ClickHandler clickListener8;
    public final ClickHandler clickListener7;

    /**
     * Bit 1 marks a hasError change, 2 a new product, 4 a new discount user, 8 a new price and 16
     * the initial full bind. Higher bits, 32 to 16384, only record on the local copy which side of
     * each null or boolean test was taken. Of these, 0x200 is the one read back, to format the
     * currency text.
     */
    public long dirtyFlags = -1L;

    public ProfileSettingsBinding(final DataBindingComponent dataBindingComponent, View root) {
        // sViewsWithIds is declared below the constructor, but the static initializer runs when
        // the class is initialized, before any instance is built. So the header id is already
        // mapped to index 17 here.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 18, sViewsWithIds));
    }

    private ProfileSettingsBinding(final DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Eighteen views are mapped. The parent receives thirteen of them (eleven text views, the
        // container and the badge image) in the order its constructor expects.
        super(dataBindingComponent, root, (TextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (LinearLayout) bindings[16],
                (ImageView) bindings[3]);
        final LinearLayout header = (LinearLayout) bindings[17];

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rankView.setTag(null);
        this.ratingView.setTag(null);
        this.reviewCountView.setTag(null);
        this.shippingView.setTag(null);
        this.soldView.setTag(null);
        this.stockView.setTag(null);
        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.fullNameView = (TextView) bindings[4];
        this.fullNameView.setTag(null);
        this.brandView.setTag(null);
        this.sellerView.setTag(null);
        this.originView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener11 = new ClickHandler(this, 11);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener12 = new ClickHandler(this, 12);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener6 = new ClickHandler(this, 6);
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 17);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 reruns the product section, which re-registers hasError and updates the container's
     * visibility. Clicks pick up the new product without any rebind.
     */
    @Override
    public final void setProduct(MenuViewModel Product) {
        this.product = Product;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 2L;
        }
        // notify change
        notifyPropertyChanged(58);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so bits that a setter on another thread
        // sets after this point survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuViewModel product = this.product;
        UserModel discount = this.discount;
        String price = this.price;
        // Mask 0x13 is bits 1, 2 and 16, so a new product, a hasError toggle or the initial bind
        // each recompute the container's visibility.
        long productFlags = dirtyFlags & 0x13L;
        int viewVisibility;
        if (productFlags != 0L) {
            ObservableBoolean hasError;
            if (product != null) {
                // read product.hasError
                hasError = product.hasError;
            } else {
                hasError = null;
            }
            // Slot 0 follows the current product's hasError flag. When the product changes the
            // observer moves to the new flag, and a null product drops it.
            updateRegistration(0, hasError);
            boolean hasErrorValue;
            if (hasError != null) {
                hasErrorValue = hasError.get();
            } else {
                hasErrorValue = false;
            }
            if (productFlags != 0L) {
                dirtyFlags |= hasErrorValue ? 16384L : 8192L;
            }
            // read product.hasError ? VISIBLE : GONE
            viewVisibility = hasErrorValue ? 0 : 8;
        } else {
            viewVisibility = 0;
        }
        // Mask 0x14 is bits 4 and 16: a new discount user or the initial bind.
        long discountFlags = dirtyFlags & 0x14L;
        String userName;
        String avatarDiscount;
        String fullName;
        boolean userNameNull;
        boolean fullNameNull;
        int verifiedVisibility;
        if (discountFlags != 0L) {
            boolean verifiedDiscount;
            // fullName comes from getFullName() rather than from a field, so it is computed each
            // time this section runs.
            if (discount != null) {
                // read discount.isVerified
                verifiedDiscount = discount.isVerified;
                // read discount.userName
                userName = discount.userName;
                // read discount.avatar
                avatarDiscount = discount.avatar;
                // read discount.fullName
                fullName = discount.getFullName();
            } else {
                // A null user leaves every text null and the badge unverified. Later both names
                // fall back to their placeholder strings and the badge is hidden.
                fullName = null;
                avatarDiscount = null;
                userName = null;
                verifiedDiscount = false;
            }
            boolean notVerified = !verifiedDiscount;
            userNameNull = userName == null;
            fullNameNull = fullName == null;
            if (discountFlags != 0L) {
                dirtyFlags |= notVerified ? 64L : 32L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= userNameNull ? 256L : 128L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= fullNameNull ? 4096L : 2048L;
            }
            // read discount.isVerified ? VISIBLE : GONE
            verifiedVisibility = notVerified ? 8 : 0;
        } else {
            fullName = null;
            avatarDiscount = null;
            verifiedVisibility = 0;
            userName = null;
            userNameNull = false;
            fullNameNull = false;
        }
        // Mask 0x18 is bits 8 and 16: a new price or the initial bind.
        long priceFlags = dirtyFlags & 0x18L;
        boolean priceNull;
        if (priceFlags != 0L) {
            // read price == null
            priceNull = price == null;
            if (priceFlags != 0L) {
                if (priceNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            priceNull = false;
        }
        // Bit 0x200 is set above only when the price section is dirty and price is non-null, so
        // the string is formatted only then, with price as the format argument of chosen_currency.
        String priceConvertPrices = (dirtyFlags & 0x200L) != 0L
                ? this.ratingView.getResources().getString(R.string.chosen_currency, price) : null;
        long textFlags = 0x14L & dirtyFlags;
        // A missing user name or full name falls back to the user_name or full_name resource, so
        // those views show a placeholder instead of being cleared.
        if (textFlags != 0L) {
            if (userNameNull) {
                userName = this.userNameView.getResources().getString(R.string.user_name);
            }
            if (fullNameNull) {
                fullName = this.fullNameView.getResources().getString(R.string.full_name);
            }
        } else {
            // These nulls are never applied, because the view updates below use the same mask.
            fullName = null;
            userName = null;
        }
        long currencyFlags = dirtyFlags & 0x18L;
        if (currencyFlags != 0L) {
            // read price == null ? convert_prices : chosen_currency
            if (priceNull) {
                // Example: a null price shows the convert_prices text, while a non-null price
                // keeps the chosen_currency text formatted with it.
                priceConvertPrices = this.ratingView.getResources().getString(R.string.convert_prices);
            }
        } else {
            priceConvertPrices = null;
        }
        // batch finished

        if ((0x10L & dirtyFlags) != 0L) {

            // Listeners are attached only on the initial bind. Source ids: sellerView 1,
            // reviewCountView 2, subtitleView 3, brandView 4, rankView 5, soldView 6, ratingView
            // 7, titleView 8, shippingView 9, originView 10, stockView 11, container 12.
            this.titleView.setOnClickListener(this.clickListener8);
            this.subtitleView.setOnClickListener(this.clickListener3);
            this.rankView.setOnClickListener(this.clickListener5);
            this.ratingView.setOnClickListener(this.clickListener7);
            this.reviewCountView.setOnClickListener(this.clickListener2);
            this.shippingView.setOnClickListener(this.clickListener9);
            this.soldView.setOnClickListener(this.clickListener6);
            this.stockView.setOnClickListener(this.clickListener11);
            this.brandView.setOnClickListener(this.clickListener4);
            this.sellerView.setOnClickListener(this.clickListener1);
            this.originView.setOnClickListener(this.clickListener10);
            this.container.setOnClickListener(this.clickListener12);
        }
        if (currencyFlags != 0L) {

            // The rating view carries the currency text; its resources also supplied the strings
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, priceConvertPrices);
        }
        if (textFlags != 0L) {

            ImageBindings.loadCropped(this.avatarView, avatarDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, fullName);
            // The badge follows discount.isVerified: 0, View.VISIBLE, when verified and 8,
            // View.GONE, otherwise or when no user is set.
            this.imageView.setVisibility(verifiedVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0L) {

            // Besides carrying click handler 12, the container is shown only while hasError is
            // true: 0, View.VISIBLE, for true and 8, View.GONE, for false or a null product.
            this.container.setVisibility(viewVisibility);
        }
    }

    /**
     * Each case reads the product at tap time and, when it and the view are non-null, calls
     * onMenuItemClick with the tapped view's id. Every branch makes that same call, so the menu
     * item is identified by view id, not by source id. A tap before setProduct does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean productNonNull1 = false;
        boolean productNonNull2 = false;
        boolean productNonNull3 = false;
        boolean productNonNull4 = false;
        boolean productNonNull5 = false;
        boolean productNonNull8 = false;
        boolean productNonNull9 = false;
        boolean productNonNull10 = false;
        boolean productNonNull11 = false;
        boolean productNonNull12 = false;
        MenuViewModel product;
        switch (sourceId) {
            case 4: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull5 = (product == null) ? productNonNull5 : true;
                if (productNonNull5) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 3: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull1 = (product == null) ? productNonNull1 : true;
                if (productNonNull1) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 7: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull2 = (product == null) ? productNonNull2 : true;
                if (productNonNull2) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 9: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull12 = (product == null) ? productNonNull12 : true;
                if (productNonNull12) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 2: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull11 = (product == null) ? productNonNull11 : true;
                if (productNonNull11) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 1: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull9 = (product == null) ? productNonNull9 : true;
                if (productNonNull9) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 11: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull10 = (product == null) ? productNonNull10 : true;
                if (productNonNull10) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 10: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull8 = (product == null) ? productNonNull8 : true;
                if (productNonNull8) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            case 8: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull3 = (product == null) ? productNonNull3 : true;
                if (productNonNull3) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
            // Start selling (5) and support (6) pass their ids on as the other rows do.
            case 5:
            case 6:
            case 12: {
                // product != null
                product = ProfileSettingsBinding.this.product;

                productNonNull4 = (product == null) ? productNonNull4 : true;
                if (productNonNull4) {
                    if (view != null) {
                        // product != null && view != null
                        view.getId();
                        product.onMenuItemClick(view.getId());
                    }
                }

                break;
            }
        }
    }

    /**
     * Only slot 0, the product's hasError flag, is observed; any other slot reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProductHasError((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Setting bit 1 reruns just the product section on the next pass, so a hasError toggle updates
     * only the container's visibility. Returning true asks ViewDataBinding to schedule that
     * rebind.
     */
    private boolean onChangeProductHasError(ObservableBoolean ProductHasError, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    // Methods for setters
    @Override
    public final void setDiscount(UserModel Discount) {

        // Bit 4 reruns the avatar, names, placeholders and badge.
        this.discount = Discount;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 4L;

        }
        // notify change
        notifyPropertyChanged(81);
        // rebind
        this.requestRebind();
    }

    /**
     * Bit 8 reruns only the currency text on the rating view.
     */
    @Override
    public final void setPrice(String Price) {

        this.price = Price;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 8L;

        }
        // notify change
        notifyPropertyChanged(18);
        // rebind
        this.requestRebind();
    }

}
