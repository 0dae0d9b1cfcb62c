/*
 * Plays the first content of one post at a time in a list, through one StyledPlayerView without
 * controls. It uses the ExoPlayer stored in MainActivity.loopPlayer, which it shares with any
 * other view that uses that player. playItem stops the current item and looks up the
 * VideoPlayerViewHolder bound at the new position. It then builds an HTTP progressive source from
 * that post's first content URL and starts playback. stopPlayback detaches the view and stops the
 * player.
 */
package com.welsatec.marketplace.mvvm.view.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.MediaPostPlayerListener;
import app.cart.holder.PostVideoAnalyticsListener;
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

/**
 * The {@link MediaPostRecyclerView} houses a {@link StyledPlayerView} which can be attached to
 * the view holders within the list.
 * <p>
 * It plays the first content of the post at the position passed into {@link #playItem(int)}.
 */
public class MediaPostRecyclerView extends RecyclerView {
    // Main video variables
    public ExoPlayer player;
    // Views
    public StyledPlayerView playerView;
    // Holders
    public VideoPlayerViewHolder currentHolder;
    /**
     * NO_POSITION when nothing is playing; playItem returns early when asked for the position
     * already stored here.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Cleared when a new item starts; stopPlayback asks the holder to hide the player view only
     * while this is true.
     */
    public boolean hasRenderedFrame;


    public MediaPostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        playerView = new StyledPlayerView(context);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        player = MainActivity.loopPlayer;

        playerView.setUseController(false);

        // Listeners are added to the shared player once per instance, so every constructed list
        // receives its events.
        player.addListener(new MediaPostPlayerListener(this));
        player.addAnalyticsListener(new PostVideoAnalyticsListener(this));

    }

    public final void playItem(int position) {

        if (position == RecyclerView.NO_POSITION || getAdapter().getItemCount() == 0) return;

        playerView.setPlayer(player);

        if (position == currentPosition) return;

        stopPlayback();
        currentPosition = position;

        // The view stays invisible for the new item, and hasRenderedFrame is reset with it so
        // stopPlayback will not hide it before a frame is recorded.
        playerView.setVisibility(INVISIBLE);
        hasRenderedFrame = false;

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
        // Each adapter item must be a PostModel with at least one content; only the first
        // content's URL is played.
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
        // hidePlayer runs only after a frame was rendered; otherwise the holder is left as it is
        // and hasRenderedFrame keeps its false value.
        if (currentHolder != null && hasRenderedFrame) {
            currentHolder.hidePlayer(playerView);
            hasRenderedFrame = false;
        }

        player.setPlayWhenReady(false);
        player.stop();
    }

}
