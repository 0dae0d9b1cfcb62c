/*
 * Lists available affiliate programs with paging, search and a filter menu, and links the list's
 * view model to two activity-scoped view models. Items flow from AffiliateProgramViewModel into
 * the adapter. Filter items go out to SharedViewModel, whose option clicks come back to the
 * program view model. Product events go to AccountSessionViewModel. Search and open-page events
 * are handled by AvailableProgramsObserver.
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
import app.account.MultiObserver;
import app.databinding.AffiliateBindingBase;
import app.ui.adapter.AffiliateProgramDelegate;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import ui.gallery.ChangeObserver;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import session.AccountSessionViewModel;
import app.shared.SharedViewModel;
import app.util.AppUtils;
import app.profile.AffiliateProgramViewModel;

public class AvailableProgramsFragment extends Fragment {
    /**
     * Set in onCreateView and read by onHiddenChanged and by AvailableProgramsObserver to reach
     * the root view; it stays null until the view has been created.
     */
    public AffiliateBindingBase binding;

    public AvailableProgramsFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        this.binding = (AffiliateBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_available_affiliate_programs, viewGroup, false, null);
        // Both account ViewModels come from requireActivity(), so they are shared with screens using that owner.
        // The program ViewModel below is scoped to this fragment alone.
        final SharedViewModel accountViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        final AccountSessionViewModel accountSessionViewModel = new ViewModelProvider(requireActivity()).get(AccountSessionViewModel.class);
        final AffiliateProgramViewModel viewModel = new ViewModelProvider(this).get(AffiliateProgramViewModel.class);
        this.binding.setViewModel(viewModel);
        final RecyclerView list = this.binding.affiliateProgramList;
        final DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new AffiliateProgramDelegate(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        // Bound to the view lifecycle, so this observer detaches when the view is destroyed and is
        // registered once for each new view.
        viewModel.products.observe(getViewLifecycleOwner(), new ListObserver(adapter, 15));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                final int visibleCount = manager.getChildCount();
                final int totalCount = manager.getItemCount();
                final int firstVisible = manager.findFirstVisibleItemPosition();
                // The visible, total and first-visible counts go to the view model, which decides
                // whether to load the next page.
                viewModel.onScrolled(visibleCount, totalCount, firstVisible);
            }
        });
        // The kinds choose the observer's branch: 0 hides the keyboard on each search event, and
        // any other value opens the external programs page.
        viewModel.searchEvent.observe(getViewLifecycleOwner(), new AvailableProgramsObserver(this, 0));
        viewModel.filterItems.observe(getViewLifecycleOwner(), new app.ui.fragment.ListObserver(accountViewModel, 7));
        viewModel.openPageEvent.observe(getViewLifecycleOwner(), new AvailableProgramsObserver(this, 1));
        // Option clicks from the shared view model are routed back into this fragment's program
        // view model, closing the loop that filterItems starts above.
        accountViewModel.optionClicks.observe(getViewLifecycleOwner(), new MultiObserver(viewModel, 16));
        // Product events go to the session ViewModel, which is shared through requireActivity().
        viewModel.productEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(accountSessionViewModel, 22));
        return this.binding.getRoot();
    }

    @Override
    public final void onHiddenChanged(final boolean b) {
        // Runs on both hide and show because the flag is not checked, so the keyboard is dismissed
        // either way; binding must already be set.
        AppUtils.hideKeyboard(this, this.binding.getRoot());
    }
}
