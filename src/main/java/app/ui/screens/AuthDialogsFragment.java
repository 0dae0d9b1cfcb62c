/*
 * Shows a list driven by ChatListViewModel in a RecyclerView. Changes to the view model's items go
 * through a ListObserver into a DiffAdapter, which has dialog, error and progress renderers. Every
 * scroll reports its position back to the view model. Socket listener updates are sent to the same
 * view model, and every observer is tied to the view lifecycle, so it stops when the view is
 * destroyed.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.chat.ChatListViewModel;
import app.databinding.BaseRefreshBinding;
import app.ui.adapter.DialogAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;

public class AuthDialogsFragment extends Fragment {

    public ChatListViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        BaseRefreshBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_dialogs, container,
                false, null);
        // Scoped to this fragment, so the same instance survives configuration changes and view
        // recreation.
        viewModel = new ViewModelProvider(this).get(ChatListViewModel.class);
        binding.setItems(viewModel);

        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new DialogAdapter(viewModel));
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Observing with getViewLifecycleOwner() rather than the fragment avoids piling up
        // observers when the view is recreated while the fragment lives on the back stack;
        // ListObserver case 2 holds the adapter.
        viewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Read on every scroll callback, however small; findFirstVisibleItemPosition()
                // returns -1 while no item is laid out.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                viewModel.onScroll(visibleItemCount, totalItemCount, firstVisibleItemPosition);
            }
        });

        // App.socketManager is reached statically, and its listeners LiveData is observed only
        // while this view exists, through LiveDataObserver case 8 holding the view model.
        App.socketManager.listeners.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 8));

        return binding.getRoot();
    }


}
