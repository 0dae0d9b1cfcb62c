/*
 * Shows the user's own affiliate programs as a paged vertical list. A fragment-scoped
 * HomeViewModel feeds items to the adapter through a ListObserver and receives scroll counts.
 * Account events from the activity-scoped AccountSessionViewModel are forwarded to it through a
 * LiveDataObserver.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.databinding.AffiliateProgramBinding;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.MyAffiliateProgramDelegate;
import app.ui.adapter.ProgressDelegate;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import session.AccountSessionViewModel;
import app.profile.HomeViewModel;

public class MyProgramsFragment extends Fragment {
    public MyProgramsFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedState) {
        final AffiliateProgramBinding affiliateProgramBinding = (AffiliateProgramBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_affiliate_programs, viewGroup, false, null);
        // HomeViewModel is scoped to this fragment. The session ViewModel comes from requireActivity() so its
        // events can come from other screens.
        final HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        final AccountSessionViewModel accountSessionViewModel = new ViewModelProvider(requireActivity()).get(AccountSessionViewModel.class);
        affiliateProgramBinding.setItem(viewModel);
        final RecyclerView itemList = affiliateProgramBinding.itemList;
        final DiffAdapter adapter = new DiffAdapter();
        // One DiffAdapter draws program rows, a progress row and an error row; the program and
        // error renderers are given the view model.
        adapter.registerRenderer(new MyAffiliateProgramDelegate(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        itemList.setAdapter(adapter);
        itemList.setLayoutManager(manager);
        // When the view is recreated, the new observer at once receives the view model's latest
        // items, so the list is refilled from memory.
        viewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 16));
        itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                final int visibleCount = manager.getChildCount();
                final int totalCount = manager.getItemCount();
                final int firstVisible = manager.findFirstVisibleItemPosition();
                // Every scroll callback reports these counts, and the view model decides whether
                // the end is near enough to load more.
                viewModel.onScrolled(visibleCount, totalCount, firstVisible);
            }
        });
        // Session events can come from other screens that share the activity; they reach this
        // fragment's view model only while this view is at least started.
        accountSessionViewModel.accountEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 23));
        return affiliateProgramBinding.getRoot();
    }
}
