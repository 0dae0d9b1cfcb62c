/*
 * Abstract binding base for the affiliate-program item layout. It holds a header bar, a footer,
 * title and subtitle texts, logo and badge images, and a tab RecyclerView. An
 * AffiliateProgramModel and a click presenter are bound by a subclass through the abstract
 * setters, and inflate delegates to the library with the item_affiliate_program layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.model.AffiliateProgramModel;
import app.presenter.ClickPresenter;

public abstract class HeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LinearLayout footer;
    public final LinearLayout headerBar;
    public final ImageView logoView;
    public final TextView subtitleView;
    public final RecyclerView tabList;
    public final TextView titleView;
    public final ImageView badgeView;
    public AffiliateProgramModel headerData;
    public ClickPresenter clickListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The parameter order differs from the field order, and each view is assigned by name, so
     * subclasses must pass the views in this signature's order.
     */
    public HeaderBinding(Object _bindingComponent, View _root, TextView titleViewView, LinearLayout headerBarView, RecyclerView tabListView, LinearLayout footerView, TextView subtitleViewView, ImageView logoViewView, ImageView badgeViewView) {
        // The zero means the binding registers no observed fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleViewView;
        this.headerBar = headerBarView;
        this.tabList = tabListView;
        this.footer = footerView;
        this.subtitleView = subtitleViewView;
        this.logoView = logoViewView;
        this.badgeView = badgeViewView;
    }

    public abstract void setHeaderData(AffiliateProgramModel headerData2);

    public abstract void setListener(ClickPresenter clickListener2);

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component selects the default binding component, and attachToRoot decides whether
        // the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_affiliate_program, root, attachToRoot, null);
    }
}
