/*
 * Abstract binding for a screen with a search field, a tab strip and a view pager bound to a
 * ShopViewModel; the constructor stores each view under two names and leaves setViewModel to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.viewmodel.ShopViewModel;

public abstract class SearchTabsBinding extends ViewDataBinding {
    public ShopViewModel viewModel;
    public final EditText editSearch;
    public final TabLayout layoutTabs;
    public final ViewPager pagerList;
    /** The search impl's name for the query field. */
    public EditText searchField;
    /** The tab strip and pager under the search screen's names. */
    public TabLayout tabLayout;
    public ViewPager pager;

    public SearchTabsBinding(Object component, View root, EditText editView, TabLayout tabView, ViewPager pagerView) {
        // One observable slot is reserved for the concrete binding.
        super(component, root, 1);
        this.editSearch = editView;
        // editSearch and searchField start as the same EditText, but only editSearch is final;
        // searchField, tabLayout and pager can be reassigned, after which the two names would
        // point at different views.
        this.searchField = editView;
        this.layoutTabs = tabView;
        this.pagerList = pagerView;
        this.tabLayout = tabView;
        this.pager = pagerView;
    }

    public abstract void setViewModel(ShopViewModel viewModel);
}
