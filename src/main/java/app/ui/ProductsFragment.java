/*
 * Shows a vertical list of StartPageSection rows and starts or stops video playback in the section
 * at adapter position 2, depending on how much of it is on screen. onCreateView binds
 * FeedViewModel's sections to a DiffAdapter with four section renderers and checks visibility on
 * each scroll-state change. onEnter stops playback and sets the shared loading state. onExit
 * clears it, arms a visibility check for onStart and, after 500 ms, attaches a one-shot
 * ProductsLayoutListener that resumes playback on the next layout.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.MultiObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.HorizontalPostsBinding;
import app.diff.ChangePayloadDiffCallback;
import app.filter.FeedViewModel;
import app.model.StartPageSection;
import app.navigation.NavigationListener;
import app.shared.FilterParamsViewModel;
import app.shared.LoadingViewModel;
import app.ui.adapter.NewShopsSectionDelegate;
import app.ui.adapter.ProductsSectionAdapter;
import app.ui.adapter.RecommendedShopsSectionDelegate;
import app.ui.adapter.VideoPostsSectionAdapter;
import bookmark.AdapterObserver;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalPostsRecyclerView;

public class ProductsFragment extends androidx.fragment.app.Fragment implements NavigationListener {

    /**
     * Offset of the first section. Every playback check here uses INITIAL_INDEX + 2.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Set by onExit and cleared by onEnter. While it is set, each onStart re-checks visibility.
     */
    public boolean pendingVisibilityCheck = false;
    public LoadingViewModel loadingViewModel;
    public HorizontalPostsRecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        HorizontalPostsBinding binding = (HorizontalPostsBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_products, container, false, null);

        // LoadingViewModel and CartViewModel come from the requireActivity() owner, so they are shared beyond
        // this fragment. FeedViewModel is scoped to this fragment only.
        loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        // The shared loading flag starts cleared, and onEnter and onExit switch it afterwards.
        loadingViewModel.setLoading(false);
        FeedViewModel viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        FilterParamsViewModel cartViewModel = new ViewModelProvider(requireActivity()).get(FilterParamsViewModel.class);
        recyclerView = binding.recyclerView;
        // Changes to headerParams are forwarded through MultiObserver to the activity-scoped
        // FilterParamsViewModel.
        viewModel.headerParams.observe(getViewLifecycleOwner(), new MultiObserver(cartViewModel, 2));


        // The four renderers are registered on one adapter, and the adapter picks a renderer for
        // each section row.
        ChangePayloadDiffCallback cb = new ChangePayloadDiffCallback(2);
        final DiffAdapter diffAdapter = new DiffAdapter(cb);
        diffAdapter.registerRenderer(new VideoPostsSectionAdapter(viewModel, viewModel));
        diffAdapter.registerRenderer(new NewShopsSectionDelegate(viewModel));
        diffAdapter.registerRenderer(new RecommendedShopsSectionDelegate(viewModel));
        diffAdapter.registerRenderer(new ProductsSectionAdapter(viewModel, viewModel));

        LinearLayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setAdapter(diffAdapter);
        recyclerView.setLayoutManager(productsLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This needs at least three rows in the adapter and acts only when the section at
                // index 2 has items.
                if (!((StartPageSection) diffAdapter.items.get(2)).list.isEmpty()){
                    // Example: a section 400 px tall with 260 px visible gives 65, so playback
                    // starts. With 180 px visible it gives 45, and playback stops.
                    if (getVisiblePercent(productsLayoutManager.findViewByPosition(INITIAL_INDEX + 2)) > 50) {
                        ProductsFragment.this.recyclerView.onItemVisible(INITIAL_INDEX + 2);
                    }else ProductsFragment.this.recyclerView.stopPlayback();
                }
            }
        });
        viewModel.sectionsLiveData.observe(getViewLifecycleOwner(), new PageObserver(this, diffAdapter, viewModel, 0));
        // Type 10 redraws the sections, and with them their rows' prices, when the currency changes.
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new AdapterObserver(diffAdapter, 10));
        binding.setPostsData(viewModel);

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        if (pendingVisibilityCheck ) {
            // pendingVisibilityCheck is not cleared here, so every onStart after onExit repeats
            // the check until onEnter runs.
            if (getVisiblePercent(recyclerView.getLayoutManager().findViewByPosition(INITIAL_INDEX + 2)) > 50) {
                recyclerView.onItemVisible(INITIAL_INDEX + 2);
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Playback stops whenever the fragment is no longer started.
        recyclerView.stopPlayback();
        super.onStop();
    }

    @Override
    public final void onEnter() {
        recyclerView.stopPlayback();
        // Playback stops and the shared loading flag is set before another screen comes in.
        // Clearing the pending check keeps onStart from resuming playback behind it.
        loadingViewModel.setLoading(true);
        pendingVisibilityCheck = false;
    }

    @Override
    public final void onExit() {
        loadingViewModel.setLoading(false);
        pendingVisibilityCheck = true;
        // The delay lets the returning layout settle before the listener is attached. The listener
        // removes itself after its first call.
        new Handler().postDelayed(() -> recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ProductsLayoutListener(this)), 500L);
    }

    /**
     * Returns the visible share of the view's height in percent, and 0 for a null view (position
     * not laid out) or one with no visible part. Width clipping does not count.
     */
    public final float getVisiblePercent(View productsLayout) {
        if (productsLayout == null) return 0;
        Rect bounds = new Rect();
        boolean visible = productsLayout.getLocalVisibleRect(bounds);
        float viewArea = productsLayout.getMeasuredHeight();
        return visible ? bounds.height() / viewArea * 100 : 0;
    }

}
