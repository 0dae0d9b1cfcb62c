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
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Player listener for a MediaRecyclerView. onPlaybackStateChanged is the only callback with logic
 * of its own. All others hand this listener and their arguments to j0_2 unchanged.
 */
public final class MediaRecyclerPlayerListener implements Player.Listener {

    /**
     * Holds the state read and written below: hasRenderedFrame, currentPosition, currentHolder and
     * playerView.
     */
    public final MediaRecyclerView recyclerView;

    public MediaRecyclerPlayerListener(MediaRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Hands the player view to the current holder once, when playback first becomes ready.
        if (playbackState == Player.STATE_READY) {
            // All three must hold: the flag is still false, the position is a real adapter
            // position rather than NO_POSITION, and a holder is present. If any fails, this READY
            // event is dropped and the flag stays false, so a later READY can still hand the view
            // over.
            if (!recyclerView.hasRenderedFrame && recyclerView.currentPosition != RecyclerView.NO_POSITION && recyclerView.currentHolder != null) {
                // The flag is raised before showPlayer. While it stays true, later READY events,
                // for instance after buffering, do not call showPlayer again.
                recyclerView.hasRenderedFrame = true;
                recyclerView.currentHolder.showPlayer(recyclerView.playerView);
            }
        }
    }

    @Override public final void onTimelineChanged(Timeline timeline, int reason) {j0_2.G(this, timeline, reason);}
    @Override public final void onEvents(Player player, Player.Events events) {j0_2.g(this, player, events);}
    @Override public final void onMediaItemTransition(MediaItem mediaItem, int reason) {j0_2.l(this, mediaItem, reason);}
    @Override public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {j0_2.I(this, trackGroupArray, trackSelectionArray);}
    @Override public final void onIsLoadingChanged(boolean isLoading) {j0_2.h(this, isLoading);}
    @Override public final void onLoadingChanged(boolean isLoading) {j0_2.j(this, isLoading);}
    /**
     * onPlayerStateChanged also carries the playback state, but it is only forwarded. The handover
     * depends on onPlaybackStateChanged alone.
     */
    @Override public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {j0_2.u(this, playWhenReady, playbackState);}
    @Override public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {j0_2.r(this, playbackSuppressionReason);}
    @Override public final void onIsPlayingChanged(boolean isLoading) {j0_2.i(this, isLoading);}
    @Override public final void onRepeatModeChanged(int repeatMode) {j0_2.z(this, repeatMode);}
    @Override public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {j0_2.D(this, shuffleModeEnabled);}
    @Override public final void onPlayerError(PlaybackException error) {j0_2.s(this, error);}
    @Override public final void onPlayerErrorChanged(PlaybackException error) {j0_2.t(this, error);}
    @Override public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {j0_2.x(this, oldPosition, newPosition, reason);}
    @Override public final void onPositionDiscontinuity(int reason) {j0_2.w(this, reason);}
    @Override public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {j0_2.p(this, playbackParameters);}
    @Override public final void onSeekProcessed() {j0_2.C(this);}
    @Override public final void onAudioSessionIdChanged(int audioSessionId) {j0_2.b(this, audioSessionId);}
    @Override public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {j0_2.a(this, audioAttributes);}
    @Override public final void onVolumeChanged(float volume) {j0_2.L(this, volume);}
    @Override public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {j0_2.E(this, skipSilenceEnabled);}
    @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {j0_2.e(this, deviceInfo);}
    @Override public final void onDeviceVolumeChanged(int volume, boolean muted) {j0_2.f(this, volume, muted);}
    @Override public final void onSurfaceSizeChanged(int width, int height) {j0_2.F(this, width, height);}
    @Override public final void onVideoSizeChanged(VideoSize videoSize) {j0_2.K(this, videoSize);}
    @Override public final void onAvailableCommandsChanged(Player.Commands availableCommands) {j0_2.c(this, availableCommands);}
    @Override public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {j0_2.k(this, maxSeekToPreviousPositionMs);}
    @Override public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {j0_2.m(this, mediaMetadata);}
    @Override public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {j0_2.o(this, playWhenReady, playbackState);}
    @Override public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {j0_2.v(this, playlistMetadata);}
    @Override public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {j0_2.A(this, seekBackIncrementMs);}
    @Override public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {j0_2.B(this, seekForwardIncrementMs);}
    @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {j0_2.H(this, parameters);}
    /**
     * onRenderedFirstFrame does not set hasRenderedFrame. That flag is set only on reaching
     * STATE_READY above.
     */
    @Override public final void onRenderedFirstFrame() {j0_2.y(this);}
    @Override public final void onCues(List<Cue> cues) {j0_2.d(this, cues);}
    @Override public final void onMetadata(Metadata metadata) {j0_2.n(this, metadata);}
    @Override public final void onTracksInfoChanged(TracksInfo tracksInfo) {j0_2.J(this, tracksInfo);}
}
