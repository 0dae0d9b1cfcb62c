/*
 * Binds an order line to a row layout. setFilter supplies the order product, clearFilters resets
 * the enabled flag to false and setInfo supplies the click presenter; each marks its own dirty bit
 * before requesting a rebind. executeBindings updates only the views whose inputs changed: the
 * icon, name and piece count follow the product, while the total price follows both the product
 * and the enabled flag. A single click handler on the container forwards the clicked view's id to
 * the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import java.math.BigDecimal;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.OrderProductModel;
import app.presenter.ClickPresenter;

public final class OptionListBinding2 extends FilterBinding implements ClickHandler.Listener {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.option_list, 6);
    }

    /**
     * Dirty bits: 1 enabled flag, 2 order product, 4 presenter, 8 initial pass; starts with every
     * bit set, and the constructor narrows it to 8.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mIconView;
    public final TextView mNameText;
    public final TextView mCountText;
    public final TextView mTotalText;
    public final ClickHandler mItemClickHandler;

    public OptionListBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6; slot 6 is the option list, found by id through
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, VIEWS_WITH_IDS));
    }

    private OptionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        mIconView = (ImageView) bindings[2];
        mIconView.setTag(null);
        mNameText = (TextView) bindings[3];
        mNameText.setTag(null);
        mCountText = (TextView) bindings[4];
        mCountText.setTag(null);
        mTotalText = (TextView) bindings[5];
        mTotalText.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mItemClickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            // Swaps the bits out under the lock so a setter running during this pass marks work
            // for the next one.
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean totalExcluded = enabled;
        OrderProductModel orderData = filter;
        String iconUrl = null;
        // Mask 0xb (bits 1, 2 and 8) selects passes that change the total; clearFilters alone
        // (flags 1) passes this test but fails mask 0xa (2 and 8), so it redraws only the price.
        long totalDirty = 0xbL & bindingFlags;
        BigDecimal totalPrice;
        String currencyCode;
        String productName;
        String pieceLabel;
        if (totalDirty != 0L) {
            if (orderData != null) {
                // calculateTotalPrice runs on every pass where the total is dirty, including one
                // caused only by the enabled flag changing.
                totalPrice = orderData.calculateTotalPrice();
                currencyCode = orderData.currencyCode;
            } else {
                totalPrice = null;
                currencyCode = null;
            }
            if ((bindingFlags & 0xaL) != 0L) {
                int quantity;
                if (orderData != null) {
                    iconUrl = orderData.preview;
                    productName = orderData.name;
                    quantity = orderData.piece;
                } else {
                    productName = null;
                    quantity = 0;
                }
                TextView countLabel = mCountText;
                // The piece label formats R.string.pcs with the quantity, so a null order still
                // gets a label built from 0 rather than an empty text.
                pieceLabel = countLabel.getResources().getString(R.string.pcs, Integer.valueOf(quantity));
            } else {
                pieceLabel = null;
                productName = null;
            }
        } else {
            pieceLabel = null;
            totalPrice = null;
            currencyCode = null;
            productName = null;
        }
        if ((bindingFlags & 0xaL) != 0L) {
            // iconUrl stays null when there is no order, and that null is what loadCropped
            // receives.
            ImageBindings.loadCropped(mIconView, iconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mNameText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mCountText, pieceLabel);
        }
        if (totalDirty != 0L) {
            // The total, its currency and the enabled flag go to setPrice together, the flag as
            // the fourth argument.
            ImageBindings.setPrice(mTotalText, totalPrice, currencyCode, totalExcluded);
        }
        // The listener is attached on the initial pass only; it reads the presenter at click time,
        // so later setInfo calls need no rewiring.
        if ((bindingFlags & 8L) != 0L) {
            container.setOnClickListener(mItemClickHandler);
        }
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
    public final void clearFilters() {
        // Sets enabled to FALSE and marks bit 1, which lies only under mask 0xb, so only the total
        // price view is redrawn.
        Boolean enabled = Boolean.FALSE;
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Bit 4 falls under no mask in executeBindings, so storing a presenter redraws nothing.
     */
    @Override
    public final void setInfo(ClickPresenter Info) {
        this.info = Info;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setFilter(OrderProductModel Filter) {
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void onClick(int clickHandlerId, View view) {
        // The handler id is ignored because there is only one handler; a click is dropped while
        // the presenter or the view is null.
        ClickPresenter presenter = this.info;
        if (presenter != null && view != null) {
            view.getId();
            presenter.onItemClick(view.getId());
        }
    }
}
