/*
 * Filter screen. It binds FilterViewModel to the layout and connects it, through observers tied to
 * the view lifecycle, to models shared across the activity. Filter events go into
 * FilterParamsViewModel, currencies go into SharedViewModel and categories go into
 * CategoryViewModel. In the other direction, option clicks and a picked category become
 * onItemClick calls, and applyEvent hides the keyboard. Prices are converted again on every
 * currency emission and on every onStart.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.callbacks.LiveDataObserver;
import app.databinding.BaseContentBinding;
import app.filter.FilterViewModel;
import app.shared.CategoryViewModel;
import app.shared.FilterParamsViewModel;
import app.shared.SharedViewModel;
import dto.ScreenArgs;
import ui.gallery.ListObserver;

public class FilterFragment extends Fragment {
    public FilterViewModel filterViewModel;
    public SharedViewModel sortViewModel;
    public static final int NO_FILTER = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false, null);

        // getArguments() must be non-null, or this line throws NullPointerException.
        ScreenArgs args = (ScreenArgs) getArguments().get(ScreenArgs.class.getCanonicalName());
        // Fragment-scoped, unlike the three models below, which come from requireActivity()'s provider and are
        // shared through it.
        filterViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        FilterParamsViewModel optionsViewModel = new ViewModelProvider(requireActivity()).get(FilterParamsViewModel.class);
        sortViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        CategoryViewModel dialogViewModel = new ViewModelProvider(requireActivity()).get(CategoryViewModel.class);

        binding.setData(filterViewModel);

        // Prices are reconverted whenever App.currencyManager.currencyLiveData emits, and again in S().
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new FilterObserver(this, 0));
        filterViewModel.filtersEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(optionsViewModel, 4));
        filterViewModel.currencies.observe(getViewLifecycleOwner(), new ListObserver(sortViewModel, 1));
        filterViewModel.categories.observe(getViewLifecycleOwner(), new LiveDataObserver(dialogViewModel, 5));
        // FilterObserver kind 1 passes the clicked OptionClick's position to onItemClick(0,
        // position).
        sortViewModel.optionClicks.observe(getViewLifecycleOwner(), new FilterObserver(this, 1));
        // A category picked in CategoriesBottomSheet arrives here as an Integer position and
        // becomes onItemClick(-6, position).
        dialogViewModel.selectedCategory.observe(getViewLifecycleOwner(), new FilterEventObserver(this, 1));
        // applyEvent falls to FilterObserver's default branch, which hides the soft keyboard
        // whatever the emitted value is.
        filterViewModel.applyEvent.observe(getViewLifecycleOwner(), new FilterObserver(this, 2));
        return binding.getRoot();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // This runs each time the fragment is shown again. It registers a FilterEventObserver kind
        // 0, which sends the clicked position to onItemClick(0, position).
        if (!hidden) sortViewModel.optionClicks.observe(getViewLifecycleOwner(), new FilterEventObserver(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Converting on every start keeps prices current for the selected currency after the
        // screen comes back.
        filterViewModel.convertPrices();
    }


}
