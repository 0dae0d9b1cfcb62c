/*
 * Plays only the first list item's video, shown in one StyledPlayerView without controls. It uses
 * the ExoPlayer in MainActivity.silentPlayer, which it shares with any other view that uses that
 * player. playItem ignores its argument: once item 0 is loaded, it just reattaches the view and
 * resumes. Otherwise it hides the player in the previous holder, binds the holder at position 0
 * and loads the first content of the first post. stopPlayback resets currentPosition, so the next
 * playItem loads the media again.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.MediaRecyclerPlayerListener;
import app.cart.holder.VideoAnalyticsListener;
import app.cart.holder.VideoPlayerViewHolder;
import app.model.ContentModel;
import app.model.PostModel;

import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class MediaRecyclerView extends RecyclerView {

    public ExoPlayer player;

    public StyledPlayerView playerView;
    public VideoPlayerViewHolder currentHolder;

    /**
     * Only ever 0 or NO_POSITION; 0 means the first item's media is already set on the player.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    public boolean hasRenderedFrame;

    public MediaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        playerView = new StyledPlayerView(context);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        player = MainActivity.silentPlayer;

        playerView.setUseController(false);

        player.addListener(new MediaRecyclerPlayerListener(this));
        player.addAnalyticsListener(new VideoAnalyticsListener(this));

    }

    public final void playItem(int position) {

        if (getAdapter().getItemCount() == 0) {
            return;
        }

        // Only the first item is ever played; resume it if it is already loaded
        if (currentPosition == 0) {
            playerView.setPlayer(player);
            // After stop the player is idle, so prepare is needed again to resume; if it is
            // already playing, nothing changes.
            if (!player.isPlaying()) {
                player.setPlayWhenReady(true);
                player.prepare();
            }
            return;
        }

        playerView.setPlayer(player);

        playerView.setVisibility(INVISIBLE);
        // The previous holder is asked to hide the view whether or not a frame was rendered,
        // unlike in stopPlayback.
        if (currentHolder != null) {
            currentHolder.hidePlayer(playerView);
        }
        hasRenderedFrame = false;

        if (! (findViewHolderForAdapterPosition(0) instanceof VideoPlayerViewHolder)) return;

        currentHolder = (VideoPlayerViewHolder) findViewHolderForAdapterPosition(0);
        if (currentHolder == null) {
            currentPosition = RecyclerView.NO_POSITION;
            return;
        }

        // Set only once the holder is found, so when no holder is bound the next call runs the
        // whole setup again.
        currentPosition = 0;

        // Set up a player and media item
        playerView.setPlayer(player);
        // Set up the media item
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        ContentModel media = ((PostModel)((DiffAdapter) getAdapter()).items.get(0)).contents.get(0);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(media.url));
        player.setMediaSource(mediaSource);
        // Prepare player
        player.prepare();

        player.setPlayWhenReady(true);

    }

    public final void stopPlayback() {
        currentPosition = NO_POSITION;
        playerView.setPlayer(null);
        // Hides the view only after a frame was shown; a later playItem also hides it through its
        // own unconditional call.
        if (currentHolder != null && hasRenderedFrame) {
            currentHolder.hidePlayer(playerView);
            hasRenderedFrame = false;
        }

        player.setPlayWhenReady(false);
        player.stop();
    }
}
