/*
 * Sets up the hashtag results tab, where a fragment-scoped SearchViewModel feeds OptionModel rows
 * to a DiffAdapter through its items LiveData. The activity-scoped HashtagsViewModel is the same
 * instance that SearchTabsFragment sends the hashtag query to, and it pushes its items into
 * SearchViewModel.collectListData. HashtagScrollListener reports scroll positions to that same
 * view model. Observers use the view lifecycle, so they detach when the view is destroyed and are
 * not doubled when the pager recreates it.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.databinding.RecyclerBinding2;

import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.OptionItemDelegate;
import app.ui.adapter.ProgressDelegate;

import app.cart.holder.DiffAdapter;
import app.model.OptionModel;

import shared.HashtagsViewModel;

import app.ui.viewmodel.SearchViewModel;

public class HashtagSearchFragment extends Fragment {

    public static final int initialPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_hashtag, container, false, null);
        SearchViewModel viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding.setListData(viewModel);
        FragmentActivity activity = requireActivity();

        HashtagsViewModel hashtags = new ViewModelProvider(activity).get(HashtagsViewModel.class);
        RecyclerView recyclerView = binding.list;
        // Typed as OptionModel: the option, error and progress rows are all OptionModels, so they share one list.
        DiffAdapter<OptionModel> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new OptionItemDelegate(viewModel));
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Each list the view model publishes replaces the adapter's contents via submitList.
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        recyclerView.addOnScrollListener(new HashtagScrollListener(manager, viewModel));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            // Since initialPage is the constant 0, this test always passes, so every loading
            // change reattaches the same adapter to the list.
            if (initialPage == 0) binding.list.setAdapter(adapter);
        });
        hashtags.items.observe(getViewLifecycleOwner(), viewModel::collectListData);
        return binding.getRoot();
    }
}
