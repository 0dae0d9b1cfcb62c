package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.feed.EmptyViewModel;

/**
 * Base of the posts screen: app bar, search bar, tabs and pager. viewModel stays null until
 * setViewModel assigns it.
 */
public abstract class MainTabsBindingBase extends ViewDataBinding {
    public final AppBarLayout appbar;
    // The same app bar under the name NewPostsFragment reads.
    public final AppBarLayout appBar;
    public final LinearLayout searchBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public EmptyViewModel viewModel;

    public MainTabsBindingBase(Object bindingComponent, View root, AppBarLayout appbar, LinearLayout searchBar,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.appbar = appbar;
        this.appBar = appbar;
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(EmptyViewModel viewModel);
}
