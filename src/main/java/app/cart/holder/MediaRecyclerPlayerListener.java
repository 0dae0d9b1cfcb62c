/*
 * Listens to an ExoPlayer Player and, the first time playback reaches the ready state, attaches
 * the player view owned by a MediaRecyclerView to that view's current holder. All the state
 * involved lives on the recycler view: its hasRenderedFrame flag, current position, current holder
 * and player view. This listener reads them and sets the flag. Every other callback either
 * forwards to the Player.Listener default or has an empty body, so only playback-state changes
 * have an effect.
 */
package app.cart.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;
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
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Holds no state of its own beyond the recycler view reference, so the once-only rule depends
 * entirely on that view's flag.
 */
public final class MediaRecyclerPlayerListener implements Player.Listener {

    /**
     * Shared with the recycler view itself, and its fields are read and written here. Changes made
     * elsewhere to its flag, position or holder decide whether the next ready event hands over the
     * player view.
     */
    public final MediaRecyclerView recyclerView;

    /**
     * The reference is stored as given; a null argument only fails later, when a playback-state
     * event dereferences it.
     */
    public MediaRecyclerPlayerListener(MediaRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Only STATE_READY is acted on; idle, buffering and ended states fall through with no effect.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Hands the player view to the current holder once, when playback first becomes ready.
        if (playbackState == Player.STATE_READY) {
            // All three checks must pass. If the flag is already true, the position is
            // RecyclerView.NO_POSITION (-1) or no holder is set, nothing changes and the flag
            // stays false, so a later ready event can still do the handoff. For example, a ready
            // event while currentPosition is -1 does nothing, and the next ready event with a
            // valid position and holder proceeds.
            if (!recyclerView.hasRenderedFrame && recyclerView.currentPosition != RecyclerView.NO_POSITION && recyclerView.currentHolder != null) {
                // Set before showPlayer so that repeated ready events, such as after a rebuffer,
                // skip this block while the flag remains true.
                recyclerView.hasRenderedFrame = true;
                // The recycler view's own playerView instance is passed, so the holder receives
                // the one view the list keeps rather than a new one.
                recyclerView.currentHolder.showPlayer(recyclerView.playerView);
            }
        }
    }

    @Override public final void onTimelineChanged(Timeline timeline, int reason) {Player.Listener.super.onTimelineChanged(timeline, reason);}
    @Override public final void onEvents(Player player, Player.Events events) {Player.Listener.super.onEvents(player, events);}
    @Override public final void onMediaItemTransition(MediaItem mediaItem, int reason) {Player.Listener.super.onMediaItemTransition(mediaItem, reason);}
    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {}
    @Override public final void onIsLoadingChanged(boolean isLoading) {Player.Listener.super.onIsLoadingChanged(isLoading);}
    @Override public final void onLoadingChanged(boolean isLoading) {Player.Listener.super.onLoadingChanged(isLoading);}
    @Override public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);}
    @Override public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);}
    @Override public final void onIsPlayingChanged(boolean isLoading) {Player.Listener.super.onIsPlayingChanged(isLoading);}
    @Override public final void onRepeatModeChanged(int repeatMode) {Player.Listener.super.onRepeatModeChanged(repeatMode);}
    @Override public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);}
    @Override public final void onPlayerError(PlaybackException error) {Player.Listener.super.onPlayerError(error);}
    @Override public final void onPlayerErrorChanged(PlaybackException error) {Player.Listener.super.onPlayerErrorChanged(error);}
    @Override public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);}
    @Override public final void onPositionDiscontinuity(int reason) {Player.Listener.super.onPositionDiscontinuity(reason);}
    @Override public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {Player.Listener.super.onPlaybackParametersChanged(playbackParameters);}
    public final void onSeekProcessed() {}
    @Override public final void onAudioSessionIdChanged(int audioSessionId) {Player.Listener.super.onAudioSessionIdChanged(audioSessionId);}
    @Override public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {Player.Listener.super.onAudioAttributesChanged(audioAttributes);}
    @Override public final void onVolumeChanged(float volume) {Player.Listener.super.onVolumeChanged(volume);}
    @Override public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);}
    @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {Player.Listener.super.onDeviceInfoChanged(deviceInfo);}
    @Override public final void onDeviceVolumeChanged(int volume, boolean muted) {Player.Listener.super.onDeviceVolumeChanged(volume, muted);}
    @Override public final void onSurfaceSizeChanged(int width, int height) {Player.Listener.super.onSurfaceSizeChanged(width, height);}
    @Override public final void onVideoSizeChanged(VideoSize videoSize) {Player.Listener.super.onVideoSizeChanged(videoSize);}
    @Override public final void onAvailableCommandsChanged(Player.Commands availableCommands) {Player.Listener.super.onAvailableCommandsChanged(availableCommands);}
    @Override public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);}
    @Override public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {Player.Listener.super.onMediaMetadataChanged(mediaMetadata);}
    @Override public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);}
    @Override public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {Player.Listener.super.onPlaylistMetadataChanged(playlistMetadata);}
    @Override public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);}
    @Override public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);}
    @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {Player.Listener.super.onTrackSelectionParametersChanged(parameters);}
    @Override public final void onRenderedFirstFrame() {Player.Listener.super.onRenderedFirstFrame();}
    @Override public final void onCues(List<Cue> cues) {Player.Listener.super.onCues(cues);}
    @Override public final void onMetadata(Metadata metadata) {Player.Listener.super.onMetadata(metadata);}
    @Override public final void onTracksChanged(Tracks tracksInfo) {Player.Listener.super.onTracksChanged(tracksInfo);}
}
