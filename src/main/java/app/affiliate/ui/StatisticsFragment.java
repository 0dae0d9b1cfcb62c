/*
 * Shows the affiliate statistics tab as a paged vertical list whose rows are rendered by
 * AffiliateDailyStatsAdapter from a fragment-scoped ShopStatisticsViewModel. Items reach the
 * adapter through an AdapterObserver, and scroll counts go back to the view model so it can load
 * further pages.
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

import bookmark.AdapterObserver;
import app.databinding.ImageListBinding;
import app.ui.adapter.AffiliateDailyStatsAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.cart.holder.DiffAdapter;
import app.profile.ShopStatisticsViewModel;

public class StatisticsFragment extends Fragment {
    public StatisticsFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedState) {
        final ImageListBinding imageListBinding = (ImageListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_affiliate_programs_statistics, viewGroup, false, null);
        // Scoped to this fragment, so each StatisticsFragment instance keeps its own loaded data
        // across configuration changes.
        final ShopStatisticsViewModel viewModel = new ViewModelProvider(this).get(ShopStatisticsViewModel.class);
        imageListBinding.setListData(viewModel);
        final RecyclerView itemList = imageListBinding.itemList;
        final DiffAdapter adapter = new DiffAdapter();
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter.registerRenderer(new AffiliateDailyStatsAdapter(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        itemList.setAdapter(adapter);
        itemList.setLayoutManager(manager);
        // Bound to the view lifecycle: a recreated view registers again and at once receives the
        // latest items held in the view model.
        viewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 6));
        itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                final int visibleCount = manager.getChildCount();
                final int totalCount = manager.getItemCount();
                final int firstVisible = manager.findFirstVisibleItemPosition();
                // Runs for every scroll callback, including the one RecyclerView sends after
                // layout, with the counts the view model needs to decide on more pages.
                viewModel.onScrolled(visibleCount, totalCount, firstVisible);
            }
        });
        return imageListBinding.getRoot();
    }
}
