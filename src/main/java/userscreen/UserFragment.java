/*
 * Shows a shop's profile header and a three-column grid of its posts, backed by a PostViewModel
 * built for the ShopDto passed in the fragment arguments. onCreateView does all the wiring: it
 * gets the view models, attaches click listeners and kind-numbered observers, and builds the
 * RecyclerView with a scroll listener. Those observers turn LiveData events into snackbars,
 * clipboard copies, intents and list updates, and the scroll listener asks the view model to page
 * in more posts. onResume and onPause add and remove the app-bar offset listener that gates
 * pull-to-refresh.
 */
package userscreen;

import app.shared.SharedViewModel;

import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProgressDelegate;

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

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.AppBarListBinding;

import dto.ShopDto;

import app.factory.OwnerViewModelFactory;

import app.account.ListObserver;

import app.cart.holder.DiffAdapter;

import app.shared.SharedViewModel;
import main.ReloadViewModel;

import app.post.detail.PostViewModel;

import app.ui.screens.ChangeObserver;

public class UserFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener {
    public PostViewModel userViewModel;
    public SharedViewModel mainViewModel;

    public static final int defaultPosition = 0;

    public AppBarListBinding binding;

    /**
     * Raises maxLines to the text's full line count only when it has at least three lines. The
     * animation lasts lineCount - 3 ms, so 10 lines animate over 7 ms and exactly 3 lines change
     * at once. With fewer than three lines nothing happens and the button stays visible.
     */
    public final void collapseText(TextView tview, ImageView btn) {
        if (tview.getLineCount() - 3 >= 0) {
            ObjectAnimator.ofInt(tview, "maxLines", tview.getLineCount()).setDuration(tview.getLineCount() - 3).start();
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (AppBarListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false, null);

        ReloadViewModel reloadViewModel =
                new ViewModelProvider(requireActivity()).get(ReloadViewModel.class);
        reloadViewModel.setReloadNeeded(true);
        // Requires arguments holding a ShopDto under its canonical class name; missing arguments
        // throw a NullPointerException here or at user.shopId.
        ShopDto user = (ShopDto) getArguments().get(ShopDto.class.getCanonicalName());
        OwnerViewModelFactory postViewModelFactory = new OwnerViewModelFactory(requireActivity().getApplication(), user.shopId);
        // The factory passes this shop's id, so the PostViewModel is created for that shop on
        // first request and then reused from this fragment's store.
        userViewModel = new ViewModelProvider(getViewModelStore(), postViewModelFactory).get(PostViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        binding.setViewModel(userViewModel);

        binding.expandButton.setOnClickListener(new ViewClickListener(this, 0));

        binding.descriptionText.setOnClickListener(new ViewClickListener(this, 1));

        // Kind numbers choose each observer's branch: FragmentObserver 0 to 3 handle the report
        // result, profile data, copied text and option clicks; UrlObserver 0 and 1 handle the
        // block result and URLs.
        userViewModel.reportResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        userViewModel.blockResult.observe(getViewLifecycleOwner(), new UrlObserver(this, 0));
        userViewModel.post.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        userViewModel.menuItems.observe(getViewLifecycleOwner(), new ui.gallery.ListObserver(mainViewModel, 11));
        userViewModel.openPostEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        userViewModel.urlEvent.observe(getViewLifecycleOwner(), new UrlObserver(this, 1));
        mainViewModel.optionClick.observe(getViewLifecycleOwner(),new FragmentObserver(this,3));

        RecyclerView recyclerView = binding.postList;
        DiffAdapter diffAdapter = new DiffAdapter<>();
        diffAdapter.registerRenderer(new PostAdapter(userViewModel));
        diffAdapter.registerRenderer(new ProgressDelegate());
        diffAdapter.registerRenderer(new ErrorAdapter(userViewModel));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(diffAdapter);

        userViewModel.items.observe(getViewLifecycleOwner(), new ListObserver(diffAdapter, 21));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Fires on every scroll callback and passes only counts; whether a new page is
                // fetched is left to the view model.
                userViewModel.loadMore(visibleItemCount, totalItemCount, firstVisibleItemPosition);


            }
        });

        layoutManager.setSpanSizeLookup(new UserFragment.GridSpanLookup(diffAdapter));
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, user, 10));

        return binding.getRoot();
    }


    // Progress and error rows span the whole grid width.
    public static final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
        public final DiffAdapter adapter;

        @Override
        public final int getSpanSize(int position) {
            int type = adapter.getItemViewType(position);
            // Type 0 gets 1 of the 3 spans, so three posts share a row; types 1 and 2 get all 3.
            return type != 1 && type != 2 ? 1:3;
        }

        public GridSpanLookup(DiffAdapter adapter) {
            super();
            this.adapter = adapter;
        }
    }


    @Override
    public final void onHiddenChanged(boolean hidden) {

        // Runs on both hide and show, and each call registers one more kind-4 observer on
        // optionClick.
        mainViewModel.optionClick.observe(getViewLifecycleOwner(), new FragmentObserver(this, 4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors the add in onResume, so the listener is registered only while the fragment is
        // resumed.
        binding.appBar.removeOnOffsetChangedListener(this);
    }


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports an offset of 0 only when fully expanded, so swipe-to-refresh works
        // only while the header is fully shown.
        binding.refreshLayout.setEnabled(verticalOffset == 0);

    }

    @Override
    public final void onResume() {

        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }


}
