/*
 * Binds an order product to a row with an image, name, quantity and price, where the price display
 * also depends on a selection flag. setProduct and clearSelection each set their own dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, then refreshes
 * only the views those bits affect. It reads the selection flag and the product from inherited
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import app.model.OrderProductModel;

import java.math.BigDecimal;

public final class ProductDetailBinding extends ItemDetailBinding {

    // bit 0: selected changed, bit 1: product changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public final ImageView imageView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView titleView;

    public ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null));
    }

    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        quantityView = (TextView) bindings[3];
        quantityView.setTag(null);
        priceView = (TextView) bindings[4];
        priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the full-rebind bit, so the first pass writes every view even when no
            // product is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        BigDecimal price;
        String quantity;
        String priceCurrency;
        String preview;
        String name;
        int piece;
        Boolean hasDiscount;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        hasDiscount = this.selected;
        OrderProductModel item = this.product;

        // Mask 7 matches any change. The price is recomputed through calculateTotalPrice on each
        // such pass, and with a null product both price and currency are null.
        if ((flags & 7L) != 0L) {
            if (item != null) {
                price = item.calculateTotalPrice();
                priceCurrency = item.currencyCode;
            } else {
                price = null;
                priceCurrency = null;
            }

            // Mask 6 skips the text and image work when only the selection changed. Example:
            // clearSelection alone gives flags 1, so 1 & 6 is 0 and only the price view is
            // rewritten, now with the flag FALSE.
            if ((flags & 6L) != 0L) {
                if (item != null) {
                    preview = item.preview;
                    name = item.name;
                    piece = item.piece;
                } else {
                    preview = null;
                    name = null;
                    piece = 0;
                }

                // A null product gives piece 0, so the quantity still shows the pcs string with 0.
                quantity = quantityView.getResources().getString(R.string.pcs, piece);
            } else {
                quantity = null;
                preview = null;
                name = null;
            }
        } else {
            price = null;
            priceCurrency = null;
            quantity = null;
            preview = null;
            name = null;
        }

        if ((flags & 6L) != 0L) {
            ImageBindings.loadCropped(this.imageView, preview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, quantity);
        }
        if ((flags & 7L) != 0L) {
            // The selection flag goes to setPrice as its last argument, so the price and the flag
            // are refreshed together.
            ImageBindings.setPrice(this.priceView, price, priceCurrency, hasDiscount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object item, int fieldId) {
        return false;
    }

    @Override
    public void clearSelection() {
        // Sets the flag to FALSE rather than null, so setPrice receives an explicit false.
        this.selected = Boolean.FALSE;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setProduct(OrderProductModel item) {
        this.product = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
