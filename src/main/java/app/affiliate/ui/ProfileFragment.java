/*
 * Builds a profile header bound to FeedViewModel's user details, above a paged post grid.
 * SessionViewModel and SharedViewModel come from the activity. New and edited posts from the
 * session view model are merged into the feed by ProgramsObserver, and option clicks from the
 * shared view model become item clicks. ClickHandler and ProfileObserver reach back through the
 * public fields, and the app-bar offset listener is attached only between onResume and onPause.
 */
package app.affiliate.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.google.android.material.appbar.AppBarLayout;

import app.account.MultiObserver;
import bookmark.AdapterObserver;
import app.databinding.MainPageBinding;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.shared.SharedViewModel;
import app.shared.SessionViewModel;
import userscreen.ViewClickListener;
import app.profile.FeedViewModel;

/**
 * Profile screen with a three-column grid of posts. f(offset) is the app-bar callback from
 * AppBarLayout.OnOffsetChangedListener.
 */
public class ProfileFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Activity-scoped; kept as a field so that onHiddenChanged can observe its optionClicks after
     * onCreateView.
     */
    public SharedViewModel adapterViewModel;
    /**
     * Set in onCreateView; ProfileObserver, ClickHandler, onPause, onResume and onOffsetChanged
     * all read it, so none of them may run before the view exists.
     */
    public MainPageBinding binding;
    public FeedViewModel viewModel;

    public ProfileFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        this.binding = (MainPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth_profile, viewGroup, false, null);
        this.viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // The shared ViewModels come from requireActivity(), so screens using that owner see the same
        // instances. The feed ViewModel stays scoped to this fragment.
        final SessionViewModel sharedAccountViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        this.adapterViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        this.binding.setState(this.viewModel);
        // postDetail has two observers: this one updates the binding through MultiObserver, and
        // ProfileObserver kind 0 below sets the biography and the logo visibility.
        this.viewModel.postDetail.observe(getViewLifecycleOwner(), new MultiObserver(this.binding, 14));
        // Kind 0 puts a new post at the top of the feed list, and kind 1 replaces the stored post
        // that has the same id.
        sharedAccountViewModel.postUpdates.observe(getViewLifecycleOwner(), new ProgramsObserver(this.viewModel, 0));
        sharedAccountViewModel.refreshEvents.observe(getViewLifecycleOwner(), new MultiObserver(this.viewModel, 15));
        sharedAccountViewModel.postChanges.observe(getViewLifecycleOwner(), new ProgramsObserver(this.viewModel, 1));
        this.binding.logo.setOnClickListener(new ViewClickListener(this, 2));
        this.binding.titleText.setOnClickListener(new ClickHandler(this, 0));
        this.viewModel.postDetail.observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        this.viewModel.linkEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 21));
        this.adapterViewModel.optionClicks.observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));
        final RecyclerView list = this.binding.list;
        final DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new PostAdapter(this.viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(this.viewModel));
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        this.viewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 7));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                final int visibleCount = layoutManager.getChildCount();
                final int totalCount = layoutManager.getItemCount();
                final int firstVisible = layoutManager.findFirstVisibleItemPosition();
                ProfileFragment.this.viewModel.onScrolled(visibleCount, totalCount, firstVisible);
            }
        });
        // Header and footer rows take the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(final int n) {
                final int viewType = adapter.getItemViewType(n);
                // Example: with three columns, a row of type 1 or 2 spans all 3, while each post
                // takes 1, giving three posts per line.
                if (viewType != 1 && viewType != 2) {
                    return 1;
                }
                return 3;
            }
        });
        return this.binding.getRoot();
    }

    @Override
    public final void onHiddenChanged(final boolean b) {
        // Runs on both hide and show because the flag is not checked, and attaches a kind 2
        // ProfileObserver that turns option clicks into onItemClick(0, position).
        this.adapterViewModel.optionClicks.observe(getViewLifecycleOwner(), new ProfileObserver(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume so that the listener is attached only while the fragment is resumed
        // and is never registered twice.
        this.binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        // Offset 0 means the app bar is fully expanded; any other value, such as -40 while it is
        // partly collapsed, disables the refresh layout.
        this.binding.refreshLayout.setEnabled(offset == 0);
    }

    public final void toggleDescription(final TextView textView, final ImageView imageView) {
        // Expands only when the text has at least three lines. maxLines is animated from its
        // current value to the full line count over lineCount minus 3 milliseconds, so 7 lines
        // take 4 ms, and the image view is then hidden with GONE (8).
        if (textView.getLineCount() - 3 >= 0) {
            ObjectAnimator.ofInt(textView, "maxLines", new int[]{textView.getLineCount()}).setDuration(textView.getLineCount() - 3).start();
            imageView.setVisibility(8);
        }
    }
}
