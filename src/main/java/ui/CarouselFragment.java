/*
 * Shows a horizontal, page-snapping carousel of the videos and images passed in as a CarouselDto,
 * with a progress bar showing the 1-based page. Playback follows the visible page: a one-shot
 * layout listener starts the first item, an idle-scroll listener starts whichever page the snap
 * settles on, and onPause stops playback. onEnter and onExit flip autoScroll and stop or restart
 * playback, and onResume checks that flag before playing.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.databinding.VideoListBinding;
import app.navigation.NavigationListener;
import app.ui.adapter.ImageItemAdapter;
import app.ui.adapter.VideoAdapter;

import dto.CarouselDto;

public class CarouselFragment extends Fragment implements NavigationListener {

    /**
     * Starts true so that the first onResume plays. Only onEnter clears it, and only onExit sets
     * it again.
     */
    public boolean autoScroll = true;
    public VideoListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VideoListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.welsatec.marketplace.R.layout.fragment_carousel, container, false, null);

        // The arguments must carry a CarouselDto under its canonical class name. Without
        // arguments, this line throws NullPointerException.
        final CarouselDto data = (CarouselDto) getArguments().get(CarouselDto.class.getCanonicalName());
        binding.setLoading(data.items.size() > 1);
        binding.setMax(data.items.size());
        // The progress is 1-based. With 5 items and position 2, the bar reads 3 of 5.
        binding.setProgress(data.position + 1);

        final VideoRecyclerView videoList = binding.contentList;

        //adapter
        final DiffAdapter adapter = new DiffAdapter<>();
        getContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        // Both renderers are registered before the list is submitted, so the adapter has them when
        // the items arrive.
        adapter.registerRenderer(new VideoAdapter());
        adapter.registerRenderer(new ImageItemAdapter());

        videoList.setAdapter(adapter);
        videoList.setLayoutManager(layoutManager);
        adapter.submitList(data.items);

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set, so any existing listener is cleared first.
        videoList.setOnFlingListener(null);
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(null);
        snapHelper.attachToRecyclerView(videoList);

        // Jumps to the starting item without animation. clearOnScrollListeners then drops any
        // listeners already on the view before the one below is added.
        videoList.scrollToPosition(data.position);
        videoList.clearOnScrollListeners();

        // newState 0 is RecyclerView's SCROLL_STATE_IDLE, and -1 is NO_POSITION, so nothing plays
        // while no item is visible.
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // once scrolling settles, play the snapped item and move the indicator
                if (newState == 0 && layoutManager.findFirstVisibleItemPosition() != -1) {
                    videoList.playItem(layoutManager.findFirstVisibleItemPosition());
                    binding.progressBar.setProgress(layoutManager.findFirstVisibleItemPosition()+1);
                }
            }
        });
        // Plays the starting item after the first layout, once findFirstVisibleItemPosition can
        // report it. The listener removes itself after that.
        videoList.getViewTreeObserver().addOnGlobalLayoutListener(new CarouselLayoutListener(videoList, layoutManager));
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        // autoScroll is false after onEnter, so resuming does not restart playback while this page
        // is not the current one.
        if (autoScroll) binding.contentList.playItem(
            ((LinearLayoutManager)binding.contentList.getLayoutManager()).findFirstVisibleItemPosition()
        );
        super.onResume();
    }

    @Override
    public final void onPause() {
        binding.contentList.stopPlayback();
        super.onPause();
    }

    @Override
    public final void onEnter() {
        autoScroll = false;
        binding.contentList.stopPlayback();
    }

    @Override
    public final void onExit() {
        autoScroll = true;
        // Handler() binds to the calling thread's Looper. The lambda reads the first visible
        // position only when it runs, 500 ms later.
        new Handler().postDelayed(() -> binding.contentList.playItem(((LinearLayoutManager) binding.contentList.getLayoutManager()).findFirstVisibleItemPosition()), 500L);
    }
}
