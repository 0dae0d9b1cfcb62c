/*
 * Shows the posts for one hashtag in a three-column grid. onCreateView builds a SearchViewModel
 * from the tag in the HashtagArgs argument and subscribes it to the deletion and update events of
 * the activity-scoped session model. It sets the title to '#' plus the tag and fills an adapter
 * with post, error and progress renderers. Items flow from the view model into the adapter through
 * ListObserver. HashtagScrollListener calls checkLoadMore as the list scrolls, and
 * HashtagSpanSizeLookup lets some rows take the full width.
 */
package app.feed2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ListObserver;
import app.account.MultiObserver;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.factory.TokenViewModelFactory;
import app.feed.SearchViewModel;
import app.shared.SessionViewModel;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;
import app.databinding.TextRecyclerBinding;
import dto.HashtagArgs;

public class HashtagPostsFragment extends androidx.fragment.app.Fragment {
    @Override
    @SuppressLint({"SetTextI18n"})
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TextRecyclerBinding textRecyclerBinding = (TextRecyclerBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_hashtag_posts, viewGroup, false, null);
        HashtagArgs hashtagArgs = (HashtagArgs) getArguments().get(HashtagArgs.class.getCanonicalName());
        // The factory receives the tag, and the model is kept on this fragment's own store rather
        // than the activity's, so each hashtag screen has its own model.
        SearchViewModel searchViewModel = (SearchViewModel) new ViewModelProvider(getViewModelStore(), new TokenViewModelFactory(hashtagArgs.tag)).get(SearchViewModel.class);
        // Scoped to the activity, so deletion and update events raised on other screens reach this
        // list.
        SessionViewModel sessionViewModel = (SessionViewModel) new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        textRecyclerBinding.bindData();
        sessionViewModel.deletedIds.observe(getViewLifecycleOwner(), new MultiObserver(searchViewModel, 12));
        sessionViewModel.updatedPosts.observe(getViewLifecycleOwner(), new LiveDataObserver(searchViewModel, 17));
        // Example: tag cats gives the title #cats; SetTextI18n is suppressed for this
        // concatenation.
        textRecyclerBinding.titleView.setText("#" + hashtagArgs.tag);
        RecyclerView recyclerView = textRecyclerBinding.listView;
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new PostAdapter(searchViewModel));
        adapter.registerRenderer(new ErrorAdapter(searchViewModel));
        adapter.registerRenderer(new ProgressDelegate());
        // Three spans per row, and HashtagSpanSizeLookup gives view types 1 and 2 all three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        searchViewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 10));
        recyclerView.addOnScrollListener(new HashtagScrollListener(gridLayoutManager, searchViewModel));
        gridLayoutManager.setSpanSizeLookup(new HashtagSpanSizeLookup(adapter));
        return textRecyclerBinding.getRoot();
    }
}
