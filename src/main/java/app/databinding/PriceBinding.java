/*
 * Binds an ordered product option row (title, subtitle and line price) from an
 * OrderProductOptionModel, with the price view also depending on a discount flag. setItem marks
 * bit 1; clearDiscount sets the flag to false and marks bit 2. executeBindings recomputes the line
 * total for either change, but refreshes the title and subtitle only when the item itself or the
 * initial full bind is dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import app.model.OrderProductOptionModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceBinding extends ProductBinding {

    /**
     * Bit 1 marks a new item, bit 2 a discount change and bit 4 the initial full bind set in the
     * constructor.
     */
    public long dirtyFlags = -1L;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;

    public PriceBinding(final DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null));
    }

    private PriceBinding(final DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root);

        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final void setItem(OrderProductOptionModel Item) {

        this.item = Item;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 1L;

        }
        // notify change
        notifyPropertyChanged(47);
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
        OrderProductOptionModel item = this.item;
        Boolean hasDiscount = this.hasDiscount;
        String name = null;
        // Mask 7 covers all three bits, so a discount-only change still recomputes the price from
        // the current item.
        long itemFlags = 7L & dirtyFlags;
        BigDecimal salePrice;
        String currencyCode;
        String value;
        if (itemFlags != 0L) {

            // The price goes through a double into an exact BigDecimal, is multiplied by the piece
            // count and is rounded half-up to two decimals. For example, price 2.5 and piece 3
            // give 7.5, shown with scale 2 as 7.50.
            if (item != null) {
                // read item.price * item.piece, rounded to two decimals
                salePrice = new BigDecimal(item.price.doubleValue()).multiply(new BigDecimal(item.piece))
                        .setScale(2, RoundingMode.HALF_UP);
                // read item.currencyCode
                currencyCode = item.currencyCode;
            } else {
                salePrice = null;
                currencyCode = null;
            }

            // Name and value are read only when bit 1 or bit 4 is set. Otherwise they stay null,
            // but they are not applied either, because the title and subtitle updates use the same
            // mask.
            if ((dirtyFlags & 5L) != 0L && item != null) {
                // read item.name
                name = item.name;
                // read item.value
                value = item.value;
            } else {
                value = null;
            }
        } else {
            value = null;
            salePrice = null;
            currencyCode = null;
        }
        // batch finished

        if ((dirtyFlags & 5L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, value);
        }
        if (itemFlags != 0L) {

            // A null item passes a null total and a null currency code to setPrice, together with
            // the current discount flag.
            ImageBindings.setPrice(this.priceView, salePrice, currencyCode, hasDiscount);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void clearDiscount() {

        this.hasDiscount = Boolean.FALSE;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 2L;

        }
        // notify change
        notifyPropertyChanged(30);
        // rebind
        this.requestRebind();
    }
}
