/*
 * Holds the views of the new shops section, a title text and a horizontal list, and inflates that
 * layout through the data binding library. Each view is kept under two field names so that either
 * reader finds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

/**
 * Base of the new shops section (item_new_shops_section): a header and a horizontal list.
 */
public abstract class HeaderListBindingBase extends ViewDataBinding {
    public final TextView header;
    public final RecyclerView list;
    // The same views under the names NewShopsSectionDelegate reads.
    public final TextView titleView;
    public final RecyclerView shopList;

    public HeaderListBindingBase(Object bindingComponent, View root, TextView header, RecyclerView list) {
        // The 0 tells ViewDataBinding that no observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.header = header;
        this.list = list;
        this.titleView = header;
        this.shopList = list;
    }

    /**
     * inflateInternal's result is cast to this type, so item_new_shops_section must map to a
     * subclass of it, or the call fails with a ClassCastException.
     */
    public static HeaderListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_shops_section, root, attachToRoot, null);
    }
}
