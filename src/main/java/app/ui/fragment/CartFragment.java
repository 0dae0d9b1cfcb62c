/*
 * Shows one cart by id. A fragment-scoped CheckoutViewModel, built from the IdArgs argument,
 * drives the binding and a list of cart products, while activity-scoped view models link the
 * screen to sibling screens. Its done events raise the shared CartViewModel refresh signal that
 * CartsFragment watches. Country data goes into a shared list, and changes to that list come back
 * as item clicks on the checkout model. Every observer is tied to the view lifecycle, so each one
 * stops when the view is destroyed.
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

import app.ui.adapter.CartProductWithOptionsDelegate;
import app.ui.adapter.CartProductWithoutOptionsDelegate;

import app.ui.screens.ChangeObserver;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.databinding.ProductFormBinding;

import dto.IdArgs;


import app.factory.LongViewModelFactory;

import app.cart.holder.DiffAdapter;

import app.order.CheckoutViewModel;

import app.callbacks.LiveDataObserver;

import viewmodel.CartViewModel;
import app.shared.SharedViewModel;
import viewmodel.ProductViewModel;

public class CartFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Kept as fields because ResultObserver and onHiddenChanged reach them after onCreateView
     * returns.
     */
    public CheckoutViewModel cartViewModel;
    public SharedViewModel listViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProductFormBinding binding = (ProductFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cart,
                container, false, null);

        // The arguments must hold an IdArgs under its canonical class name; without one, this line
        // throws.
        Long id = ((IdArgs) getArguments().get(IdArgs.class.getCanonicalName())).id;

        LongViewModelFactory factory = new LongViewModelFactory(id);

        // The factory is used only when this fragment's store has no CheckoutViewModel yet, so a
        // recreated view keeps the model and the id it first got.
        cartViewModel = new ViewModelProvider(getViewModelStore(), factory).get(CheckoutViewModel.class);

        binding.setPricing(cartViewModel);
        binding.refreshState();

        listViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        ProductViewModel productVm = new ViewModelProvider(requireActivity()).get(ProductViewModel.class);
        // This uses the same store and class as listViewModel above, so listVm is that same
        // instance.
        SharedViewModel listVm = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        CartViewModel cartModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);

        RecyclerView recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter();

        adapter.registerRenderer(new CartProductWithOptionsDelegate(getContext(), cartViewModel));
        adapter.registerRenderer(new CartProductWithoutOptionsDelegate(cartViewModel));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        cartViewModel.cart.observe(getViewLifecycleOwner(), new ChangeObserver(binding, adapter, 1));
        cartViewModel.done.observe(getViewLifecycleOwner(), new BooleanObserver(cartModel, 0));
        cartViewModel.saved.observe(getViewLifecycleOwner(), new LiveDataObserver(productVm, 11));

        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new ui.gallery.ChangeObserver(this, adapter, 3));

        // Country data is written into the shared list through setItems. The items observer below
        // then passes each emitted OptionClick's position to onItemClick.
        cartViewModel.countries.observe(getViewLifecycleOwner(), new ListObserver(listVm, 0));

        listVm.items.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        cartViewModel.submitEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, binding, 2));

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean value) {
        // Runs for both hiding and showing and adds one more kind-0 observer on each call; kind 0
        // reads the position without a null check.
        listViewModel.items.observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
    }
}
