/*
 * Shows liked posts in a three-column grid backed by a HistoryViewModel that lives on this
 * fragment's store. Deletion and update events on the session model remove or add items through
 * the kind-0 observers. Like and unlike events on the cart model insert or remove items through
 * the kind-1 observers. Items reach the adapter through AdapterObserver, LikedScrollListener calls
 * checkLoadMore while scrolling, and LikedSpanSizeLookup gives some view types the full row.
 */
package app.feed2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.factory.DefaultViewModelFactory;
import app.feed.HistoryViewModel;
import app.shared.SessionViewModel;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;
import app.databinding.RecyclerListBinding;
import bookmark.AdapterObserver;

public class LikedPostsFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_liked_posts, viewGroup, false, null);
        HistoryViewModel historyViewModel = (HistoryViewModel) new ViewModelProvider(getViewModelStore(), new DefaultViewModelFactory()).get(HistoryViewModel.class);
        // cartViewModel and sessionViewModel are both the activity's SessionViewModel, so they
        // refer to the same instance.
        SessionViewModel cartViewModel = (SessionViewModel) new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        SessionViewModel sessionViewModel = (SessionViewModel) new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        recyclerListBinding.setListData(historyViewModel);
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        sessionViewModel.deletedIds.observe(getViewLifecycleOwner(), new LikeObserver(historyViewModel, 0));
        // PostAddObserver kind 0 calls addItem for each updated post that arrives.
        sessionViewModel.updatedPosts.observe(getViewLifecycleOwner(), new PostAddObserver(historyViewModel, 0));
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new PostAdapter(historyViewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(historyViewModel));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        historyViewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 4));
        // Kind 1 puts a newly liked post at the top unless its id is already listed, and
        // LikeObserver kind 1 below drops unliked ids.
        cartViewModel.likedPosts.observe(getViewLifecycleOwner(), new PostAddObserver(historyViewModel, 1));
        cartViewModel.unlikedIds.observe(getViewLifecycleOwner(), new LikeObserver(historyViewModel, 1));
        recyclerView.addOnScrollListener(new LikedScrollListener(gridLayoutManager, historyViewModel));
        gridLayoutManager.setSpanSizeLookup(new LikedSpanSizeLookup(adapter));
        return recyclerListBinding.getRoot();
    }
}
