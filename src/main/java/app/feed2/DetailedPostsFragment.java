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
import app.shared.AccountViewModel;
import app.shared.CartViewModel;
import app.shared.SessionViewModel;
import app.ui.PageObserver;
import app.ui.adapter.DetailedPostAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.gallery.ListObserver;
import dto.ProductArgs;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.databinding.NestedVideoListBinding;

/**
 * Post list with video playback. The playing item follows the most visible row, and playback stops
 * in b() and T().
 */
public class DetailedPostsFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public static final int DEFAULT_TYPE = 0;
    public NestedVideoRecyclerView recyclerView;
    public BaseFeedViewModel viewModel;
    public AccountViewModel userViewModel = null;
    public boolean isVisibleToUser = true;

    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NestedVideoListBinding nestedVideoListBinding = (NestedVideoListBinding) androidx.databinding.DataBindingUtil.d(layoutInflater, com.welsatec.marketplace.R.layout.fragment_detailed_posts, viewGroup, false, null);
        // The map in o must hold ProductArgs under its class's canonical name. Whatever is found,
        // null included, goes to the view model factory.
        ProductArgs productArgs = (ProductArgs) this.o.get(ProductArgs.class.getCanonicalName());
        // The feed view model is kept on j(). The session and account models are kept on c0() and
        // the cart model on l(), so other fragments using those owners share them.
        this.viewModel = (BaseFeedViewModel) new ViewModelProvider(j(), new ConfigViewModelFactory(c0().getApplication(), productArgs)).a(BaseFeedViewModel.class);
        SessionViewModel sessionViewModel = (SessionViewModel) new ViewModelProvider(c0()).a(SessionViewModel.class);
        this.userViewModel = (AccountViewModel) new ViewModelProvider(c0()).a(AccountViewModel.class);
        CartViewModel cartViewModel = (CartViewModel) new ViewModelProvider(l()).a(CartViewModel.class);
        nestedVideoListBinding.setViewModel(this.viewModel);
        this.recyclerView = nestedVideoListBinding.videoList;
        DiffAdapter adapter = new DiffAdapter<>(new ChangePayloadDiffCallback(0));
        adapter.registerRenderer(new DetailedPostAdapter(this.viewModel, this.viewModel, o()));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(this.viewModel));
        o();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(adapter);
        new PagerSnapHelper().a(this.recyclerView);
        this.viewModel.deleteDone.e(B(), new DetailObserver(this, 1));
        this.viewModel.loadState.e(B(), new PageObserver(this, adapter, linearLayoutManager, 2));
        LiveData liveData = this.viewModel.pageState;
        androidx.lifecycle.LifecycleOwner owner = B();
        AccountViewModel accountViewModel = this.userViewModel;
        liveData.e(owner, new ListObserver(accountViewModel, 5));
        // Kind 0 here only selects positions. Each run of e() adds a further DetailObserver on
        // this same stream.
        this.userViewModel.optionClicks.e(B(), new DetailClipObserver(this, 0));
        this.viewModel.reportEvents.e(B(), new SingleLongObserver(sessionViewModel, 0));
        // Kind 1 routes session updates to replaceItem and deletions to removeItem. Kind 0, used
        // below for cart events, routes to markLiked and unmarkLiked.
        sessionViewModel.updatedPosts.e(B(), new PostObserver(this.viewModel, 1));
        sessionViewModel.deletedIds.e(B(), new LongPostObserver(this.viewModel, 1));
        this.viewModel.urlEvents.e(B(), new DetailClipObserver(this, 1));
        // Every call checks for more pages and re-picks the playing item, whatever newState is.
        this.recyclerView.h(new RecyclerView.q_2() {
            @Override
            public final void a(RecyclerView recyclerView, int newState) {
                int childCount = DetailedPostsFragment.this.recyclerView.getChildCount();
                int firstVisibleItem = linearLayoutManager.S();
                int lastVisibleItem = linearLayoutManager.h1();
                DetailedPostsFragment.this.viewModel.checkLoadMore(childCount, firstVisibleItem, lastVisibleItem);
                DetailedPostsFragment detailedPostsFragment = DetailedPostsFragment.this;
                detailedPostsFragment.recyclerView.playItem(detailedPostsFragment.findMostVisibleItemPosition(linearLayoutManager));
            }
        });
        this.viewModel.toastEvents.e(B(), new CartToastObserver(cartViewModel, 1));
        this.viewModel.cartStateEvents.e(B(), new CartStateObserver(cartViewModel, 1));
        cartViewModel.likedPosts.e(B(), new PostObserver(this.viewModel, 0));
        cartViewModel.unlikedIds.e(B(), new LongPostObserver(this.viewModel, 0));
        return nestedVideoListBinding.m;
    }

    @Override
    public final void b() {
        // Cleared so that S() does not restart playback while hidden.
        this.isVisibleToUser = false;
        this.recyclerView.stopPlayback();
    }

    @Override
    public final void e() {
        this.isVisibleToUser = true;
        this.userViewModel.optionClicks.e(B(), new DetailObserver(this, 0));
        // The delayed task runs 500 ms later on the looper of the thread that calls e().
        new Handler().postDelayed(new androidx.activity.d_2(this, 5), 500L);
    }

    @Override
    public final void T() {
        this.recyclerView.stopPlayback();
        this.M = true;
    }

    @Override
    public final void S() {
        // The flag starts true, so playback resumes unless b() cleared it after the last e().
        if (this.isVisibleToUser) {
            NestedVideoRecyclerView nestedVideoRecyclerView = this.recyclerView;
            nestedVideoRecyclerView.playItem(findMostVisibleItemPosition((LinearLayoutManager) nestedVideoRecyclerView.getLayoutManager()));
        }
        this.M = true;
    }

    // Percentage of the view's measured height that is currently visible
    public final float getVisibilityRatio(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect)) {
            return ((float) rect.height() / view.getMeasuredHeight()) * 100.0f;
        }
        return 0.0f;
    }

    // Chooses between the item at h1() and the one after it, whichever shows more of itself
    public final int findMostVisibleItemPosition(LinearLayoutManager manager) {
        int lastPos = manager.h1();
        View lastView = manager.D(lastPos);
        View nextView = manager.D(lastPos + 1);
        if (lastView != null && nextView != null) {
            if (getVisibilityRatio(lastView) >= getVisibilityRatio(nextView)) {
                return lastPos;
            }
            return lastPos + 1;
        }
        if (lastView != null) {
            return lastPos;
        }
        return -1;
    }
}
