/*
 * Vertical feed of posts backed by a SimpleFeedViewModel that moves one item at a time and plays
 * media for whichever item shows most. onCreateView binds a DiffAdapter with post, progress and
 * error renderers, and routes LiveData between the feed view model, the activity-wide
 * SharedViewModel and SessionViewModel, and this fragment through the observer classes of this
 * package. The scroll listener, the NavigationListener calls and onStart/onStop start and stop
 * playback; paused gates the listener and visible gates onStart.
 */
package app.feed2;

import android.app.Application;
import android.graphics.Rect;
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
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.account.ListObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.NestedVideoGridBinding;
import app.diff.ChangePayloadDiffCallback;
import app.factory.DefaultTimedViewModelFactory;
import app.feed.SimpleFeedViewModel;
import app.navigation.NavigationListener;
import app.observers.ActionObserver;
import app.observers.StateObserver;
import app.shared.SessionViewModel;
import app.shared.SessionViewModel;
import app.shared.SharedViewModel;
import app.ui.adapter.DetailedPostAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.shared.SharedViewModel;

public class NewPostsFragment extends androidx.fragment.app.Fragment implements NavigationListener {
    public static final int FIRST_POSITION = 0;
    public SimpleFeedViewModel viewModel;
    public SharedViewModel sharedViewModel;
    public NestedVideoGridBinding binding;
    /**
     * True until the first onExit and never set back, so until then the scroll listener does
     * nothing.
     */
    public boolean paused = true;
    /**
     * Cleared by onEnter and set by onExit; onStart only plays while it is true.
     */
    public boolean visible = true;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_new_posts, container, false, null);

        Application application = requireActivity().getApplication();
        DefaultTimedViewModelFactory factory = new DefaultTimedViewModelFactory(application);
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(SimpleFeedViewModel.class);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // ProfileViewModel is keyed to requireActivity(), while the other shared view models are keyed to requireActivity().
        SessionViewModel profileViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        // Resolves to the same SessionViewModel instance as profileViewModel, since both use the
        // activity's store and the same class.
        SessionViewModel actionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        binding.setViewModel(viewModel);

        NestedVideoRecyclerView videoGrid = binding.gridList;

        DiffAdapter adapter = new DiffAdapter(new ChangePayloadDiffCallback(0));
        adapter.registerRenderer(new DetailedPostAdapter(viewModel, viewModel, getContext()));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));

        getContext();
        // Orientation 1 is vertical; the PagerSnapHelper below snaps to one item per fling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        videoGrid.setLayoutManager(layoutManager);
        videoGrid.setAdapter(adapter);
        videoGrid.setItemAnimator(null);

        new PagerSnapHelper().attachToRecyclerView(videoGrid);

        viewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 11));
        viewModel.extraItems.observe(getViewLifecycleOwner(), new ui.gallery.ListObserver(sharedViewModel, 1));
        // With these type codes, stickyUser ids remove items and stickyPosts models replace items,
        // while the stickyEvents and stickyItems streams further down mark and unmark likes.
        profileViewModel.stickyUser.observe(getViewLifecycleOwner(), new LongObserver(viewModel, 1));
        profileViewModel.stickyPosts.observe(getViewLifecycleOwner(), new PostsObserver(viewModel, 1));

        viewModel.reportEvents.observe(getViewLifecycleOwner(), new SingleLongObserver(profileViewModel, 1));

        // Type 0 forwards a clicked option's position to handleLoadState; the urlEvents observer
        // below copies URLs to the clipboard, and deleteDone shows the report-sent snackbar.
        sharedViewModel.events.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));

        viewModel.urlEvents.observe(getViewLifecycleOwner(), new ClipboardObserver(this, 1));

        viewModel.deleteDone.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));

        videoGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int visibleItemCount = videoGrid.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Runs on every scroll state change, whether dragging, settling or idle, but only
                // once onExit has cleared paused; the next statement requires the parent fragment
                // to be a PostsPagerFragment.
                if (paused) return;

                // expand the pager's header only while the list is at its top
                ((PostsPagerFragment) getParentFragment()).binding.appbar.setExpanded(firstVisibleItemPosition == FIRST_POSITION, true);

                viewModel.onScrolled(visibleItemCount, totalItemCount, firstVisibleItemPosition);

                // Plays the item that shows more of itself rather than the first visible one,
                // since mid-scroll two items can share the screen.
                videoGrid.playItem(findMostVisiblePosition(layoutManager));
            }
        });

        viewModel.toastEvents.observe(getViewLifecycleOwner(), new StateObserver(actionViewModel, 3));
        viewModel.removedIds.observe(getViewLifecycleOwner(), new ActionObserver(actionViewModel, 3));
        actionViewModel.stickyEvents.observe(getViewLifecycleOwner(), new PostsObserver(viewModel, 0));
        actionViewModel.stickyItems.observe(getViewLifecycleOwner(), new LongObserver(viewModel, 0));

        return binding.getRoot();
    }

    public void onEnter() {
        // Stops playback; visible=false keeps a later onStart from restarting it.
        visible = false;

        binding.gridList.stopPlayback();
    }

    public void onExit() {
        paused = false;
        visible = true;

        sharedViewModel.events.observe(getViewLifecycleOwner(), new ClipboardObserver(this, 0));

        // Playback restarts after 500 ms, and the most visible position is computed when the
        // delayed task runs, not when it is posted.
        new Handler().postDelayed(() -> binding.gridList.playItem(findMostVisiblePosition((LinearLayoutManager) binding.gridList.getLayoutManager())), 500);
    }

    public void onStop() {
        // Playback stops before super.onStop() runs.
        binding.gridList.stopPlayback();

        super.onStop();
    }

    public void onStart() {
        // Resumes playback on start unless onEnter has run since the last onExit.
        if (visible) binding.gridList.playItem(findMostVisiblePosition((LinearLayoutManager) binding.gridList.getLayoutManager()));

        super.onStart();
    }

    // percentage of the view's height that is on screen
    public final float visibleFraction(final View v) {
        // getLocalVisibleRect fills r with the on-screen part of v and returns false when none of
        // it shows, giving 0. Example: a 1000 px tall view with 250 px visible gives 250 / 1000 *
        // 100 = 25.
        Rect r = new Rect();

        return v.getLocalVisibleRect(r) ? (float) r.height() / v.getMeasuredHeight() * 100 : 0;
    }

    // whichever of the first two laid-out items shows more of itself, -1 when none is laid out
    public final int findMostVisiblePosition(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        View secondView = layoutManager.findViewByPosition(first + 1);

        if (firstView != null && secondView != null) {
            // Example: first is 4, view 4 is 30 percent visible and view 5 is 70 percent, so 5 is
            // returned; on a tie the second item wins. When only the first view exists, first is
            // returned, and with no first view the result is -1.
            return visibleFraction(firstView) > visibleFraction(secondView) ? first : first + 1;
        } else if (firstView != null) return first;

        return -1;
    }
}
