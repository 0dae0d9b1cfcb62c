/*
 * Binds the header of an affiliate program from an AffiliateProgramModel given to setHeaderData.
 * It shows the shop logo and name, the percentage through a formatted string resource, and the
 * expiration date, and shows logoView only for a verified shop. On the first pass three views get
 * ClickHandler listeners, and each click reaches the ClickPresenter from setListener as the
 * clicked view's id. The setters mark bits in mDirtyFlags and call requestRebind; executeBindings
 * takes and clears them and updates only what the bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.AffiliateProgramModel;
import app.model.ShopModel;
import app.presenter.ClickPresenter;

public final class ProductDetailBinding2 extends HeaderBinding implements ClickHandler.Listener {

    /**
     * Maps terms, view_more and product_list, which have ids but no binding tags, to slots 9 to 11
     * so mapBindings can place them in the 12-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending bits under synchronized(this): 0x1 for headerData, 0x2 for listener, and 0x4 for the
     * first pass. The constructor sets 0x4 in place of the -1 start value.
     */
    public long mDirtyFlags = -1L;
    public final ImageView productImage;
    public final TextView titleText;
    public final TextView percentageText;
    public final TextView priceText;
    public final ClickHandler clickListener1;
    public final ClickHandler clickListener2;
    public final ClickHandler clickListener3;

    static {
        sViewsWithIds.put(R.id.terms, 9);
        sViewsWithIds.put(R.id.view_more, 10);
        sViewsWithIds.put(R.id.product_list, 11);
    }

    public ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 8, 3, 11, 1, 9, 5 and 10 in its constructor's order. Slots 9
        // to 11 are the views mapped by id.
        super(bindingComponent, root, (TextView) bindings[8], (LinearLayout) bindings[3], (RecyclerView) bindings[11],
                (LinearLayout) bindings[1], (TextView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[10]);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.productImage = (ImageView) bindings[2];
        this.productImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.percentageText = (TextView) bindings[6];
        this.percentageText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.headerBar.setTag(null);
        this.footer.setTag(null);
        this.logoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 2 given to the three handlers are the values onClick's switch accepts,
        // and each case does the same work.
        this.clickListener1 = new ClickHandler(this, 3);
        this.clickListener2 = new ClickHandler(this, 1);
        this.clickListener3 = new ClickHandler(this, 2);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHeaderData(AffiliateProgramModel headerData) {
        this.headerData = headerData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is never tested in executeBindings. onClick reads clickListener when a click
        // happens, so a new presenter needs no view update.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AffiliateProgramModel headerData = this.headerData;
        // Starts at 0, which is View.VISIBLE, and changes only to GONE. So logoView shows only
        // when the shop exists and its isVerified is true.
        int logoVisibility = 0;
        String headerDataExpirationDate;
        String headerDataPercentage;
        String headerDataShopName;
        String headerDataShopLogo;

        // 0x5 is a new headerData or the first pass. A listener change alone (0x2) skips all view
        // writes.
        if ((dirtyFlags & 0x5L) != 0L) {
            int percentage;
            ShopModel headerDataShop;
            if (headerData != null) {
                // read headerData.percentage
                percentage = headerData.percentage;
                // read headerData.shop
                headerDataShop = headerData.shop;
                // read headerData.expirationDate
                headerDataExpirationDate = headerData.expirationDate;
            } else {
                headerDataExpirationDate = null;
                percentage = 0;
                headerDataShop = null;
            }

            // The percentage is always formatted, even without headerData, when the string
            // receives 0. Example: a percentage of 15 is passed as Integer 15 to the
            // R.string.percentage format.
            headerDataPercentage = this.percentageText.getResources().getString(R.string.percentage, Integer.valueOf(percentage));

            boolean headerDataShopIsVerified;
            if (headerDataShop != null) {
                // read headerData.shop.isVerified
                headerDataShopIsVerified = headerDataShop.isVerified;
                // read headerData.shop.logo
                headerDataShopLogo = headerDataShop.logo;
                // read headerData.shop.name
                headerDataShopName = headerDataShop.name;
            } else {
                headerDataShopName = null;
                headerDataShopIsVerified = false;
                headerDataShopLogo = null;
            }

            // read !headerData.shop.isVerified
            boolean notVerified = !headerDataShopIsVerified;
            // A null shop counts as not verified, so logoView is hidden both for a missing shop
            // and for an unverified one.
            if (notVerified) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read !headerData.shop.isVerified ? View.GONE : View.VISIBLE
            if (notVerified) {
                logoVisibility = View.GONE;
            }
        } else {
            headerDataExpirationDate = null;
            headerDataPercentage = null;
            headerDataShopName = null;
            headerDataShopLogo = null;
        }
        // Listeners are attached only on the first pass, and the same ClickHandler objects stay in
        // place afterwards.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.titleView.setOnClickListener(this.clickListener1);
            this.headerBar.setOnClickListener(this.clickListener3);
            this.footer.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Example: a verified shop with a name, a logo and an expirationDate gives the logo
            // image, the shop name, the formatted percentage, the date text and a visible
            // logoView.
            ImageBindings.loadCropped(this.productImage, headerDataShopLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerDataShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageText, headerDataPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, headerDataExpirationDate);
            this.logoView.setVisibility(logoVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickPresenter listener = this.clickListener;

        // Every case passes on the view's id, so the presenter tells titleView, headerBar and
        // footer apart by view id, not by sourceId. A null listener or a null view drops the
        // click.
        switch (sourceId) {
            case 1: {
                if (listener != null && callbackArg_0 != null) {
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                if (listener != null && callbackArg_0 != null) {
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 3: {
                if (listener != null && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
        }
    }
}
