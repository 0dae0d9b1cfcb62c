package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;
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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Player listener for a MediaPostRecyclerView that reports, at most once, when the playing item
 * becomes ready. Only onPlaybackStateChanged has logic. Every other callback passes this and its
 * arguments unchanged to the matching j0_2 method.
 */
public final class MediaPostPlayerListener implements Player.Listener
{
    public final MediaPostRecyclerView postRecyclerView;

    @Override
    public final void onPlaybackStateChanged(final int playbackState)
    {
        // Only STATE_READY matters; idle, buffering and ended are ignored. READY can arrive again
        // after rebuffering or a seek, which is why readyNotified guards the call.
        if (playbackState == Player.STATE_READY)
        {
            MediaPostRecyclerView view = this.postRecyclerView;
            // Notify the listener only once, and only while an item is playing
            if (!view.readyNotified && view.playingPosition != -1)
            {
                PlaybackReadyListener listener = view.readyListener;
                // With no listener the flag stays false, so a listener attached later still gets
                // the next READY.
                if (listener != null)
                {
                    // The flag is set before onReady runs, so a READY delivered while onReady is
                    // still running is not reported twice. The flag also stays set if onReady
                    // throws.
                    view.readyNotified = true;
                    listener.onReady(view.playerView);
                }
            }
        }
    }

    /**
     * This stores the view only; the caller must add this listener to the player.
     */
    public MediaPostPlayerListener(final MediaPostRecyclerView postRecyclerView)
    {
        super();
        this.postRecyclerView = postRecyclerView;
    }

    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        j0_2.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(final int audioSessionId) {
        j0_2.b(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        j0_2.c(this, commands);
    }

    @Override
    public final void onCues(final List list) {
        j0_2.d(this, list);
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        j0_2.e(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int volume, final boolean muted) {
        j0_2.f(this, volume, muted);
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        j0_2.g(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean isLoading) {
        j0_2.h(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        j0_2.i(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(final boolean isLoading) {
        j0_2.j(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long positionMs) {
        j0_2.k(this, positionMs);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        j0_2.l(this, mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        j0_2.m(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        j0_2.n(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        j0_2.o(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        j0_2.p(this, playbackParameters);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int reason) {
        j0_2.r(this, reason);
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        j0_2.s(this, error);
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException error) {
        j0_2.t(this, error);
    }

    /**
     * This callback also carries a playback state but is only forwarded, so the ready notification
     * depends on onPlaybackStateChanged alone.
     */
    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        j0_2.u(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        j0_2.v(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(final int reason) {
        j0_2.w(this, reason);
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
        j0_2.x(this, oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        j0_2.y(this);
    }

    @Override
    public final void onRepeatModeChanged(final int repeatMode) {
        j0_2.z(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long incrementMs) {
        j0_2.A(this, incrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long incrementMs) {
        j0_2.B(this, incrementMs);
    }

    @Override
    public final void onSeekProcessed() {
        j0_2.C(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
        j0_2.D(this, shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {
        j0_2.E(this, skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(final int width, final int height) {
        j0_2.F(this, width, height);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int reason) {
        j0_2.G(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters parameters) {
        j0_2.H(this, parameters);
    }

    @Override
    public final void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
        j0_2.I(this, trackGroups, trackSelections);
    }

    @Override
    public final void onTracksInfoChanged(final TracksInfo tracksInfo) {
        j0_2.J(this, tracksInfo);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        j0_2.K(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(final float volume) {
        j0_2.L(this, volume);
    }
}
