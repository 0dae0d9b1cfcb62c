/*
 * Abstract binding base with left and right icons, an item list and a container, bound to a
 * ShopStatisticsViewModel that subclasses set through setListData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ShopStatisticsViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final RecyclerView itemList;
    public final ImageView rightIcon;
    public final LinearLayout container;
    public ShopStatisticsViewModel listData;
    // The names the statistics impl binds by: the same container and view model.
    public final LinearLayout actionLayout;
    /**
     * listData and stats are separate fields of the same type; because setListData is abstract,
     * the subclass decides which of them it fills.
     */
    public ShopStatisticsViewModel stats;

    public ImageListBinding(Object _bindingComponent, View _root, ImageView leftIconView, ImageView rightIconView, RecyclerView itemListView, LinearLayout containerView) {
        // Three observed-field slots are reserved for a subclass to use with updateRegistration.
        super(_bindingComponent, _root, 3);
        this.leftIcon = leftIconView;
        this.rightIcon = rightIconView;
        this.itemList = itemListView;
        this.container = containerView;
        this.actionLayout = containerView;
    }

    public abstract void setListData(ShopStatisticsViewModel listData2);
}
