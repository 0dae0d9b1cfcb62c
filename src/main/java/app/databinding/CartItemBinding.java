/*
 * Binds one cart product to a row. setItem stores the model and marks it dirty, and
 * executeBindings later copies its image, name, piece count and total price into four views. The
 * dirty-flag word is read and cleared under the instance lock, so a change made during a pass sets
 * a bit again and requests another pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import app.model.CartProductModel;

import java.math.BigDecimal;

public final class CartItemBinding extends SingleItemBinding {

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public final ImageView imageView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView titleView;

    public CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into a five-slot array, which the private constructor reads in
        // the order container, image, title, quantity, price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null));
    }

    private CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Registering the binding on the root lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 forces the first pass to bind every view, even before setItem is called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String preview;
        int piece;
        String priceCurrency;
        String name;
        BigDecimal price;
        String quantity;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CartProductModel item = this.item;
        // Mask 3 covers both bits. Example: right after construction flags is 2 and the item is
        // still null, so the title and price are cleared and the quantity shows the pcs string
        // formatted with 0.
        if ((flags & 3L) != 0L) {
            if (item != null) {
                preview = item.preview;
                piece = item.piece;
                priceCurrency = item.currencyCode;
                name = item.name;
                price = item.totalPrice;
            } else {
                preview = null;
                priceCurrency = null;
                price = null;
                name = null;
                piece = 0;
            }
            quantity = quantityView.getResources().getString(R.string.pcs, piece);
        } else {
            preview = null;
            priceCurrency = null;
            price = null;
            name = null;
            quantity = null;
        }

        // Views are written only when a bit in the same mask was set, so the null locals from the
        // else branch never reach them.
        if ((flags & 3L) != 0L) {
            ImageBindings.loadCropped(imageView, preview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityView, quantity);
            ImageBindings.setPrice(priceView, price, priceCurrency, null);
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
        // Returning false means no observed field ever marks this row dirty.
        return false;
    }

    @Override
    public void setItem(CartProductModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
