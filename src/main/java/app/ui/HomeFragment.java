/*
 * Home product feed that switches between a two-column grid of small cards and a full-width list
 * of video items that snaps one item at a time. Both adapters receive every items list, and
 * isGridView decides which adapter and layout manager are attached. When a scroll settles, the
 * code asks for more items. In list mode it also selects and plays the top visible item and
 * expands the app bar only at position 0. Playback state is shared through an activity-scoped
 * PlaybackStateViewModel, which the navigation callbacks onEnter and onExit pause and resume.
 * onStop stops playback.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.databinding.AppBarBinding;
import app.diff.ChangePayloadDiffCallback;
import app.filter.ProductListViewModel;
import app.imaging.util.DispatchRunnable;
import app.navigation.NavigationListener;
import app.shared.FilterParamsViewModel;
import app.shared.PlaybackStateViewModel;
import app.shared.SelectionViewModel;
import app.shared.SharedViewModel;
import app.ui.adapter.ProductVideoAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.SmallProductDelegate;
import app.shared.SharedViewModel;

public class HomeFragment extends Fragment implements NavigationListener {
    public static final int NO_POSITION_LOCK = 0;
    public ProductListViewModel homeViewModel;
    public SharedViewModel filterViewModel;
    public NestedVideoRecyclerView recyclerView;
    public PlaybackStateViewModel refreshState;
    /**
     * This starts as true so the first onStart plays the visible item. onEnter sets it to false
     * and onExit sets it back to true.
     */
    public boolean restorePosition = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false, null);
        View view = binding.getRoot();

        // Only the product list model is scoped to this fragment. All the others come from the
        // activity, so they are shared with other screens.
        homeViewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
        refreshState = new ViewModelProvider(requireActivity()).get(PlaybackStateViewModel.class);
        // Playback state comes from requireActivity()'s provider, so it is shared. It is unpaused here and in
        // onExit, and paused in onEnter.
        refreshState.setPaused(false);
        filterViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        FilterParamsViewModel sortCardViewModel = new ViewModelProvider(requireActivity()).get(FilterParamsViewModel.class);
        SelectionViewModel selectionViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);


        binding.setViewState(homeViewModel);

        selectionViewModel.selectedId.observe(getViewLifecycleOwner(), new LiveDataObserver(homeViewModel, 6));
        // A product set on the shared selection model is bookmarked here by its id
        // (HomeEventObserver kind 1).
        selectionViewModel.selectedProduct.observe(getViewLifecycleOwner(), new HomeEventObserver(this, 1));
        homeViewModel.selectedProduct.observe(getViewLifecycleOwner(), new LiveDataObserver(selectionViewModel, 7));
        // SelectionObserver kind 0 copies each selected id, as a Long, into the shared selectedId.
        homeViewModel.selectedProductId.observe(getViewLifecycleOwner(), new SelectionObserver(selectionViewModel, 0));

        recyclerView = binding.list;
        // Full-width adapter used in list mode. It draws product videos plus a progress row.
        // ListLayoutObserver receives it as the linear adapter, and HomeSpanLookup reads its view
        // types.
        DiffAdapter massProductAdapter = new DiffAdapter(new ChangePayloadDiffCallback(1));
        massProductAdapter.registerRenderer(new ProductVideoAdapter(homeViewModel, getContext()));
        massProductAdapter.registerRenderer(new ProgressDelegate());
        DiffAdapter smallProductAdapter = new DiffAdapter();
        smallProductAdapter.registerRenderer(new SmallProductDelegate(homeViewModel, true));
        smallProductAdapter.registerRenderer(new ProgressDelegate());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // ListLayoutObserver attaches this snap helper only in list mode and detaches it in grid
        // mode.
        PagerSnapHelper spacingDecoration = new PagerSnapHelper();

        // The screen starts in grid mode until isGridView emits.
        recyclerView.setAdapter(smallProductAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);


        homeViewModel.isGridView.observe(getViewLifecycleOwner(), new ListLayoutObserver(this, smallProductAdapter, gridLayoutManager, spacingDecoration, massProductAdapter, linearLayoutManager));

        // Span sizes come from massProductAdapter's view types. A position whose type is 1 or 2
        // fills both columns, and any other type takes one. Both adapters receive the same list,
        // so their positions line up.
        gridLayoutManager.setSpanSizeLookup(new HomeSpanLookup(massProductAdapter));

        // ListObserver kind 0 submits each items list to both adapters. It then queues a one-shot
        // LayoutListener that plays the first visible item after the next layout.
        homeViewModel.items.observe(getViewLifecycleOwner(), new ListObserver(this, massProductAdapter, smallProductAdapter, 0));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The checks run only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // isGridView must already hold a value, or unboxing null throws
                    // NullPointerException here.
                    if (homeViewModel.isGridView.getValue().booleanValue()) {

                        int firstItemPos = gridLayoutManager.findFirstVisibleItemPosition();
                        int itemCount = smallProductAdapter.getItemCount();



                        // The child count is the number of attached item views, and it stands in
                        // for the visible count. Grid mode takes the total from the adapter, while
                        // list mode takes it from the layout manager.
                        homeViewModel.checkLoadMore(HomeFragment.this.recyclerView.getChildCount(), itemCount, firstItemPos);

                    } else {
                        int firstItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                        int visibleItemCount = HomeFragment.this.recyclerView.getChildCount();
                        int itemCount = linearLayoutManager.getItemCount();


                        homeViewModel.checkLoadMore(visibleItemCount, itemCount, firstItemPos);

                        ProductListViewModel viewModel = homeViewModel;
                        // The result is -1 when nothing is laid out, so that case leaves the
                        // selection alone. For example, settling on item 4 after item 3 sets
                        // selectedPosition to 4 and calls onCurrentItemChanged(4). Settling on
                        // item 4 again changes nothing.
                        if (firstItemPos != -1 && firstItemPos != viewModel.selectedPosition) {
                            viewModel.selectedPosition = firstItemPos;
                            viewModel.onCurrentItemChanged(firstItemPos);
                        }
                        // playItem is called on every idle in list mode, even when the top item
                        // did not change.
                        HomeFragment.this.recyclerView.playItem(firstItemPos);

                        System.out.println(firstItemPos == 0);
                        System.out.println(firstItemPos);

                        // The app bar animates open only when the first item is the top visible
                        // one, and collapses otherwise.
                        binding.appBar.setExpanded(firstItemPos == 0, true);
                    }
                }
            }
        });


        // HomeObserver kind 2 swaps in the new filter parameters and restarts the product search
        // from the first page.
        sortCardViewModel.filterParams.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
        // The name is fully qualified because app.ui.ListObserver in this package has the same
        // simple name.
        homeViewModel.productsLiveData.observe(getViewLifecycleOwner(), new ui.gallery.ListObserver(filterViewModel, 2));
        // HomeObserver kind 3 copies the share link to the clipboard and shows a snackbar.
        homeViewModel.shareLink.observe(getViewLifecycleOwner(), new HomeObserver(this, 3));
        filterViewModel.optionClicks.observe(getViewLifecycleOwner(), new HomeEventObserver(this, 2));
        homeViewModel.bookmarkResult.observe(getViewLifecycleOwner(), new HomeEventObserver(this, 0));
        // On a true value, HomeObserver kind 1 replaces items with copies of every model and
        // redraws the attached adapter.
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        return view;
    }

    @Override
    public final void onExit() {
        // Lets S() resume playback again after onEnter turned it off.
        restorePosition = true;
        // On exit, HomeObserver kind 0 is registered on optionClicks, which sends the clicked
        // position to onItemClick(0, position).
        filterViewModel.optionClicks.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        refreshState.setPaused(false);
        // new Handler() binds to the current thread's Looper, so DispatchRunnable runs on that
        // thread about one second later.
        new Handler().postDelayed(new DispatchRunnable(this, 4), 1000L);
    }

    @Override
    public final void onStart() {
        if (restorePosition) {
            // The cast works in both modes because GridLayoutManager extends LinearLayoutManager.
            // recyclerView is set in onCreateView, which runs before onStart.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.playItem(layoutManager.findFirstVisibleItemPosition());
        }
        super.onStart();
    }


    @Override
    public final void onStop() {
        // Playback stops before the superclass stop, while the view is still attached.
        recyclerView.stopPlayback();
        super.onStop();
    }

    @Override
    public final void onEnter() {
        // Stops S() from restarting playback until onExit runs.
        restorePosition = false;
        // The shared pause flag is set first, and then any running playback is stopped.
        refreshState.setPaused(true);
        recyclerView.stopPlayback();

    }

}
