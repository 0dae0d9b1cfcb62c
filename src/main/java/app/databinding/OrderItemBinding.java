/*
 * Binds a shop entry from a ShopModel and routes taps on four regions to a ClickPresenter. The
 * shop supplies a name, country, logo, verified badge and previews of three of its products. Both
 * setters only mark a bit and request a rebind. executeBindings recomputes every text and image
 * when the shop or the initial full bind is dirty, and wires the four click listeners only on that
 * initial bind. Taps read the presenter at click time, so replacing it needs no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.ShopModel;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

import java.util.List;

public final class OrderItemBinding extends ItemCardBinding2 implements ClickHandler.Listener {

    /**
     * Four click handlers, one per tappable region, each tagged with the source id that onClick
     * switches on.
     */
    public final ClickHandler clickListener3;

    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final ImageView fourthImageView;
    public final TextView titleView;
    public final TextView priceView;

    public final ClickHandler clickListener1;

    public final ClickHandler clickListener4;
    public final ClickHandler clickListener2;

    /**
     * Bit 1 marks a new shop, bit 2 a new presenter and bit 4 the initial full bind set in the
     * constructor. Bits 8 and 16 are only set on the local copy during executeBindings.
     */
    public long dirtyFlags = -1L;

    public OrderItemBinding(final DataBindingComponent dataBindingComponent, View root) {
        // Twelve views are mapped. The parent receives five of them as its layouts, container and
        // badge image, and the indices follow the layout's binding order.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null));
    }

    private OrderItemBinding(final DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[1],
                (ImageView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        this.firstImageView = (ImageView) bindings[11];
        this.firstImageView.setTag(null);
        this.secondImageView = (ImageView) bindings[2];
        this.secondImageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.thirdImageView = (ImageView) bindings[7];
        this.thirdImageView.setTag(null);
        this.fourthImageView = (ImageView) bindings[9];
        this.fourthImageView.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener4 = new ClickHandler(this, 4);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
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

    @Override
    public final void setImage(ClickPresenter Image) {

        this.image = Image;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 2L;

        }
        // notify change
        notifyPropertyChanged(42);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void setItem(ShopModel Item) {

        // The shop is stored before bit 1 is set, so the pass triggered by requestRebind sees the
        // new shop.
        this.item = Item;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 1L;

        }
        // notify change
        notifyPropertyChanged(70);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopModel shop = this.item;
        // Mask 5 selects a new shop or the initial bind. A presenter-only change (bit 2) skips all
        // view updates, because nothing shown depends on the presenter.
        long shopFlags = dirtyFlags & 5L;
        String shopName;
        String shopCountry;
        String shopLogo;
        String productSecondPreview;
        int shopIsVerifiedViewVISIBLEShopIsVerifiedViewGONE;
        String productFirstPreview;
        String productThirdPreview;

        if (shopFlags != 0L) {
            List<ProductModel> shopProducts;
            boolean shopIsVerified;

            if (shop != null) {
                // read shop.products
                shopProducts = shop.products;
                // read shop.name
                shopName = shop.name;
                // read shop.country
                shopCountry = shop.country;
                // read shop.logo
                shopLogo = shop.logo;
                // read shop.isVerified
                shopIsVerified = shop.isVerified;
            } else {
                shopIsVerified = false;
                shopProducts = null;
                shopName = null;
                shopCountry = null;
                shopLogo = null;
            }

            ProductModel productFirst;
            ProductModel productThird;
            ProductModel productSecond;
            // A non-null product list must hold at least three entries, since List.get throws
            // IndexOutOfBoundsException for indexes 0 to 2 on a shorter list. A null list leaves
            // all three previews null.
            if (shopProducts != null) {
                // read shop.products.get(0)
                productFirst = shopProducts.get(0);
                // read shop.products.get(2)
                productThird = shopProducts.get(2);
                // read shop.products.get(1)
                productSecond = shopProducts.get(1);
            } else {
                productSecond = null;
                productThird = null;
                productFirst = null;
            }

            // Example: isVerified true makes shopNotVerified false and yields 0, View.VISIBLE, for
            // the badge. A null shop counts as unverified and yields 8, View.GONE.
            boolean shopNotVerified = !shopIsVerified;
            if (shopFlags != 0L) {
                if (shopNotVerified) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // A null product entry gives a null preview rather than an exception.
            productFirstPreview = productFirst != null ? productFirst.preview : null;
            productThirdPreview = productThird != null ? productThird.preview : null;
            productSecondPreview = productSecond != null ? productSecond.preview : null;

            // read shop.isVerified ? VISIBLE : GONE
            shopIsVerifiedViewVISIBLEShopIsVerifiedViewGONE = shopNotVerified ? 8 : 0;
        } else {
            // These defaults are never applied, because the view updates below use the same mask
            // and are skipped when neither bit 1 nor bit 4 is set.
            productFirstPreview = null;
            productSecondPreview = null;
            shopName = null;
            shopIsVerifiedViewVISIBLEShopIsVerifiedViewGONE = 0;
            productThirdPreview = null;
            shopCountry = null;
            shopLogo = null;
        }
        // batch finished

        if ((5L & dirtyFlags) != 0L) {

            // The second image view shows the shop logo, the title and price views carry the shop
            // name and country, and the badge follows isVerified. Product previews are
            // cross-mapped: the first image view takes the third product's preview, the third view
            // the first product's and the fourth view the second product's.
            ImageBindings.loadCropped(this.firstImageView, productThirdPreview);
            ImageBindings.loadCropped(this.secondImageView, shopLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, shopCountry);
            ImageBindings.loadCropped(this.thirdImageView, productFirstPreview);
            ImageBindings.loadCropped(this.fourthImageView, productSecondPreview);
            this.imageView.setVisibility(shopIsVerifiedViewVISIBLEShopIsVerifiedViewGONE);
        }
        // Listener source ids are container 1, top 2, middle 3 and bottom 4.
        if ((dirtyFlags & 4L) != 0L) {

            this.topLayout.setOnClickListener(this.clickListener2);
            this.middleLayout.setOnClickListener(this.clickListener3);
            this.bottomLayout.setOnClickListener(this.clickListener4);
            this.container.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each case reads the current presenter and, when it and the view are non-null, calls onClick
     * with the tapped view's id. Every branch makes that same call, so the presenter tells regions
     * apart by view id. A tap before any presenter is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean imageNonNull1 = false;
        ClickPresenter image;
        switch (sourceId) {
            case 3: {
                // image != null
                image = OrderItemBinding.this.image;

                imageNonNull1 = (image == null) ? imageNonNull1 : true;
                if (imageNonNull1) {
                    if (view != null) {
                        view.getId();
                        image.onClick(view.getId());
                    }
                }

                break;
            }
            case 1: {
                // image != null
                image = OrderItemBinding.this.image;

                imageNonNull1 = (image == null) ? imageNonNull1 : true;
                if (imageNonNull1) {
                    if (view != null) {
                        image.onClick(view.getId());
                    }
                }

                break;
            }
            case 2: {
                // image != null
                image = OrderItemBinding.this.image;

                imageNonNull1 = (image == null) ? imageNonNull1 : true;
                if (imageNonNull1) {
                    if (view != null) {
                        view.getId();
                        image.onClick(view.getId());
                    }
                }

                break;
            }
            case 4: {
                // image != null
                image = OrderItemBinding.this.image;

                imageNonNull1 = (image == null) ? imageNonNull1 : true;
                if (imageNonNull1) {
                    if (view != null) {
                        view.getId();
                        image.onClick(view.getId());
                    }
                }

                break;
            }
        }
    }
}
