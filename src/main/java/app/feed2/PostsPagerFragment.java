/*
 * Hosts the feed pages in a ViewPager with tabs and passes NavigationListener calls on to them:
 * the selected page gets onExit and the other pages get onEnter. Session restore and the login
 * LiveData are linked to the tab layout when the view is created.
 */
package app.feed2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.account2.RequestTask;
import app.databinding.MainTabsBindingBase;
import app.feed.EmptyViewModel;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.DispatchCallback;
import app.navigation.NavigationListener;
import pager.TabsPagerAdapter;
import ui.gallery.ChangeObserver;

public class PostsPagerFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public TabsPagerAdapter pagerAdapter;
    /**
     * Kept public; NewPostsFragment reaches into binding.appbar to expand the header.
     */
    public MainTabsBindingBase binding;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_posts, container, false, null);

        // Keyed to this fragment, unlike the activity-scoped view models the pages share.
        EmptyViewModel viewModel = new ViewModelProvider(this).get(EmptyViewModel.class);
        binding.setViewModel(viewModel);

        TabLayout tabLayout = binding.tabLayout;
        ViewPager viewPager = binding.viewPager;
        // The child fragment manager makes the pages children of this fragment, which is what lets
        // a page's getParentFragment() return it.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());

        // Both of these take the fragment itself as owner, while the pages pass getViewLifecycleOwner().
        App.authManager.restoreSession(new RequestTask(new ApiRequestHandler(this, 11),
                new DispatchCallback(this, tabLayout, 24)));
        App.authManager.onLoggedIn.observe(this, new ChangeObserver(this, tabLayout, 5));

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                NavigationListener currentFragment;
                // With page 0 selected, page 1 gets onEnter and page 0 gets onExit; any other
                // position is treated as page 1, so this assumes exactly two pages.
                if (position == 0) {
                    ((NavigationListener) pagerAdapter.getItem(1)).onEnter();
                    currentFragment = (NavigationListener) pagerAdapter.getItem(0);
                } else {
                    ((NavigationListener) pagerAdapter.getItem(0)).onEnter();
                    currentFragment = (NavigationListener) pagerAdapter.getItem(1);
                }
                currentFragment.onExit();
            }
        };
        // add the listener to the pager's page change listener list
        // Appending keeps any listener already added to the pager.
        viewPager.addOnPageChangeListener(pageListener);

        return binding.getRoot();
    }

    public void onEnter() {
        // Passes onEnter to every page the adapter reports.
        for (int i = 0; i < pagerAdapter.getCount(); i++) ((NavigationListener) pagerAdapter.getItem(i)).onEnter();
    }

    public void onExit() {
        // Sends onEnter to every page first, so after onExit on the current page only that one is
        // left active; the current item is mapped to page 0 or page 1 as in onPageSelected.
        for (int i = 0; i < pagerAdapter.getCount(); i++) ((NavigationListener) pagerAdapter.getItem(i)).onEnter();

        NavigationListener currentFragment = (NavigationListener)
                (binding.viewPager.getCurrentItem() == 0 ? pagerAdapter.getItem(0) : pagerAdapter.getItem(1));

        currentFragment.onExit();
    }
}
