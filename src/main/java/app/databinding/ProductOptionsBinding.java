/*
 * Binds a product option chip. The root is a FlexboxLayout holding the option name, and a
 * RecyclerView is passed to the base class. setItem stores the model, sets bit 0, notifies and
 * requests a rebind. executeBindings then writes the item's name, or null, into optionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.item.ProductOptionModel;
import com.welsatec.marketplace.R;
import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductOptionsBinding extends ProductListBinding3 {

    /**
     * Views without binding expressions are found by id through this map. product_option_list goes
     * to slot 2, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: item set, bit 1: full rebind.
    public long mDirtyFlags = -1L;
    public final TextView optionText;

    static {
        sViewsWithIds.put(R.id.product_option_list, 2);
    }

    public ProductOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private ProductOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        this.optionText = (TextView) bindings[1];
        this.optionText.setTag((Object) null);
        ((FlexboxLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Here the full-rebind flag is bit 1 (value 2), not the value 4 used by bindings with
            // two variables.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String item_name = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductOptionModel item = this.item;
        // Mask 3 means the item was set or a full rebind is due. A null item leaves item_name
        // null, which clears the text.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            item_name = item.name;
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.optionText, item_name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setItem(ProductOptionModel productOptionModel) {
        this.item = productOptionModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
