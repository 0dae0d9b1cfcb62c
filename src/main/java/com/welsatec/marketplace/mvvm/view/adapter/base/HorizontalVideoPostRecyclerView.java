/*
 * Plays one post video at a time in a horizontal list, using the ExoPlayer held in
 * MainActivity.silentPlayer and one StyledPlayerView created here without controls. playItem stops
 * whatever was playing and finds the VideoPlayerViewHolder at the requested position. It then
 * builds an HTTP progressive source from that post's first content and starts it. stopPlayback
 * detaches the view, asks the holder to hide it and stops the player. Because the player comes
 * from a static field, every view that takes it shares it, and stopping it here stops it for them
 * too.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.HorizontalVideoAnalyticsListener;
import app.cart.holder.VideoPlayerListener;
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

public class HorizontalVideoPostRecyclerView extends RecyclerView {

    public ExoPlayer player;

    public StyledPlayerView playerView;
    public VideoPlayerViewHolder currentHolder;

    public int currentPosition = RecyclerView.NO_POSITION;
    public boolean hasRenderedFrame;

    public HorizontalVideoPostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        playerView = new StyledPlayerView(context);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        player = MainActivity.silentPlayer;

        playerView.setUseController(false);

        // Each constructed instance adds its own listeners to the shared player, so the player
        // reports its events to all of them.
        player.addListener(new VideoPlayerListener(this));
        player.addAnalyticsListener(new HorizontalVideoAnalyticsListener(this));

    }

    public final void playItem(int position) {

        if (position == RecyclerView.NO_POSITION || getAdapter().getItemCount() == 0) return;

        // The view is reattached even when the same position is requested again, because
        // stopPlayback sets its player to null.
        playerView.setPlayer(player);

        if (position == currentPosition) return;

        // stopPlayback resets currentPosition, so the new position is stored only after it; e.g.
        // going from 1 to 3 hides the player in holder 1, then records 3.
        stopPlayback();
        currentPosition = position;

        playerView.setVisibility(INVISIBLE);
        hasRenderedFrame = false;

        // If no video holder is bound at this position, currentPosition still holds it, so another
        // call for the same position returns early above.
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
        ContentModel media = ((PostModel)((DiffAdapter) getAdapter()).items.get(position)).contents.get(0);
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
        if (currentHolder != null) {
            currentHolder.hidePlayer(playerView);
        }

        hasRenderedFrame = false;

        player.setPlayWhenReady(false);
        player.stop();
    }

}
