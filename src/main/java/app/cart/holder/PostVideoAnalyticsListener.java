package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.a_2;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Analytics listener tied to one MediaPostRecyclerView. Only the VideoSize form of
 * onVideoSizeChanged does work of its own. Every other callback, including the older int-based
 * size callback, passes this listener and its arguments on to a_2 unchanged and in the same order.
 */
public final class PostVideoAnalyticsListener implements AnalyticsListener {
    /**
     * The view whose playerView gets its resize mode switched. It is set once in the constructor
     * and never replaced.
     */
    public final MediaPostRecyclerView postView;

    /**
     * postView is stored as given, with no null check. A null here fails only later, at the first
     * VideoSize change.
     */
    public PostVideoAnalyticsListener(MediaPostRecyclerView postView) {
        this.postView = postView;
    }

    /**
     * onEvents receives the player itself rather than an EventTime. It is forwarded like the rest,
     * with no local handling.
     */
    @Override public final void onEvents(Player player, Events events) {a_2.F(this, player, events);}
    @Override public final void onTimelineChanged(EventTime eventTime, int i) {a_2.l0(this, eventTime, i);}
    @Override public final void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int i) {a_2.O(this, eventTime, mediaItem, i);}
    @Override public final void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {a_2.n0(this, eventTime, trackGroupArray, trackSelectionArray);}
    @Override public final void onIsLoadingChanged(EventTime eventTime, boolean z) {a_2.G(this, eventTime, z);}
    @Override public final void onPlaybackStateChanged(EventTime eventTime, int i) {a_2.T(this, eventTime, i);}
    @Override public final void onPlayWhenReadyChanged(EventTime eventTime, boolean z, int i) {a_2.R(this, eventTime, z, i);}
    @Override public final void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i) {a_2.U(this, eventTime, i);}
    @Override public final void onIsPlayingChanged(EventTime eventTime, boolean z) {a_2.H(this, eventTime, z);}
    @Override public final void onRepeatModeChanged(EventTime eventTime, int i) {a_2.d0(this, eventTime, i);}
    @Override public final void onShuffleModeChanged(EventTime eventTime, boolean z) {a_2.i0(this, eventTime, z);}
    @Override public final void onPlayerError(EventTime eventTime, PlaybackException playbackException) {a_2.V(this, eventTime, playbackException);}
    @Override public final void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {a_2.W(this, eventTime, playbackException);}
    @Override public final void onPlayerReleased(EventTime eventTime) {a_2.X(this, eventTime);}
    /**
     * Both onPositionDiscontinuity overloads are kept, one with old and new PositionInfo and one
     * with only a reason. Each goes to its own a_2 method, and neither calls the other.
     */
    @Override public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {a_2.b0(this, eventTime, positionInfo, positionInfo2, i);}
    @Override public final void onPositionDiscontinuity(EventTime eventTime, int i) {a_2.a0(this, eventTime, i);}
    @Override public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {a_2.S(this, eventTime, playbackParameters);}
    @Override public final void onSeekStarted(EventTime eventTime) {a_2.h0(this, eventTime);}
    @Override public final void onSeekProcessed(EventTime eventTime) {a_2.g0(this, eventTime);}
    @Override public final void onAudioSessionIdChanged(EventTime eventTime, int i) {a_2.k(this, eventTime, i);}
    @Override public final void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {a_2.a(this, eventTime, audioAttributes);}
    @Override public final void onVolumeChanged(EventTime eventTime, float f) {a_2.B0(this, eventTime, f);}
    @Override public final void onSkipSilenceEnabledChanged(EventTime eventTime, boolean z) {a_2.j0(this, eventTime, z);}
    @Override public final void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {a_2.u(this, eventTime, deviceInfo);}
    @Override public final void onDeviceVolumeChanged(EventTime eventTime, int i, boolean z) {a_2.v(this, eventTime, i, z);}
    @Override public final void onMetadata(EventTime eventTime, Metadata metadata) {a_2.Q(this, eventTime, metadata);}
    @Override public final void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {a_2.P(this, eventTime, mediaMetadata);}
    @Override public final void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata playlistMetadata) {a_2.Z(this, eventTime, playlistMetadata);}

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        // Width is cast to float before dividing, so this is true division. 1080x1920 gives 0.5625
        // and 1920x1080 gives about 1.78, where integer division would give 0 and 1. With height 0
        // the result is Infinity, or NaN when width is also 0. Both fail the test below and so
        // take FIXED_WIDTH.
        final float ratio = (float) videoSize.width / videoSize.height;
        // Videos of 9:16 or taller are zoomed to fill the view; wider ones match its width.
        if (ratio <= 9f/ 16f) {
            // The bound is inclusive. 9f/16f and 1080f/1920f are both exactly 0.5625, so a true
            // 9:16 video gets ZOOM rather than FIXED_WIDTH.
            postView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            postView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        // The resize mode is set first and the event is then forwarded, so a_2 receives every size
        // change whichever branch ran.
        a_2.A0(this, eventTime, videoSize);
    }

    @Override public final void onSurfaceSizeChanged(EventTime eventTime, int i, int i2) {a_2.k0(this, eventTime, i, i2);}
    @Override public final void onRenderedFirstFrame(EventTime eventTime, Object obj, long j) {a_2.c0(this, eventTime, obj, j);}
    @Override public final void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {a_2.o(this, eventTime, i, j, j2);}
    @Override public final void onDroppedVideoFrames(EventTime eventTime, int i, long j) {a_2.E(this, eventTime, i, j);}
    @Override public final void onVideoFrameProcessingOffset(EventTime eventTime, long j, int i) {a_2.w0(this, eventTime, j, i);}
    @Override public final void onAudioUnderrun(EventTime eventTime, int i, long j, long j3) {a_2.m(this, eventTime, i, j, j3);}
    @Override public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j) {a_2.c(this, eventTime, str, j);}
    /**
     * The decoder-initialized callbacks come in pairs, with and without the second long. Each form
     * is routed to a different a_2 method, so a change to one form does not reach the other.
     */
    @Override public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j3) {a_2.d(this, eventTime, str, j, j3);}
    @Override public final void onAudioDecoderReleased(EventTime eventTime, String decoderName) {a_2.e(this, eventTime, decoderName);}
    @Override public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j) {a_2.r0(this, eventTime, str, j);}
    @Override public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j, long j3) {a_2.s0(this, eventTime, str, j, j3);}
    @Override public final void onDecoderInitialized(EventTime eventTime, int i, String str, long j) {a_2.s(this, eventTime, i, str, j);}
    @Override public final void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {a_2.i(this, eventTime, format, decoderReuseEvaluation);}
    @Override public final void onAudioInputFormatChanged(EventTime eventTime, Format format) {a_2.h(this, eventTime, format);}
    @Override public final void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {a_2.y0(this, eventTime, format, decoderReuseEvaluation);}
    @Override public final void onVideoInputFormatChanged(EventTime eventTime, Format format) {a_2.x0(this, eventTime, format);}
    @Override public final void onDrmSessionAcquired(EventTime eventTime) {a_2.A(this, eventTime);}
    @Override public final void onDrmSessionAcquired(EventTime eventTime, int i) {a_2.B(this, eventTime, i);}
    @Override public final void onDrmKeysLoaded(EventTime eventTime) {a_2.x(this, eventTime);}
    @Override public final void onDrmSessionManagerError(EventTime eventTime, Exception exc) {a_2.C(this, eventTime, exc);}
    @Override public final void onDrmKeysRestored(EventTime eventTime) {a_2.z(this, eventTime);}
    @Override public final void onDrmKeysRemoved(EventTime eventTime) {a_2.y(this, eventTime);}
    @Override public final void onDrmSessionReleased(EventTime eventTime) {a_2.D(this, eventTime);}
    @Override public final void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {a_2.L(this, eventTime, loadEventInfo, mediaLoadData);}
    @Override public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {a_2.J(this, eventTime, loadEventInfo, mediaLoadData);}
    @Override public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {a_2.I(this, eventTime, loadEventInfo, mediaLoadData);}
    @Override public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {a_2.K(this, eventTime, loadEventInfo, mediaLoadData, iOException, z);}
    @Override public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {a_2.w(this, eventTime, mediaLoadData);}
    @Override public final void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {a_2.p0(this, eventTime, mediaLoadData);}
    @Override public final void onLoadingChanged(EventTime eventTime, boolean b) {a_2.M(this, eventTime, b);}
    @Override public final void onPlayerStateChanged(EventTime eventTime, boolean b, int i) {a_2.Y(this, eventTime, b, i);}
    @Override public final void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long maxSeekToPreviousPositionMs) {a_2.N(this, eventTime, maxSeekToPreviousPositionMs);}
    @Override public final void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {a_2.e0(this, eventTime, seekBackIncrementMs);}
    @Override public final void onSeekForwardIncrementChanged(EventTime eventTime, long seekForwardIncrementMs) {a_2.f0(this, eventTime, seekForwardIncrementMs);}
    @Override public final void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {a_2.m0(this, eventTime, parameters);}
    @Override public final void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {a_2.g(this, eventTime, decoderCounters);}
    @Override public final void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {a_2.b(this, eventTime, audioCodecError);}
    @Override public final void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {a_2.f(this, eventTime, decoderCounters);}
    @Override public final void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {a_2.j(this, eventTime, playoutStartSystemTimeMs);}
    @Override public final void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {a_2.l(this, eventTime, audioSinkError);}
    @Override public final void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {a_2.n(this, eventTime, availableCommands);}
    @Override public final void onCues(EventTime eventTime, List<Cue> cues) {a_2.p(this, eventTime, cues);}
    @Override public final void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {a_2.q(this, eventTime, trackType, decoderCounters);}
    @Override public final void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {a_2.r(this, eventTime, trackType, decoderCounters);}
    @Override public final void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {a_2.t(this, eventTime, trackType, format);}
    @Override public final void onTracksInfoChanged(EventTime eventTime, TracksInfo ti) {a_2.o0(this, eventTime, ti);}
    @Override public final void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {a_2.q0(this, eventTime, videoCodecError);}
    @Override public final void onVideoDecoderReleased(EventTime eventTime, String decoderName) {a_2.t0(this, eventTime, decoderName);}
    @Override public final void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {a_2.u0(this, eventTime, decoderCounters);}
    @Override public final void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {a_2.v0(this, eventTime, decoderCounters);}
    /**
     * This int-based overload never touches the resize mode; only the VideoSize overload above
     * does. A size reported only through this form leaves playerView in whatever mode it already
     * had.
     */
    @Override public final void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {a_2.z0(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);}
}
