/*
 * Inflates a tab screen whose ViewPager holds a carts page and an orders page, and ties the
 * TabLayout to that pager so the tabs follow its pages.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ActivityTabsBinding;

import pager.TabsPagerAdapter;

public class AuthCartOrderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityTabsBinding binding = (ActivityTabsBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_auth_cart_order, container, false, null);

        TabLayout tabLayout = binding.tabLayout;
        ViewPager viewPager = binding.viewPager;

        // The child fragment manager nests both pages under this fragment, so their lifecycle
        // follows it rather than the activity.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());

        // Pages keep the order in which they are added: carts at position 0 and orders at position
        // 1, each with its title string.
        adapter.addFragment(new CartsFragment(), getContext().getString(R.string.shopping_cart));
        adapter.addFragment(new OrdersFragment(), getContext().getString(R.string.orders));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are built from the pages the pager already holds.
        tabLayout.setupWithViewPager(viewPager);


        return binding.getRoot();
    }
}
