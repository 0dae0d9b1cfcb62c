/*
 * Sets up the shop results tab: a fragment-scoped OpenListViewModel publishes ShopModel rows
 * through items into a DiffAdapter. ShopScrollListener sends it scroll positions read from the
 * same LinearLayoutManager. Shop data arrives from the activity-scoped ShopsViewModel, which
 * SearchTabsFragment feeds with the shop query, and each items value is passed to letAddItem.
 * Every observer is bound to the view lifecycle, so rebuilding the view in the pager does not
 * leave duplicate observers behind.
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

import app.databinding.BaseGridBinding;

import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.ShopDelegate;

import app.cart.holder.DiffAdapter;
import app.model.ShopModel;

import shared.ShopsViewModel;

import app.ui.viewmodel.OpenListViewModel;

public class ShopSearchFragment extends Fragment {

    public static final int initialPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseGridBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_shop, container, false, null);

        OpenListViewModel viewModel = new ViewModelProvider(this).get(OpenListViewModel.class);
        binding.setGrid(viewModel);
        FragmentActivity activity = requireActivity();

        // This comes from the provider built over requireActivity(), while viewModel above is scoped to this
        // fragment.
        ShopsViewModel shops = new ViewModelProvider(activity).get(ShopsViewModel.class);
        RecyclerView recyclerView = binding.recyclerView;
        // Typed as ShopModel: the shop, error and progress rows are all ShopModels, so they share one list.
        DiffAdapter<ShopModel> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new ShopDelegate(viewModel));
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        recyclerView.addOnScrollListener(new ShopScrollListener(manager, viewModel));
        // The check on initialPage, a constant 0, never fails, so each loading change sets the
        // adapter on the list again.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (initialPage == 0) binding.recyclerView.setAdapter(adapter);
        });
        // Because ShopsViewModel comes from the activity, a value it already holds is delivered as
        // soon as this view starts, even if it was set before this tab was created.
        shops.items.observe(getViewLifecycleOwner(), viewModel::letAddItem);
        return binding.getRoot();
    }
}
