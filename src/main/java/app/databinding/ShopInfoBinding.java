/*
 * Binds an affiliate program row from an AffiliateProgramModel. It shows the shop's logo, name and
 * verified badge, a percentage text, the program code as title, a banned notice and the product
 * list. Setters mark dirty bits and request a rebind. executeBindings takes and clears the bits,
 * refreshes the item views when bit 1 or 4 is set, and attaches listeners only for bit 4. Both
 * click handlers report the tapped view's id to the presenter through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageBindings;
import app.model.AffiliateProgramModel;
import app.model.ShopModel;
import app.model.item.ProductModel;
import callback.ClickHandler;
import com.welsatec.marketplace.R;
import app.presenter.ClickPresenter;

import java.util.List;

public final class ShopInfoBinding extends BaseTabBinding implements ClickHandler.Listener {

    /**
     * Places the untagged terms and view-more views in slots 10 and 11 of the twelve-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.view_more, 11);
    }

    // dirty bits: 1 = item, 2 = presenter, 4 = click listeners
    public long mDirtyFlags = -1L;
    public final ImageView logoImage;
    public final TextView shopNameText;
    public final TextView percentageText;
    public final TextView titleText;
    public final TextView bannedText;
    public final ClickHandler shopClick;
    public final ClickHandler actionClick;

    public ShopInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sViewsWithIds));
    }

    private ShopInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots feed the base class in its parameter order, so indices must match the layout's
        // tags or the casts pick the wrong views.
        super(bindingComponent, view, (TextView) bindings[9], (RecyclerView) bindings[7], (LinearLayout) bindings[1],
                (TextView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[11]);
        this.actionText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.shopNameText = (TextView) bindings[3];
        this.shopNameText.setTag(null);
        this.percentageText = (TextView) bindings[5];
        this.percentageText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.bannedText = (TextView) bindings[8];
        this.bannedText.setTag(null);
        this.productList.setTag(null);
        this.shopLayout.setTag(null);
        this.verifiedImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Handler 1 goes on the shop layout and handler 2 on the action text, as wired in
        // executeBindings.
        this.shopClick = new ClickHandler(this, 1);
        this.actionClick = new ClickHandler(this, 2);
        synchronized(this) {
            // Starts with only bit 4 set. The first pass therefore attaches the listeners and,
            // because mask 5 includes bit 4, also fills the item views from whatever item is set
            // by then.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AffiliateProgramModel item = this.item;
        int isBannedVisibility = 0;
        // Bit 1 (item set) or bit 4 (first bind) makes the item views stale; setItem alone gives 1
        // & 5 = 1.
        long itemFlags = dirtyFlags & 5L;
        String percentText;
        int itemVisibility;
        String title;
        String logo;
        String name;
        int verifiedVisibility;
        if (itemFlags != 0L) {
            int percentage;
            List<ProductModel> list;
            ShopModel shop;
            boolean isBanned;
            if (item != null) {
                percentage = item.percentage;
                list = item.products;
                shop = item.shop;
                isBanned = item.isBanned;
                title = item.code;
            } else {
                // A missing item yields null texts and percentage 0. It also gives a hidden banned
                // notice, a visible product list and a hidden verified badge.
                title = null;
                percentage = 0;
                list = null;
                shop = null;
                isBanned = false;
            }

            if (itemFlags != 0L) {
                if (isBanned) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // The percentage is passed as an Integer format argument to R.string.percentage. For
            // example, 15 is filled into that string's placeholder.
            percentText = this.percentageText.getResources().getString(R.string.percentage, Integer.valueOf(percentage));
            // The banned notice is visible (0) only when isBanned is true, otherwise gone (8).
            isBannedVisibility = isBanned ? 0 : 8;
            boolean isEmpty;
            // A null product list counts as not empty and stays visible; only an empty list hides
            // it.
            if (list != null) {
                isEmpty = list.isEmpty();
            } else {
                isEmpty = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            boolean isVerified;
            // Shop fields are read inside the item block, so a change to the shop object alone
            // refreshes nothing until setItem is called again.
            if (shop != null) {
                isVerified = shop.isVerified;
                logo = shop.logo;
                name = shop.name;
            } else {
                isVerified = false;
                logo = null;
                name = null;
            }

            itemVisibility = isEmpty ? 8 : 0;
            boolean notVerified = !isVerified;
            if ((dirtyFlags & 5L) != 0L) {
                if (notVerified) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            verifiedVisibility = notVerified ? 8 : 0;
        } else {
            name = null;
            percentText = null;
            title = null;
            verifiedVisibility = 0;
            itemVisibility = 0;
            logo = null;
        }

        // Listeners are attached only on the bit-4 pass, and each handler reads the presenter when
        // clicked.
        if ((4L & dirtyFlags) != 0L) {
            this.actionText.setOnClickListener(this.actionClick);
            this.shopLayout.setOnClickListener(this.shopClick);
        }

        // Writes happen under the same mask as the computation, so the else-branch defaults never
        // reach the views.
        if ((dirtyFlags & 5L) != 0L) {
            ImageBindings.loadCropped(this.logoImage, logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageText, percentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.bannedText.setVisibility(isBannedVisibility);
            this.productList.setVisibility(itemVisibility);
            this.verifiedImage.setVisibility(verifiedVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(AffiliateProgramModel item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void setPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        // Bit 2 matches no mask tested in executeBindings, so setting the presenter changes no
        // view; onClick picks it up on the next tap.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    /**
     * Only ids 1 and 2 reach presenter.onItemClick, and each needs a non-null presenter and view.
     * The presenter gets the view's resource id, not the handler id. For example, a tap on the
     * shop layout fires handler 1 and reports the shop layout's id.
     */
    @Override
    public final void onClick(int viewId, View view) {
        ClickPresenter presenter;
        if (viewId != 1) {
            if (viewId != 2) {
                return;
            }
            presenter = this.presenter;
            if (presenter == null || view == null) {
                return;
            }
            view.getId();
        } else {
            presenter = this.presenter;
            if (presenter == null || view == null) {
                return;
            }
        }
        presenter.onItemClick(view.getId());
    }

}
