/*
 * Plays one ContentModel video at a time in a list, shown in one StyledPlayerView without
 * controls. It uses the ExoPlayer in MainActivity.loopPlayer, which it shares with any other view
 * that uses that player. playItem stops the previous item, finds the VideoPlayerViewHolder at the
 * new position and loads that item's URL as an HTTP progressive source. stopPlayback detaches the
 * view, tells the holder to hide it and stops the player. The resizeMode field can be read and
 * set, but the view's mode is fixed in the constructor.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.PlayerEventListener;
import app.cart.holder.VideoAnalyticsListener2;
import app.cart.holder.VideoPlayerViewHolder;
import app.model.ContentModel;

import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * The {@link VideoRecyclerView} houses a {@link StyledPlayerView} which can be attached to
 * the view holders within the list.
 * <p>
 * It plays the content at the position passed into {@link #playItem(int)}.
 */
public class VideoRecyclerView extends RecyclerView {

    public ExoPlayer player;

    // Views
    public StyledPlayerView playerView;
    /**
     * Field initializers run before the constructor body, so the constructor always sees
     * FIXED_WIDTH here and gives the view ZOOM.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
    // Holders
    public VideoPlayerViewHolder currentHolder;
    public int currentPosition = RecyclerView.NO_POSITION;
    public boolean hasRenderedFrame;


    public VideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        playerView = new StyledPlayerView(context);
        if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }

        player = MainActivity.loopPlayer;

        playerView.setUseController(false);

        // Listeners are added to the shared player once per instance.
        player.addListener(new PlayerEventListener(this));
        player.addAnalyticsListener(new VideoAnalyticsListener2(this));

    }

    public final void playItem(int position) {

        if (position == RecyclerView.NO_POSITION || getAdapter().getItemCount() == 0) return;

        playerView.setPlayer(player);

        // A repeat call for the playing position only reattaches the view and leaves playback as
        // it is.
        if (position == currentPosition) return;

        stopPlayback();
        currentPosition = position;

        playerView.setVisibility(INVISIBLE);
        hasRenderedFrame = false;

        // When no video holder is bound at the position, currentPosition keeps it, so a repeat
        // call returns early.
        if (! (findViewHolderForAdapterPosition(position) instanceof VideoPlayerViewHolder)) return;

        currentHolder = (VideoPlayerViewHolder) findViewHolderForAdapterPosition(position);
        if (currentHolder == null) {
            currentPosition = RecyclerView.NO_POSITION;
            return;
        }

        // Set up a player and media item
        playerView.setPlayer(player);
        // Set up the media item
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        // Adapter items here are ContentModel objects themselves, not posts.
        ContentModel media = ((ContentModel)((DiffAdapter) getAdapter()).items.get(position));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(media.url));
        player.setMediaSource(mediaSource);
        // Prepare player
        player.prepare();

        player.setPlayWhenReady(true);

    }

    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * Only stores the value; playerView keeps the mode chosen in the constructor.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public final void stopPlayback() {
        currentPosition = NO_POSITION;
        playerView.setPlayer(null);
        // The holder hides the view whether or not a frame was rendered.
        if (currentHolder != null) {
            currentHolder.hidePlayer(playerView);
        }
        hasRenderedFrame = false;

        player.setPlayWhenReady(false);
        player.stop();
    }


}
