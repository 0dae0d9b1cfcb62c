/*
 * Abstract binding base for a tab-style item with title, subtitle, list, container, icon and badge
 * views, a ClickPresenter and an AffiliateProgramModel. The constructor also maps the shop-info
 * names onto those same views. The static inflate builds a binding from the
 * item_my_affiliate_program layout through ViewDataBinding.inflateInternal.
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

public abstract class BaseTabBinding extends ViewDataBinding {

    public final static int sLayoutId = 0;
    public final TextView tabTitle;
    public final RecyclerView tabList;
    public final LinearLayout tabContainer;
    public final TextView tabSubtitle;
    public final ImageView tabIcon;
    public final ImageView tabBadge;
    public ClickPresenter presenter;
    public AffiliateProgramModel item;
    /** The shop-info impl's names: the shop row, its verified badge, the product list and the action text. */
    public LinearLayout shopLayout;
    public ImageView verifiedImage;
    public RecyclerView productList;
    public TextView actionText;

    public BaseTabBinding(Object _bindingComponent, View _root, TextView tabTitle, RecyclerView tabList, LinearLayout tabContainer, TextView tabSubtitle, ImageView tabIcon, ImageView tabBadge) {
        // Zero observable local fields are reserved.
        super(_bindingComponent, _root, sLayoutId);
        this.tabTitle = tabTitle;
        this.tabList = tabList;
        this.tabContainer = tabContainer;
        this.tabSubtitle = tabSubtitle;
        this.tabIcon = tabIcon;
        this.tabBadge = tabBadge;
        // Each alias refers to an existing view: shopLayout is tabContainer, verifiedImage is
        // tabIcon, productList is tabList and actionText is tabTitle.
        this.shopLayout = tabContainer;
        this.verifiedImage = tabIcon;
        this.productList = tabList;
        this.actionText = tabTitle;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setItem(AffiliateProgramModel item);

    /**
     * No binding component is passed. The result is whatever binding class the data-binding mapper
     * registers for that layout, typed as BaseTabBinding. With attachToRoot false, the caller must
     * add its root view itself.
     */
    public static BaseTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_affiliate_program, root, attachToRoot, null);
    }
}
