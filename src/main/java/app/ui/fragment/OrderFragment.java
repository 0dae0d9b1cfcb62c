/*
 * Shows one order by id. The IdArgs argument feeds a factory that builds a fragment-scoped
 * OrderDetailViewModel, which is bound to the layout and renders the order's products through a
 * DiffAdapter. Each change of the model's order goes to a ChangeObserver, kind 3, that holds both
 * the binding and the adapter.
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

import app.ui.adapter.OrderProductAdapter;
import app.ui.adapter.OrderProductWithOptionsDelegate;

import app.ui.screens.ChangeObserver;

import com.welsatec.marketplace.R;

import app.databinding.FragmentProfileBinding;

import dto.IdArgs;

import app.factory.LongDetailViewModelFactory;

import app.cart.holder.DiffAdapter;

import app.order.OrderDetailViewModel;

public class OrderFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProfileBinding binding = (FragmentProfileBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_order, container, false, null);

        // Throws if the arguments lack an IdArgs under its canonical class name.
        Long id = ((IdArgs) getArguments().get(IdArgs.class.getCanonicalName())).id;

        LongDetailViewModelFactory factory = new LongDetailViewModelFactory(id);

        // The factory's id matters only on first creation in this fragment's store; a later view
        // reuses the model already there.
        OrderDetailViewModel orderVm = new ViewModelProvider(getViewModelStore(), factory).get(OrderDetailViewModel.class);

        binding.setSettings(orderVm);
        binding.setOnLogout();

        RecyclerView listView = binding.listView;
        DiffAdapter adapter = new DiffAdapter();

        // Both renderers receive the same detail model the binding uses.
        adapter.registerRenderer(new OrderProductWithOptionsDelegate(getContext(), orderVm));
        adapter.registerRenderer(new OrderProductAdapter(orderVm));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        listView.setAdapter(adapter);
        listView.setLayoutManager(manager);

        // Observing with the view lifecycle drops this observer when the view is destroyed, so a
        // recreated view does not stack observers.
        orderVm.order.observe(getViewLifecycleOwner(), new ChangeObserver(binding, adapter, 3));

        return binding.getRoot();
    }

}
