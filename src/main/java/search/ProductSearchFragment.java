/*
 * Sets up the product attach tab around a fragment-scoped AttachProductViewModel. Its items
 * LiveData fills a DiffAdapter of ProductModel rows, and ProductScrollListener reports scroll
 * positions back to it. Data also flows outward here, unlike the other search tabs: each
 * selectedItem value is handed to the activity-scoped ProductsViewModel through
 * letSetProductForUpload. That instance outlives this fragment's view and is shared with other
 * fragments of the activity.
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

import app.databinding.FragmentSearchBinding;

import app.ui.adapter.AttachedProductDelegate;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;

import app.cart.holder.DiffAdapter;
import app.model.item.ProductModel;

import shared.ProductsViewModel;

import app.ui.viewmodel.AttachProductViewModel;

public class ProductSearchFragment extends Fragment {

    public static final int initialPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_product, container, false, null);
        AttachProductViewModel viewModel = new ViewModelProvider(this).get(AttachProductViewModel.class);
        binding.setQuery(viewModel);
        // Unlike the other search tabs, this fragment builds its shared provider over requireActivity() instead
        // of requireActivity().
        FragmentActivity activity = requireActivity();
        ProductsViewModel products = new ViewModelProvider(activity).get(ProductsViewModel.class);
        RecyclerView recyclerView = binding.resultList;
        // Typed as ProductModel: the progress, error and product rows are all ProductModels, so they share one list.
        DiffAdapter<ProductModel> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new AttachedProductDelegate(viewModel));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The layout manager is the same instance handed to ProductScrollListener, so the counts
        // it reports describe this list.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            // initialPage is the constant 0, so the adapter is set again on every loading change,
            // not only the first.
            if (initialPage == 0) binding.resultList.setAdapter(adapter);
        });
        // Only delivered while the view is at least started; a value set while inactive reaches
        // ProductsViewModel once the view becomes active again.
        viewModel.selectedItem.observe(getViewLifecycleOwner(), products::letSetProductForUpload);
        recyclerView.addOnScrollListener(new ProductScrollListener(manager, viewModel));
        return binding.getRoot();
    }
}
