/*
 * Recommendation feed laid out by SpannedGridLayoutManager with sizes from SpanSizeProvider, where
 * only the item at position 0 ever plays media. A CombinedFeedViewModel built by
 * CombinedViewModelFactory supplies the items, and the sticky streams of the activity-wide
 * SessionViewModel are fed back into it. Scrolling, the NavigationListener calls and
 * onStart/onStop start or stop that single player, and resumed blocks restarts between onEnter and
 * onExit.
 */
package app.feed2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;
import com.welsatec.marketplace.util.SpannedGridLayoutManager;

import app.account.ListObserver;
import app.account.MultiObserver;
import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.MediaRecyclerBaseBinding;
import app.factory.CombinedViewModelFactory;
import app.feed.CombinedFeedViewModel;
import app.imaging.util.SpanSizeProvider;
import app.navigation.NavigationListener;
import app.shared.SessionViewModel;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.MediaDelegate;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;

public class RecommendationPostsFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public static final int FIRST_POSITION = 0;
    public CombinedFeedViewModel viewModel;
    public MediaRecyclerBaseBinding binding;
    /**
     * True at first, false after onEnter until the next onExit; onStart plays only while it is
     * true.
     */
    public boolean resumed = true;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recommendation_posts, container, false, null);

        CombinedViewModelFactory factory = new CombinedViewModelFactory();
        // Keyed to this fragment's own ViewModelStore, so it is not shared with other fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(CombinedFeedViewModel.class);

        SessionViewModel profileViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        MediaRecyclerView mediaList = binding.mediaList;
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new PostAdapter(viewModel));
        adapter.registerRenderer(new MediaDelegate(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));

        SpannedGridLayoutManager layoutManager = new SpannedGridLayoutManager(new SpanSizeProvider(adapter, 7));
        mediaList.setLayoutManager(layoutManager);
        mediaList.setAdapter(adapter);

        viewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 12));

        profileViewModel.stickyUser.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 19));
        profileViewModel.stickyPosts.observe(getViewLifecycleOwner(), new MultiObserver(viewModel, 13));

        mediaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, and RecyclerView also calls onScrolled after a layout
                // pass, so these values reach the view model far more often than in the idle-only
                // listeners of the other feeds.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // firstVisiblePosition is a public field of the custom layout manager, not a
                // findFirstVisibleItemPosition() call.
                int firstVisibleItemPosition = layoutManager.firstVisiblePosition;

                viewModel.onScrolled(visibleItemCount, totalItemCount, firstVisibleItemPosition);

                // Example: while position 0 is still the first visible item, item 0 keeps playing;
                // once the first visible position moves to, say, 3, playback stops.
                if (layoutManager.firstVisiblePosition == FIRST_POSITION) {
                    mediaList.playItem(FIRST_POSITION);
                } else mediaList.stopPlayback();
            }
        });

        return binding.getRoot();
    }

    public void onEnter() {
        resumed = false;
        binding.mediaList.stopPlayback();
    }

    public void onExit() {
        resumed = true;

        // Waits 500 ms, then restarts item 0 only if the grid is still at its top when the task
        // runs.
        new Handler().postDelayed(() -> {
            if (((SpannedGridLayoutManager) binding.mediaList.getLayoutManager()).firstVisiblePosition == FIRST_POSITION) {
                binding.mediaList.playItem(FIRST_POSITION);
            }
        }, 500);
    }

    public void onStop() {
        binding.mediaList.stopPlayback();

        super.onStop();
    }
    
    public void onStart() {
        // Plays before super.onStart(), and only when the top item is first and onEnter has not
        // been called since the last onExit.
        if (((SpannedGridLayoutManager) binding.mediaList.getLayoutManager()).firstVisiblePosition == FIRST_POSITION && resumed) {
            binding.mediaList.playItem(FIRST_POSITION);
        }

        super.onStart();
    }
}
