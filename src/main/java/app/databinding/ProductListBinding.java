/*
 * Concrete binding for one order card. Each setter stores a value, sets its bit and requests a
 * pass. executeBindings takes and clears the bits under the lock. It then writes the price, date
 * and extra-product count when status, enabled or the first bind is dirty, and attaches the click
 * listener only on the first bind. Clicks are routed through the shared ClickHandler back to
 * onClick, which reads the listener at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import java.util.List;

import app.common.ImageBindings;
import app.model.OrderModel;
import app.model.OrderProductModel;
import app.presenter.ClickPresenter;
import callback.ClickHandler;

/**
 * One order card (item_order): total price, date, a "+N" count of the products beyond the three the
 * adapter lists, and clicks on the card going to the listener with the card's id. The products list
 * is filled by the adapter. Bits: 0x1 status, 0x2 listener, 0x4 enabled, 0x8 first bind.
 */
public final class ProductListBinding extends PostDetailBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One handler serves the root; the 1 is its source id, which onClick does not look at.
     */
    public final ClickHandler clickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.product_list, 5);
    }

    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the four bound views at 1 to 4, and product_list at 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[5],
                (TextView) bindings[3], (ImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.count.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set, so the first pass also attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderModel status = mStatus;
        Boolean enabled = mEnabled;
        String createdAt = null;
        String more = null;
        int moreVisibility = View.GONE;
        // 0xd covers status, enabled and first bind. The listener bit 0x2 is left out because
        // onClick reads the listener when a tap happens, so a new listener needs no view write.
        if ((flags & 0xdL) != 0L && status != null) {
            createdAt = status.getCreatedAt();
            List<OrderProductModel> products = status.getProducts();
            // The adapter lists the first three products; the rest are counted here.
            if (products != null && products.size() > 3) {
                // With five products this gives "+2" and shows the count; with three or fewer,
                // more stays null and the count is hidden.
                more = "+" + (products.size() - 3);
                moreVisibility = View.VISIBLE;
            }
        }
        if ((flags & 0xdL) != 0L) {
            // A null status still writes: the price gets a null amount and currency, and the date
            // and count are cleared, so a reused card keeps no old values.
            ImageBindings.setPrice(this.title, status != null ? status.getTotalPrice() : null,
                    status != null ? status.getCurrencyCode() : null, enabled);
            TextViewBindingAdapter.setText(this.subtitle, createdAt);
            TextViewBindingAdapter.setText(this.count, more);
            this.count.setVisibility(moreVisibility);
        }
        if ((flags & 0x8L) != 0L) {
            // Attached once; later passes leave it in place.
            getRoot().setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setStatus(OrderModel status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /** Resets enabled to FALSE, as the adapter does before each bind. */
    @Override
    public final void clearState() {
        this.mEnabled = Boolean.FALSE;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter listener = mListener;
        if (listener != null && view != null) {
            // The clicked view's id is passed, not the card's position; a null view or listener
            // drops the tap.
            listener.onItemClick(view.getId());
        }
    }
}
