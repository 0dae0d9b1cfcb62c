/*
 * Listens to a media post list's player and shows that list's shared playerView in the current
 * holder. It does this the first time playback reaches READY while an item is selected and a
 * holder is bound. It shares state with the list: it reads currentPosition and currentHolder and
 * sets hasRenderedFrame, and that flag blocks any further showPlayer call until something clears
 * it. Every other callback either passes its arguments to the Player.Listener default or has an
 * empty body.
 */
package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class MediaPostPlayerListener implements Player.Listener
{
    /**
     * The list whose playback fields this listener reads and writes. It is assigned once in the
     * constructor.
     */
    public final MediaPostRecyclerView postRecyclerView;

    @Override
    public final void onPlaybackStateChanged(final int playbackState)
    {
        // Only STATE_READY matters; idle, buffering and ended are ignored. READY can arrive again
        // after rebuffering or a seek, which is why hasRenderedFrame guards the call.
        if (playbackState == Player.STATE_READY)
        {
            MediaPostRecyclerView view = this.postRecyclerView;
            // Notify the listener only once, and only while an item is playing
            if (!view.hasRenderedFrame && view.currentPosition != -1)
            {
                // currentHolder can be null even when the position is not -1, and in that case
                // nothing is shown yet.
                VideoPlayerViewHolder listener = view.currentHolder;
                if (listener != null)
                {
                    // The flag is set only once a holder exists, so a READY that finds no holder
                    // leaves it false and a later READY can still show the player.
                    view.hasRenderedFrame = true;
                    // Nothing here clears hasRenderedFrame, so another item is shown only if the
                    // flag is false again when that item's READY arrives.
                    listener.showPlayer(view.playerView);
                }
            }
        }
    }

    /**
     * Stores the list without a null check, so a null list fails only when the first READY state
     * arrives.
     */
    public MediaPostPlayerListener(final MediaPostRecyclerView postRecyclerView)
    {
        super();
        this.postRecyclerView = postRecyclerView;
    }

    /**
     * Apart from onPlaybackStateChanged, each overriding method passes its arguments unchanged to
     * the Player.Listener default.
     */
    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(final int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * Takes the cues as a raw List and forwards them untouched.
     */
    @Override
    public final void onCues(final List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int volume, final boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onLoadingChanged(final boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long positionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(positionMs);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * A player error does not clear hasRenderedFrame or touch the holder, and it only reaches the
     * default.
     */
    @Override
    public final void onPlayerError(final PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(final int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * The player is shown on READY, not here, so the first rendered frame has no effect on when
     * showPlayer runs.
     */
    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(final int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long incrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(incrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long incrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(incrementMs);
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(final int width, final int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    public final void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
    }

    @Override
    public final void onTracksChanged(final Tracks tracksInfo) {
        Player.Listener.super.onTracksChanged(tracksInfo);
    }

    /**
     * Unlike the horizontal list's analytics listener, this one does not change any resize mode
     * when the video size changes.
     */
    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(final float volume) {
        // Volume changes, the last callback, are only forwarded and leave the shared flag and
        // holder alone.
        Player.Listener.super.onVolumeChanged(volume);
    }
}
