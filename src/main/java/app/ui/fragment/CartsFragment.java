/*
 * Lists carts page by page. A fragment-scoped OrderListViewModel feeds an adapter with section,
 * progress and error renderers, and CartsScrollListener asks the model for more on each scroll.
 * The adapter is also notified on currency changes. The model hears, through MultiObserver kind 7,
 * every change of the activity-scoped CartViewModel refreshSignal that CartFragment raises via
 * BooleanObserver.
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

import app.ui.adapter.CartSectionDelegate;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.databinding.RecyclerBaseBinding;

import app.cart.holder.DiffAdapter;

import app.account.ListObserver;
import app.account.MultiObserver;

import app.order.OrderListViewModel;

import bookmark.AdapterObserver;

import viewmodel.CartViewModel;

public class CartsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RecyclerBaseBinding binding = (RecyclerBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_carts, container, false, null);

        // Scoped to this fragment, so the carts page inside the pager gets its own model.
        OrderListViewModel viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);

        binding.setItem(viewModel);

        RecyclerView recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter();

        adapter.registerRenderer(new CartSectionDelegate(getContext(), viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // This ListObserver is the one imported from app.account, which takes precedence over the
        // same-named class in this package.
        viewModel.orders.observe(getViewLifecycleOwner(), new ListObserver(adapter, 5));

        CartsScrollListener listener = new CartsScrollListener(manager, viewModel);
        recyclerView.addOnScrollListener(listener);

        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 3));

        // Taken from the activity's store, so it is the same instance that CartFragment gets and
        // signals through.
        CartViewModel cartModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);

        cartModel.refreshSignal.observe(getViewLifecycleOwner(), new MultiObserver(viewModel, 7));

        return binding.getRoot();
    }


}
