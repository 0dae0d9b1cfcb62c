/*
 * Shows one shop's posts in a three-column grid. The shop id from the fragment arguments keys a
 * FeedData view model through SelectedIdViewModelFactory; its items feed a DiffAdapter with post,
 * progress and error renderers, ScrollTracker reports scroll positions back to it, and
 * ShopSpanSizeLookup widens some rows.
 */
package app.feed2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.FeedListBinding;
import app.factory.SelectedIdViewModelFactory;
import app.feed.FeedData;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;
import dto.ShopDto;

public class ShopPostsFragment extends androidx.fragment.app.Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FeedListBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_posts, container, false, null);

        // The arguments must hold a ShopDto under its canonical class name; a missing bundle or
        // entry ends in a NullPointerException.
        ShopDto shopDto = (ShopDto) getArguments().get(ShopDto.class.getCanonicalName());
        SelectedIdViewModelFactory factory = new SelectedIdViewModelFactory(shopDto.shopId);
        // Keyed to this fragment's own ViewModelStore, so the feed lives as long as the fragment,
        // not the activity.
        FeedData feedData = new ViewModelProvider(getViewModelStore(), factory).get(FeedData.class);
        binding.setFeedData(feedData);

        RecyclerView recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new PostAdapter(feedData));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(feedData));

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        feedData.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 13));

        recyclerView.addOnScrollListener(new ScrollTracker(manager, feedData));

        manager.setSpanSizeLookup(new ShopSpanSizeLookup(adapter));

        return binding.getRoot();
    }
}
