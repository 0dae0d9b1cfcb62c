/*
 * Abstract binding for a feed page that exposes its header, app bar, list, refresh layout,
 * empty-state container, logo and texts. It takes a FeedViewModel and a UserModel through abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.model.UserModel;
import app.profile.FeedViewModel;

public abstract class MainPageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout header;
    public final AppBarLayout appBar;
    public final ImageView avatar;
    public final RecyclerView list;
    public final ImageButton backButton;
    public final LinearLayout contentContainer;
    public final LinearLayout footer;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout emptyContainer;
    public final ImageView logo;
    public final TextView subtitleText;
    /**
     * state and mViewModel are separate fields of the same type, as are shopState and mUser.
     * Nothing here keeps them in step, so a subclass decides which one it reads and writes.
     */
    public FeedViewModel state;
    public UserModel shopState;
    // The names the own-profile impl keeps the view model and the user under.
    public FeedViewModel mViewModel;
    public UserModel mUser;

    /**
     * Parameters map one-to-one onto the final view fields, with two exceptions: localFieldId
     * becomes titleText and view becomes appBar.
     */
    public MainPageBinding(Object bindingComponent, View root, TextView localFieldId, LinearLayout header,
                          AppBarLayout view, ImageView avatar, RecyclerView list, ImageButton backButton,
                          LinearLayout contentContainer, LinearLayout footer, SwipeRefreshLayout refreshLayout,
                          LinearLayout emptyContainer, ImageView logo, TextView subtitleText) {
        // Reserves two observable local-field slots for the subclass.
        super(bindingComponent, root, 2);
        this.titleText = localFieldId;
        this.header = header;
        this.appBar = view;
        this.avatar = avatar;
        this.list = list;
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.logo = logo;
        this.subtitleText = subtitleText;
    }

    public abstract void setState(FeedViewModel state);

    public abstract void setShopState(UserModel state);
}
