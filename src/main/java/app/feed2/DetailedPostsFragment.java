/*
 * Shows a vertically paged list of posts and plays video for the item most in view. onCreateView
 * builds the feed view model from the ProductArgs argument, sets up the adapter and snap helper,
 * and registers LiveData observers. These observers route option clicks, reports, URLs, likes,
 * edits and deletions between the feed model and models scoped to the activity. A scroll listener
 * asks the feed model to load more and restarts playback. onEnter, onExit, onStart and onStop stop
 * or start playback, with isVisibleToUser gating onStart, and findMostVisibleItemPosition with
 * getVisibilityRatio picks the item to play.
 */
package app.feed2;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.cart.CartStateObserver;
import app.cart.CartToastObserver;
import app.cart.holder.DiffAdapter;
import app.diff.ChangePayloadDiffCallback;
import app.factory.ConfigViewModelFactory;
import app.feed.BaseFeedViewModel;
import app.navigation.NavigationListener;
import app.shared.SharedViewModel;
import app.shared.SessionViewModel;
import app.shared.SessionViewModel;
import app.ui.PageObserver;
import app.ui.adapter.DetailedPostAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import ui.gallery.ListObserver;
import dto.ProductArgs;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.databinding.NestedVideoListBinding;

public class DetailedPostsFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set in onCreateView. onEnter, onExit, onStart and onStop all dereference it, so they need
     * the view to exist.
     */
    public NestedVideoRecyclerView recyclerView;
    public BaseFeedViewModel viewModel;
    public SharedViewModel userViewModel = null;
    /**
     * Starts true. onEnter sets it false and onExit sets it true, and onStart only resumes
     * playback while it is true.
     */
    public boolean isVisibleToUser = true;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NestedVideoListBinding nestedVideoListBinding = (NestedVideoListBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_detailed_posts, viewGroup, false, null);
        // The arguments must hold a ProductArgs under its class's canonical name, and it is handed
        // to the factory that builds the feed model.
        ProductArgs productArgs = (ProductArgs) getArguments().get(ProductArgs.class.getCanonicalName());
        // The feed view model is kept on getViewModelStore(). The session and account models are kept on requireActivity() and
        // the cart model on requireActivity(), so other fragments using those owners share them.
        this.viewModel = (BaseFeedViewModel) new ViewModelProvider(getViewModelStore(), new ConfigViewModelFactory(requireActivity().getApplication(), productArgs)).get(BaseFeedViewModel.class);
        SessionViewModel sessionViewModel = (SessionViewModel) new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        this.userViewModel = (SharedViewModel) new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // This fetches the same class from the same activity owner as sessionViewModel, so
        // ViewModelProvider returns one shared instance for both variables.
        SessionViewModel cartViewModel = (SessionViewModel) new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        nestedVideoListBinding.setViewModel(this.viewModel);
        this.recyclerView = nestedVideoListBinding.listList;
        DiffAdapter adapter = new DiffAdapter<>(new ChangePayloadDiffCallback(0));
        adapter.registerRenderer(new DetailedPostAdapter(this.viewModel, this.viewModel, getContext()));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(this.viewModel));
        getContext();
        // Orientation 1 is vertical and not reversed, so items stack from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(adapter);
        // PagerSnapHelper settles each fling on a single item, so findMostVisibleItemPosition
        // normally only needs to weigh two neighbouring items.
        new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.viewModel.deleteDone.observe(getViewLifecycleOwner(), new DetailObserver(this, 1));
        this.viewModel.items.observe(getViewLifecycleOwner(), new PageObserver(this, adapter, linearLayoutManager, 2));
        LiveData liveData = this.viewModel.extraItems;
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        SharedViewModel accountViewModel = this.userViewModel;
        liveData.observe(owner, new ListObserver(accountViewModel, 5));
        // Option clicks on the activity-scoped model select a position in the feed model. Each
        // onExit call adds another observer with the same effect to this LiveData.
        this.userViewModel.optionClicks.observe(getViewLifecycleOwner(), new DetailClipObserver(this, 0));
        // Report events carry a Long, and SingleLongObserver hands it to the session model's
        // onReportRequested.
        this.viewModel.reportEvents.observe(getViewLifecycleOwner(), new SingleLongObserver(sessionViewModel, 0));
        // Edits and deletions published on the shared session model are applied to this feed:
        // PostObserver kind 1 calls replaceItem and LongPostObserver kind 1 calls removeItem.
        sessionViewModel.updatedPosts.observe(getViewLifecycleOwner(), new PostObserver(this.viewModel, 1));
        sessionViewModel.deletedIds.observe(getViewLifecycleOwner(), new LongPostObserver(this.viewModel, 1));
        this.viewModel.urlEvents.observe(getViewLifecycleOwner(), new DetailClipObserver(this, 1));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int childCount = DetailedPostsFragment.this.recyclerView.getChildCount();
                int firstVisibleItem = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                DetailedPostsFragment.this.viewModel.checkLoadMore(childCount, firstVisibleItem, lastVisibleItem);
                DetailedPostsFragment detailedPostsFragment = DetailedPostsFragment.this;
                detailedPostsFragment.recyclerView.playItem(detailedPostsFragment.findMostVisibleItemPosition(linearLayoutManager));
            }
        });
        // Cart model traffic: toast and removed-id events go to the cart observers, and likedPosts
        // and unlikedIds call markLiked and unmarkLiked on the feed model through PostObserver
        // kind 0 and LongPostObserver kind 0.
        this.viewModel.toastEvents.observe(getViewLifecycleOwner(), new CartToastObserver(cartViewModel, 1));
        this.viewModel.removedIds.observe(getViewLifecycleOwner(), new CartStateObserver(cartViewModel, 1));
        cartViewModel.likedPosts.observe(getViewLifecycleOwner(), new PostObserver(this.viewModel, 0));
        cartViewModel.unlikedIds.observe(getViewLifecycleOwner(), new LongPostObserver(this.viewModel, 0));
        return nestedVideoListBinding.getRoot();
    }

    @Override
    public final void onEnter() {
        // Stops video and clears the flag, so a later onStart does not resume playback while this
        // screen is covered.
        this.isVisibleToUser = false;
        this.recyclerView.stopPlayback();
    }

    @Override
    public final void onExit() {
        this.isVisibleToUser = true;
        this.userViewModel.optionClicks.observe(getViewLifecycleOwner(), new DetailObserver(this, 0));
        // The delayed task runs 500 ms later on the looper of the thread that calls onExit().
        new Handler().postDelayed(() -> recyclerView.playItem(findMostVisibleItemPosition((LinearLayoutManager) recyclerView.getLayoutManager())), 500L);
    }

    @Override
    public final void onStop() {
        // Playback is halted before the fragment stops, whatever isVisibleToUser holds.
        this.recyclerView.stopPlayback();
        super.onStop();
    }

    @Override
    public final void onStart() {
        // Plays only while isVisibleToUser is true, that is before any onEnter or after the latest
        // onExit.
        if (this.isVisibleToUser) {
            NestedVideoRecyclerView nestedVideoRecyclerView = this.recyclerView;
            nestedVideoRecyclerView.playItem(findMostVisibleItemPosition((LinearLayoutManager) nestedVideoRecyclerView.getLayoutManager()));
        }
        super.onStart();
    }

    // Percentage of the view's measured height that is currently visible
    public final float getVisibilityRatio(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is on screen, which gives 0.
        // Example: a view measured at 1000 px with 250 px showing yields 25.0.
        if (view.getLocalVisibleRect(rect)) {
            return ((float) rect.height() / view.getMeasuredHeight()) * 100.0f;
        }
        return 0.0f;
    }

    // Chooses between the item at h1() and the one after it, whichever shows more of itself
    public final int findMostVisibleItemPosition(LinearLayoutManager manager) {
        // Starts from the first visible position. When no view is found there, the method returns
        // -1.
        int lastPos = manager.findFirstVisibleItemPosition();
        View lastView = manager.findViewByPosition(lastPos);
        View nextView = manager.findViewByPosition(lastPos + 1);
        if (lastView != null && nextView != null) {
            // Ties go to the earlier item. Example: 40 and 60 return lastPos + 1, while 50 and 50
            // return lastPos.
            if (getVisibilityRatio(lastView) >= getVisibilityRatio(nextView)) {
                return lastPos;
            }
            return lastPos + 1;
        }
        if (lastView != null) {
            return lastPos;
        }
        // -1 means no view was found at the first visible position, and callers pass it straight
        // to playItem.
        return -1;
    }
}
