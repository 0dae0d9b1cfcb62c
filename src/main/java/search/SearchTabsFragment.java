/*
 * Hosts the shop, hashtag and user search tabs in a ViewPager and keeps one search field for all
 * three. A fragment-scoped ShopViewModel holds a separate query per tab; selecting a tab sets its
 * category and copies that tab's query into keyword and the field. Each per-tab query LiveData is
 * forwarded to an activity-scoped view model. The child tab fragments request those same instances
 * from the same activity and read their items.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.SearchTabsBinding;

import pager.TabsPagerAdapter;

import shared.HashtagsViewModel;
import shared.ShopsViewModel;
import shared.UsersViewModel;

import app.util.AppUtils;

import app.ui.viewmodel.ShopViewModel;

public class SearchTabsFragment extends Fragment {

    /**
     * Public and assigned in onCreateView; it stays null until then, and onDestroyView uses it to
     * hide the keyboard.
     */
    public EditText searchField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchTabsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false, null);
        // These three come from the provider built over requireActivity(), while viewModel below is scoped to
        // this fragment alone.
        ShopsViewModel shops = new ViewModelProvider(requireActivity()).get(ShopsViewModel.class);
        HashtagsViewModel hashtags = new ViewModelProvider(requireActivity()).get(HashtagsViewModel.class);
        UsersViewModel users = new ViewModelProvider(requireActivity()).get(UsersViewModel.class);

        ShopViewModel viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        binding.setViewModel(viewModel);

        TabLayout tabLayout = binding.tabLayout;
        ViewPager pager = binding.pager;
        searchField = binding.searchField;

        // The child fragment manager nests the tab fragments under this one; the order of the
        // addFragment calls sets the tab positions 0, 1 and 2 that onTabSelected maps to
        // categories.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ShopSearchFragment(), getContext().getString(R.string.shops));
        adapter.addFragment(new HashtagSearchFragment(), getContext().getString(R.string.hashtags));
        adapter.addFragment(new UserSearchFragment(), getContext().getString(R.string.users));

        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        // setupWithViewPager selects the first tab before this listener exists, so onTabSelected
        // runs only on later switches, and category and keyword stay as ShopViewModel sets them
        // until then.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switch the search type and restore the query kept for the selected tab
                int position = tab.getPosition();
                if (position == 0) {
                    viewModel.category = "shop";
                    viewModel.keyword.set((String) viewModel.shopKeyword.getValue());
                } else if (position == 1) {
                    viewModel.category = "hashtag";
                    viewModel.keyword.set((String) viewModel.hashtagKeyword.getValue());
                } else if (position == 2) {
                    viewModel.category = "user";
                    viewModel.keyword.set((String) viewModel.userKeyword.getValue());
                }
                // A null query leaves the field's text as it was; otherwise setSelection puts the
                // cursor after the text, e.g. at index 5 for "shoes".
                if (viewModel.keyword.get() != null) {
                    searchField.requestFocus();
                    searchField.setText(viewModel.keyword.get());
                    searchField.setSelection(viewModel.keyword.get().length());
                }
            }
        });
        // Each per-tab query feeds the matching shared view model and is observed against getViewLifecycleOwner().
        viewModel.hashtagKeyword.observe(getViewLifecycleOwner(), hashtags::letSetSelectedHashtag);
        viewModel.shopKeyword.observe(getViewLifecycleOwner(), shops::letSetSelectedShop);
        viewModel.userKeyword.observe(getViewLifecycleOwner(), users::letSetSelectedItem);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView() so the field's view is still in place when the
        // keyboard is hidden.
        AppUtils.hideKeyboard(this, searchField);
        super.onDestroyView();
    }
}
