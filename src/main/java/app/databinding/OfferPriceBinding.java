/*
 * Holds the views of an offer price layout without any bound variables. The constructor locates
 * four views, three of them by id through sViewsWithIds, hands two TextViews to the parent binding
 * and marks a single initial bit. executeBindings then only clears that bit, as there is nothing
 * to copy into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

public final class OfferPriceBinding extends TwoTextBinding {

    /**
     * Maps view ids to slots in the bindings array so mapBindings can place views that carry no
     * binding tag; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.seller_price, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.new_offer, 3);
    }
    
    public OfferPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private OfferPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[3],
            (TextView) bindings[1]);
        EditText priceInput = (EditText) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        synchronized(this) {
                // The one bit this binding uses; it keeps hasPendingBindings true until the first
                // pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions to evaluate; clearing the flags makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
