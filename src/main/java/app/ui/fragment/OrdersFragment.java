/*
 * Lists orders page by page. A fragment-scoped ShopViewModel supplies shops to a DiffAdapter
 * through the app.account ListObserver, with progress and error renderers beside the order rows.
 * OrdersScrollListener asks the model to load more on each scroll. The activity-scoped
 * ProductViewModel's refreshSignal is passed to the model through LiveDataObserver kind 12.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.OrderListAdapter;
import app.ui.adapter.ProgressDelegate;

import com.welsatec.marketplace.R;

import app.databinding.BaseListBinding;

import app.cart.holder.DiffAdapter;

import app.account.ListObserver;

import app.order.ShopViewModel;

import app.callbacks.LiveDataObserver;

import viewmodel.ProductViewModel;

public class OrdersFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        BaseListBinding binding = (BaseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orders,
                container, false, null);

        // Scoped to this fragment, so the orders page keeps its own model while it lives in the
        // pager.
        ShopViewModel viewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        binding.setList(viewModel);

        RecyclerView recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter();

        adapter.registerRenderer(new OrderListAdapter(getContext(), viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        // The error renderer also receives the model.
        adapter.registerRenderer(new ErrorAdapter(viewModel));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        viewModel.shops.observe(getViewLifecycleOwner(), new ListObserver(adapter, 6));

        OrdersScrollListener listener = new OrdersScrollListener(manager, viewModel);
        recyclerView.addOnScrollListener(listener);

        // Taken from the activity store, so it is the same ProductViewModel that CartFragment
        // passes to the observer of its saved events.
        ProductViewModel productVm = new ViewModelProvider(requireActivity()).get(ProductViewModel.class);

        productVm.refreshSignal.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 12));

        return binding.getRoot();
    }

}
