/*
 * Abstract data binding for a screen with an app bar, a swipe-to-refresh list, and a header made
 * of titles, an avatar, a logo and containers. The constructor receives each view once and stores
 * it under two or three field names, so several screen bindings can read one layout by their own
 * names; the aliases are the same objects. The header and feed objects are set through abstract
 * setters that a concrete binding implements, and setViewModel only forwards to setHeaderModel.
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
import app.post.detail.PostViewModel;

public abstract class AppBarListBinding extends ViewDataBinding {
    /**
     * Nothing in this class writes viewModel, model, mFeed or mHeaderModel; which of them holds
     * the bound objects is up to the concrete setFeed and setHeaderModel.
     */
    public PostViewModel viewModel;
    public UserModel model;
    public final TextView textTopbarTitle;
    public final AppBarLayout viewAppbar;
    public final ImageButton btnTopbarIcon1;
    public final TextView textTopbarTitle2;
    public final ImageView itemAvartar;
    public final RecyclerView listList;
    public final TextView textTitle3;
    public final LinearLayout containerNull;
    public final LinearLayout listHeader;
    public final SwipeRefreshLayout containerList;
    public final LinearLayout containerLayout;
    public final ImageView itemLogo;
    public final TextView textTitle4;
    // The names the user screen reads: the biography text and its expand arrow, the post grid,
    // the app bar and the pull-to-refresh layout.
    public final TextView descriptionText;
    /**
     * expandButton, itemLogo and websiteIcon are one ImageView, and descriptionText,
     * textTopbarTitle and bio are one TextView, so a change made through any of these names shows
     * up under the others.
     */
    public final ImageView expandButton;
    public final RecyclerView postList;
    public final AppBarLayout appBar;
    public final SwipeRefreshLayout refreshLayout;
    // The names the user profile impl binds by: the same views, feed and header model.
    public final TextView bio;
    public final ImageButton followButton;
    public final TextView subscribeButton;
    public final ImageView profileImage;
    public final TextView subscribeToggle;
    public final LinearLayout followersLayout;
    public final LinearLayout subscriptionsLayout;
    public final LinearLayout errorLayout;
    public final ImageView websiteIcon;
    public final TextView websiteText;
    public UserModel mFeed;
    public PostViewModel mHeaderModel;

    public AppBarListBinding(Object component, View root, TextView titleView, AppBarLayout appbarView, ImageButton buttonView, TextView titleView2, ImageView imageView, RecyclerView listView, TextView titleView3, LinearLayout containerView, LinearLayout listHeaderView, SwipeRefreshLayout listView2, LinearLayout containerView2, ImageView logoView, TextView titleView4) {
        // The third argument tells ViewDataBinding how many observable slots a subclass may
        // register with updateRegistration, here 3.
        super(component, root, 3);
        this.textTopbarTitle = titleView;
        this.viewAppbar = appbarView;
        this.btnTopbarIcon1 = buttonView;
        this.textTopbarTitle2 = titleView2;
        this.itemAvartar = imageView;
        this.listList = listView;
        this.textTitle3 = titleView3;
        this.containerNull = containerView;
        this.listHeader = listHeaderView;
        this.containerList = listView2;
        this.containerLayout = containerView2;
        this.itemLogo = logoView;
        this.textTitle4 = titleView4;
        // The alias assignments reuse the constructor parameters; for example postList gets
        // listView, the same RecyclerView as listList, and refreshLayout gets listView2, the same
        // layout as containerList.
        this.descriptionText = titleView;
        this.expandButton = logoView;
        this.postList = listView;
        this.appBar = appbarView;
        this.refreshLayout = listView2;
        this.bio = titleView;
        this.followButton = buttonView;
        this.subscribeButton = titleView2;
        this.profileImage = imageView;
        this.subscribeToggle = titleView3;
        this.followersLayout = containerView;
        this.subscriptionsLayout = listHeaderView;
        this.errorLayout = containerView2;
        this.websiteIcon = logoView;
        this.websiteText = titleView4;
    }

    public abstract void setFeed(UserModel userModel);

    public abstract void setHeaderModel(PostViewModel postViewModel);

    /**
     * Callers that bind a PostViewModel under the name viewModel end up in the concrete
     * setHeaderModel, so that setter serves both paths.
     */
    public void setViewModel(PostViewModel postViewModel) {
        setHeaderModel(postViewModel);
    }
}
