/*
 * Shows a shop's affiliate products in a two-column grid that pages as the user scrolls. The shop
 * id from the arguments seeds a fragment-scoped ProductListViewModel, whose item list drives the
 * adapter. Scroll counts flow back to that view model, and its shareLink events go to a
 * LiveDataObserver bound to this fragment.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.databinding.GalleryBinding;
import app.ui.adapter.AffiliateProductAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import dto.ShopIdArgs;
import app.factory.IdViewModelFactory;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.profile.ProductListViewModel;

public class AffiliateProductsFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public AffiliateProductsFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedState) {
        final GalleryBinding binding = (GalleryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_affiliate_program, viewGroup, false, null);
        // Requires an arguments Bundle holding a ShopIdArgs under its canonical class name;
        // without one, this line or args.id below throws a NullPointerException.
        final ShopIdArgs args = (ShopIdArgs) getArguments().get(ShopIdArgs.class.getCanonicalName());
        // The factory's id is used only when the store has no ProductListViewModel yet; after a
        // configuration change, the existing instance and its loaded pages are returned instead.
        final ProductListViewModel viewModel = new ViewModelProvider(getViewModelStore(), new IdViewModelFactory(args.id)).get(ProductListViewModel.class);
        binding.setViewModel(viewModel);
        final RecyclerView listView = binding.listView;
        final DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new AffiliateProductAdapter(viewModel));
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        listView.setAdapter(adapter);
        listView.setLayoutManager(manager);
        // Observers use the view lifecycle owner, so they are dropped when the view is destroyed
        // and a recreated view does not stack a second copy.
        viewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 14));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                final int visibleCount = manager.getChildCount();
                final int totalCount = manager.getItemCount();
                final int firstVisible = manager.findFirstVisibleItemPosition();
                // The view model decides from these three counts whether to fetch the next page;
                // this also runs after layout passes, not only on user scrolls.
                viewModel.onScrolled(visibleCount, totalCount, firstVisible);
            }
        });
        // Header and footer rows take the full width of the grid
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(final int n) {
                final int viewType = adapter.getItemViewType(n);
                // Example: in this two-column grid, a row of view type 1 or 2 spans both columns,
                // while every other type takes one, so products sit two per row.
                if (viewType != 1 && viewType != 2) {
                    return 1;
                }
                return 2;
            }
        });
        viewModel.shareLink.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 20));
        return binding.getRoot();
    }
}
