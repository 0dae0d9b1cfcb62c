/*
 * Builds the product page as a two-column grid. It opens with a header row for the product and
 * continues with related items, error rows and progress rows from the ProductViewModel. The view
 * model is scoped to this fragment, while the selection, shared option, cart and review models
 * come from the activity so that other screens see the same instances. onCreateView wires LiveData
 * from these models to observers such as ProductObserver and ProductChangeObserver. Playback of
 * the header's video follows the scroll position, pause and resume, and the onEnter/onExit
 * callbacks through autoScroll.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.databinding.NestedVideoBinding;
import app.diff.ItemStateDiffCallback;
import app.factory.ItemViewModelFactory;
import app.imaging.util.DispatchRunnable;
import app.navigation.NavigationListener;
import app.presenter.video.ProductViewModel;
import app.rating.ReviewedProducts;
import app.ui.PageObserver;
import app.ui.SelectionObserver;
import app.ui.adapter.ProductHeaderDelegate;
import app.ui.adapter.SmallProductDelegate;
import app.ui.fragment.BooleanObserver;
import app.ui.fragment.ListObserver;

import bookmark.AdapterObserver;

import dto.ProductIdArgs;

import app.shared.SelectionViewModel;
import viewmodel.CartViewModel;
import app.shared.SharedViewModel;
import app.ui.interfaces.ProfileCallback;

import ui.text.SpacingItemDecoration;

public class ProductFragment extends Fragment implements NavigationListener {
    public static final int REQUEST_CODE = 0;

    public NestedVideoBinding binding;
    /**
     * onEnter clears this and onExit sets it again. onResume plays only while it is true.
     */
    public boolean autoScroll = true;
    public SharedViewModel optionEntity;
    public ProductViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NestedVideoBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.welsatec.marketplace.R.layout.fragment_product, container, false, null);
        // Pushes Boolean.TRUE into the activity-scoped ProfileCallback as soon as the view is
        // created.
        new ViewModelProvider(requireActivity()).get(ProfileCallback.class).update(Boolean.TRUE);
        // Expects a ProductIdArgs stored under its canonical class name. Its productId is what the
        // view model factory is built with.
        final ItemViewModelFactory factory = new ItemViewModelFactory(
            requireActivity().getApplication(),
            ((ProductIdArgs) getArguments().get(ProductIdArgs.class.getCanonicalName())).productId
        );
        // Built with the fragment's own ViewModelStore, so the product model survives view
        // recreation but is not shared with other fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(ProductViewModel.class);

        // These two models are scoped by requireActivity(), not by getViewModelStore() like the product view model. That lets
        // them be shared beyond this fragment.
        final SelectionViewModel itemModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        optionEntity = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        binding.setPresenter(viewModel);
        // The logged-in event runs ProductChangeObserver kind 1.
        App.authManager.onLoggedIn.observe(getViewLifecycleOwner(), new ProductChangeObserver(this, 1));

        // first delegate
        final DiffAdapter headerAdapter = new DiffAdapter<>(new ItemStateDiffCallback(1));
        // The header adapter compares items with ItemStateDiffCallback(1), while the content
        // adapter below uses DiffAdapter's no-argument constructor.
        headerAdapter.registerRenderer(new ProductHeaderDelegate(viewModel, getContext()));
        // second delegate
        final DiffAdapter contentAdapter = new DiffAdapter<>();
        contentAdapter.registerRenderer(new SmallProductDelegate(viewModel, false));
        contentAdapter.registerRenderer(new app.ui.adapter.ErrorAdapter(viewModel));
        contentAdapter.registerRenderer(new app.ui.adapter.ProgressDelegate());

        final NestedVideoRecyclerView recyclerView = binding.videoList;

        // Each row has two spans, and GridSpanSizeLookup decides which rows take both.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // ConcatAdapter places the header adapter's items before the content adapter's. That
        // header offset is the one GridSpanSizeLookup subtracts from each position.
        recyclerView.setAdapter(
            new androidx.recyclerview.widget.ConcatAdapter(headerAdapter, contentAdapter)
        );
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(contentAdapter));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView view, int dx, int dy) {
                int firstVisible = layoutManager.getChildCount();
                int lastVisible = layoutManager.getItemCount();
                int visibleItem = layoutManager.findFirstVisibleItemPosition();

                // The view model receives the child count, item count and first visible position on every scroll,
                // before playback is decided.
                viewModel.onListScrolled(firstVisible, lastVisible, visibleItem);

                //play video first item
                if (viewModel.productState.getValue().id != null) {
                    final NestedVideoRecyclerView nestedVideoRecyclerView = recyclerView;
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, and that
                    // case also takes the stop branch. Only position 0 starts item 0.
                    if (visibleItem != 0) nestedVideoRecyclerView.stopPlayback();
                    else nestedVideoRecyclerView.playItem(0);
                }
            }
        });

        // Every observer is tied to getViewLifecycleOwner(), so they stop delivering with that owner's lifecycle.
        viewModel.productState.observe(getViewLifecycleOwner(), new PageObserver(this, headerAdapter, recyclerView, 3));
        viewModel.idEvent.observe(getViewLifecycleOwner(), new SelectionObserver(itemModel, 1));
        viewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(contentAdapter, 5));
        viewModel.productUpdateEvent.observe(
            getViewLifecycleOwner(), new SelectionObserver(itemModel, 2)
        );
        viewModel.menuItems.observe(getViewLifecycleOwner(), new ListObserver(optionEntity, 2));
        // ProductObserver kind 1 copies a shared link to the clipboard, and kind 2 shows the
        // report-sent snackbar.
        viewModel.shareLinkEvent.observe(getViewLifecycleOwner(), new ProductObserver(this, 1));
        optionEntity.clicks.observe(getViewLifecycleOwner(), new ProductChangeObserver(this, 3));
        viewModel.reportSentEvent.observe(getViewLifecycleOwner(), new ProductObserver(this, 2));
        // Favourite removals and additions from the activity-scoped selection model update the
        // flag: kind 4 sets it to false, and ProductObserver kind 0 sets it to true.
        itemModel.removedEvent.observe(getViewLifecycleOwner(), new ProductChangeObserver(this, 4));
        itemModel.addedEvent.observe(getViewLifecycleOwner(), new ProductObserver(this, 0));
        // A currency change reposts productState through ProductChangeObserver kind 2 when the
        // emitted value is true.
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new ProductChangeObserver(this, 2));
        final CartViewModel noticeModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        viewModel.favoriteAddedEvent.observe(getViewLifecycleOwner(), new BooleanObserver(noticeModel, 1));
        // Reviewed products from the activity-scoped ReviewedProducts model go straight to
        // onProductReviewed.
        new ViewModelProvider(requireActivity()).get(ReviewedProducts.class).reviewed.observe(getViewLifecycleOwner(), viewModel::onProductReviewed);
        return binding.getRoot();
    }

    @Override
    public final void onExit() {
        autoScroll = true;
        // Adds a kind-0 observer on the option clicks, tied to the current view lifecycle owner.
        // It calls onItemClick(0, position), just as the kind-3 observer from onCreateView does.
        optionEntity.clicks.observe(getViewLifecycleOwner(), new ProductChangeObserver(this, 0));
        // DispatchRunnable(this, 5) runs 500 ms later on the calling thread's Looper.
        new Handler().postDelayed(new DispatchRunnable(this, 5), 500L);
    }

    @Override
    public final void onResume() {
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        final int position = ((LinearLayoutManager)binding.videoList.getLayoutManager()).findFirstVisibleItemPosition();
        final NestedVideoRecyclerView recyclerView = binding.videoList;
        // play the first item while the list is at the top
        if (position == 0 && autoScroll) recyclerView.playItem(0);
        super.onResume();
    }

    @Override
    public final void onPause() {
        final NestedVideoRecyclerView recyclerView = binding.videoList;
        recyclerView.stopPlayback();
        super.onPause();
    }

    @Override
    public final void onEnter() {
        // Stops playback and keeps onResume from restarting it until onExit runs.
        autoScroll = false;
        final NestedVideoRecyclerView recyclerView = binding.videoList;
        recyclerView.stopPlayback();
    }
}
