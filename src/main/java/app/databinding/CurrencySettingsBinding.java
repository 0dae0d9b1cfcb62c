/*
 * Wires the guest profile rows to one shared click handler and keeps the currency row's text in
 * step with currencyCode. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, attaches the row listeners only on
 * the first pass, and rewrites the currency text when the code bit or the first-bind bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.profile.BaseMenuViewModel;
import callback.ClickHandler;

/**
 * The guest profile screen (fragment_profile): the about, instagram, start selling, support and
 * currency rows; each row's click hands its id to priceInfo.onMenuItemClick, and the currency row
 * shows the chosen currency code. Bits: 0x1 priceInfo, 0x2 currencyCode, 0x4 first bind.
 */
public final class CurrencySettingsBinding extends PriceTextBinding implements ClickHandler.Listener {
    public long mDirtyFlags = -1L;
    /**
     * Filled from bindings[1] to bindings[5]; the last row is the same view as currencyView, so
     * its click also goes through rowClick.
     */
    public final View[] rows = new View[5];
    public final TextView currencyView;
    /**
     * Built with this binding as its listener and source id 1; onClick does not read that id and
     * routes by the clicked view's id.
     */
    public final ClickHandler rowClick = new ClickHandler(this, 1);

    public CurrencySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Six mapped views: the root at index 0 and the five rows after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private CurrencySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (View) bindings[i + 1];
            rows[i].setTag(null);
        }
        this.currencyView = (TextView) bindings[5];
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            for (View row : rows) {
                row.setOnClickListener(rowClick);
            }
        }
        // Mask 0x6 means currencyCode or first bind; a new priceInfo alone does not rewrite the
        // text, since only currencyCode feeds it.
        if ((dirtyFlags & 0x6L) != 0L) {
            // With no currency yet the row offers to convert prices, as the signed-in menu does.
            this.currencyView.setText(currencyCode == null
                    ? currencyView.getResources().getString(R.string.convert_prices)
                    : currencyView.getResources().getString(R.string.chosen_currency, currencyCode));
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // priceInfo is read at click time, so replacing it needs no rewiring of listeners; a click
        // before it is set does nothing.
        BaseMenuViewModel menu = this.priceInfo;
        if (menu != null && view != null) {
            menu.onMenuItemClick(view.getId());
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
    public final void setPriceInfo(BaseMenuViewModel priceInfo) {
        this.priceInfo = priceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
