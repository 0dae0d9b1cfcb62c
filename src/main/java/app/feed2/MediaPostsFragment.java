/*
 * Full-screen vertical feed of media posts that moves one item at a time and plays media for the
 * item it settles on. onCreateView builds a LoadingFeedViewModel and activity-wide shared,
 * visibility and session view models, binds a DiffAdapter to the list, and links LiveData streams
 * between them through small observer objects that take an int code. Playback follows scroll idle,
 * the NavigationListener calls and onStart/onStop, and the resumed flag stops onStart from
 * restarting media after onEnter.
 */
package app.feed2;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;

import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.MediaPostListBinding;
import app.diff.ChangePayloadDiffCallback;
import app.factory.BasicViewModelFactory;
import app.feed.LoadingFeedViewModel;
import app.navigation.NavigationListener;
import app.observers.ActionObserver;
import app.observers.ActionObserver;
import app.observers.StateObserver;
import app.shared.SessionViewModel;
import app.shared.SessionViewModel;
import app.shared.SharedViewModel;
import app.shared.VisibilityViewModel;
import app.ui.adapter.MediaPostDelegate;
import app.ui.adapter.ProgressDelegate;
import ui.gallery.ListObserver;
import app.ui.screens.ChangeObserver;

public class MediaPostsFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public static final int FIRST_POSITION = 0;
    public LoadingFeedViewModel postViewModel;
    public SharedViewModel sharedViewModel;
    public VisibilityViewModel visibilityState;
    public MediaPostRecyclerView recyclerView;
    /**
     * Starts true; onEnter clears it, onExit sets it again, and onStart only resumes playback
     * while it is true.
     */
    public boolean resumed = true;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MediaPostListBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_media_posts, container, false, null);

        Application application = requireActivity().getApplication();
        BasicViewModelFactory factory = new BasicViewModelFactory(application);
        // postViewModel is keyed to getViewModelStore() with its own factory, while every other view model here is
        // keyed to requireActivity().
        postViewModel = new ViewModelProvider(getViewModelStore(), factory).get(LoadingFeedViewModel.class);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        visibilityState = new ViewModelProvider(requireActivity()).get(VisibilityViewModel.class);
        // The shared visibility state is set to not hidden whenever this view is built; onEnter
        // and onExit toggle it afterwards.
        visibilityState.setHidden(Boolean.FALSE);

        SessionViewModel actionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        // Same activity store and same class as actionViewModel, so ViewModelProvider returns the
        // same SessionViewModel instance under both names.
        SessionViewModel profileViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        binding.setViewModel(postViewModel);

        recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter(new ChangePayloadDiffCallback(0));
        // postViewModel is passed for both of the delegate's parameters.
        adapter.registerRenderer(new MediaPostDelegate(postViewModel, postViewModel));
        adapter.registerRenderer(new ProgressDelegate());

        getContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, diff updates are applied without change animations.
        recyclerView.setItemAnimator(null);

        // PagerSnapHelper settles the list on one item per fling, so when scrolling goes idle the
        // first visible position is the item on screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        postViewModel.deleteDone.observe(getViewLifecycleOwner(), new MainObserver(this, 0));

        postViewModel.items.observe(getViewLifecycleOwner(), new ChangeObserver(this, adapter, 5));

        postViewModel.extraItems.observe(getViewLifecycleOwner(), new ListObserver(sharedViewModel, 6));
        sharedViewModel.events.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 18));

        postViewModel.urlEvents.observe(getViewLifecycleOwner(), new MainObserver(this, 1));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // 0 is the idle scroll state
                if (newState == 0) {
                    // The counts reach the view model only once scrolling stops, and then the item
                    // at the first visible position is played.
                    postViewModel.onScrolled(visibleItemCount, totalItemCount, firstVisibleItemPosition);

                    recyclerView.playItem(firstVisibleItemPosition);
                }
            }
        });

        postViewModel.toastEvents.observe(getViewLifecycleOwner(), new ActionObserver(actionViewModel, 2));
        postViewModel.removedIds.observe(getViewLifecycleOwner(), new StateObserver(actionViewModel, 2));

        // The stickyEvents/stickyItems and stickyUser/stickyPosts pairs are all observed on that
        // one SessionViewModel instance, each pair with different observer type codes.
        actionViewModel.stickyEvents.observe(getViewLifecycleOwner(), new ProfileLongObserver(postViewModel, 1));
        actionViewModel.stickyItems.observe(getViewLifecycleOwner(), new ProfileObserver(postViewModel, 1));

        postViewModel.reportEvents.observe(getViewLifecycleOwner(), new SingleLongObserver(profileViewModel, 3));
        profileViewModel.stickyUser.observe(getViewLifecycleOwner(), new ProfileLongObserver(postViewModel, 0));
        profileViewModel.stickyPosts.observe(getViewLifecycleOwner(), new ProfileObserver(postViewModel, 0));

        return binding.getRoot();
    }

    public void onEnter() {
        // Stops playback and marks the feed hidden; resumed=false keeps a later onStart from
        // restarting it.
        resumed = false;

        visibilityState.setHidden(Boolean.TRUE);
        recyclerView.stopPlayback();
    }

    public void onExit() {
        resumed = true;

        sharedViewModel.events.observe(getViewLifecycleOwner(), new MainObserver(this, 2));

        // -1 means no item is laid out, so nothing is scheduled; otherwise playback restarts after
        // 500 ms, and the position is read again when the delayed task runs, so it follows any
        // scroll in between.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != -1) {
            new Handler().postDelayed(() -> {
                recyclerView.playItem(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            }, 500);
        }
        visibilityState.setHidden(Boolean.FALSE);
    }

    public void onStop() {
        // Playback stops before super.onStop() runs.
        recyclerView.stopPlayback();

        super.onStop();
    }

    public void onStart() {
        // Restarts playback only when an item is laid out and onEnter has not been called since
        // the last onExit; this runs before super.onStart().
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != -1 && resumed) {
            recyclerView.playItem(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }

        super.onStart();
    }
}
