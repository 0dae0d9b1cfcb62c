package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;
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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Analytics listener for a HorizontalVideoPostRecyclerView. Only onVideoSizeChanged with a
 * VideoSize has logic of its own: it picks how the shared playerView scales the picture. Every
 * other callback passes this and its arguments unchanged to the matching a_2 method and does
 * nothing else. New behavior belongs in a method body here, not in the forwarding calls.
 */
public final class HorizontalVideoAnalyticsListener implements AnalyticsListener 
{
	/**
	 * This is read on every VideoSize event. It and its playerView must be non-null by then, or
	 * that callback throws NullPointerException.
	 */
	public final HorizontalVideoPostRecyclerView recyclerView;
	
	/**
	 * The mode is recomputed on every size report rather than set once, so a later size for the
	 * same item can switch it. The ratio is width over height as a float. Dividing as ints would
	 * give 0 for every portrait size and send them all to zoom. For example, 1080x1920 and
	 * 720x1280 both give exactly 0.5625, equal to 9f/16f, so they zoom. 1920x1080 gives about
	 * 1.78, so it gets fixed width. A zero height yields Infinity or NaN; both fail the test and
	 * fall to fixed width.
	 */
	@Override
	public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) 
	{
		// Videos as tall as 9:16 or taller fill the view, wider ones fit its width
		if (videoSize.width / (float) videoSize.height <= 9f / 16f) 
		{
			// ZOOM keeps the aspect ratio and scales the video to fill the whole view, cropping
			// whatever overflows.
			recyclerView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
		} 
		else 
		{
			// FIXED_WIDTH keeps the view width and derives the height from the video aspect ratio,
			// so the picture is not cropped.
			recyclerView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
		}
		// The event is still passed to a_2.A0 after the mode is set, the same as every other
		// callback here. Dropping this call would stop only this event from reaching it.
		a_2.A0(this, eventTime, videoSize);
	}
	
	/**
	 * The view is stored as given. Nothing is registered with the player here, so the caller must
	 * add this listener itself.
	 */
	public HorizontalVideoAnalyticsListener(final HorizontalVideoPostRecyclerView recyclerView)
	{
		super();
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onAudioAttributesChanged(final EventTime eventTime, final AudioAttributes audioAttributes) {
		a_2.a(this, eventTime, audioAttributes);
	}
	@Override
	public final void onAudioCodecError(final EventTime eventTime, final Exception e) {
		a_2.b(this, eventTime, e);
	}
	@Override
	public final void onAudioDecoderInitialized(final EventTime eventTime, final String s, final long n) {
		a_2.c(this, eventTime, s, n);
	}
	@Override
	public final void onAudioDecoderInitialized(final EventTime eventTime, final String s, final long n, final long n2) {
		a_2.d(this, eventTime, s, n, n2);
	}
	@Override
	public final void onAudioDecoderReleased(final EventTime eventTime, final String s) {
		a_2.e(this, eventTime, s);
	}
	@Override
	public final void onAudioDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		a_2.f(this, eventTime, decoderCounters);
	}
	@Override
	public final void onAudioEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		a_2.g(this, eventTime, decoderCounters);
	}
	@Override
	public final void onAudioInputFormatChanged(final EventTime eventTime, final Format format) {
		a_2.h(this, eventTime, format);
	}
	@Override
	public final void onAudioInputFormatChanged(final EventTime eventTime, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
		a_2.i(this, eventTime, format, decoderReuseEvaluation);
	}
	@Override
	public final void onAudioPositionAdvancing(final EventTime eventTime, final long n) {
		a_2.j(this, eventTime, n);
	}
	@Override
	public final void onAudioSessionIdChanged(final EventTime eventTime, final int n) {
		a_2.k(this, eventTime, n);
	}
	@Override
	public final void onAudioSinkError(final EventTime eventTime, final Exception e) {
		a_2.l(this, eventTime, e);
	}
	@Override
	public final void onAudioUnderrun(final EventTime eventTime, final int n, final long n2, final long n3) {
		a_2.m(this, eventTime, n, n2, n3);
	}
	@Override
	public final void onAvailableCommandsChanged(final EventTime eventTime, final Player.Commands commands) {
		a_2.n(this, eventTime, commands);
	}
	@Override
	public final void onBandwidthEstimate(final EventTime eventTime, final int n, final long n2, final long n3) {
		a_2.o(this, eventTime, n, n2, n3);
	}
	@Override
	public final void onCues(final EventTime eventTime, final List list) {
		a_2.p(this, eventTime, list);
	}
	@Override
	public final void onDecoderDisabled(final EventTime eventTime, final int n, final DecoderCounters decoderCounters) {
		a_2.q(this, eventTime, n, decoderCounters);
	}
	@Override
	public final void onDecoderEnabled(final EventTime eventTime, final int n, final DecoderCounters decoderCounters) {
		a_2.r(this, eventTime, n, decoderCounters);
	}
	@Override
	public final void onDecoderInitialized(final EventTime eventTime, final int n, final String s, final long n2) {
		a_2.s(this, eventTime, n, s, n2);
	}
	@Override
	public final void onDecoderInputFormatChanged(final EventTime eventTime, final int n, final Format format) {
		a_2.t(this, eventTime, n, format);
	}
	@Override
	public final void onDeviceInfoChanged(final EventTime eventTime, final DeviceInfo deviceInfo) {
		a_2.u(this, eventTime, deviceInfo);
	}
	@Override
	public final void onDeviceVolumeChanged(final EventTime eventTime, final int n, final boolean b) {
		a_2.v(this, eventTime, n, b);
	}
	@Override
	public final void onDownstreamFormatChanged(final EventTime eventTime, final MediaLoadData mediaLoadData) {
		a_2.w(this, eventTime, mediaLoadData);
	}
	@Override
	public final void onDrmKeysLoaded(final EventTime eventTime) {
		a_2.x(this, eventTime);
	}
	@Override
	public final void onDrmKeysRemoved(final EventTime eventTime) {
		a_2.y(this, eventTime);
	}
	@Override
	public final void onDrmKeysRestored(final EventTime eventTime) {
		a_2.z(this, eventTime);
	}
	@Override
	public final void onDrmSessionAcquired(final EventTime eventTime) {
		a_2.A(this, eventTime);
	}
	@Override
	public final void onDrmSessionAcquired(final EventTime eventTime, final int n) {
		a_2.B(this, eventTime, n);
	}
	@Override
	public final void onDrmSessionManagerError(final EventTime eventTime, final Exception e) {
		a_2.C(this, eventTime, e);
	}
	@Override
	public final void onDrmSessionReleased(final EventTime eventTime) {
		a_2.D(this, eventTime);
	}
	@Override
	public final void onDroppedVideoFrames(final EventTime eventTime, final int n, final long n2) {
		a_2.E(this, eventTime, n, n2);
	}
	/**
	 * onEvents receives the Player and the batched Events instead of an EventTime, and is
	 * forwarded like the rest.
	 */
	@Override
	public final void onEvents(final Player player, final Events events) {
		a_2.F(this, player, events);
	}
	@Override
	public final void onIsLoadingChanged(final EventTime eventTime, final boolean b) {
		a_2.G(this, eventTime, b);
	}
	@Override
	public final void onIsPlayingChanged(final EventTime eventTime, final boolean b) {
		a_2.H(this, eventTime, b);
	}
	@Override
	public final void onLoadCanceled(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		a_2.I(this, eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadCompleted(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		a_2.J(this, eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadError(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean b) {
		a_2.K(this, eventTime, loadEventInfo, mediaLoadData, ex, b);
	}
	@Override
	public final void onLoadStarted(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		a_2.L(this, eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadingChanged(final EventTime eventTime, final boolean b) {
		a_2.M(this, eventTime, b);
	}
	@Override
	public final void onMaxSeekToPreviousPositionChanged(final EventTime eventTime, final long n) {
		a_2.N(this, eventTime, n);
	}
	@Override
	public final void onMediaItemTransition(final EventTime eventTime, final MediaItem mediaItem, final int n) {
		a_2.O(this, eventTime, mediaItem, n);
	}
	@Override
	public final void onMediaMetadataChanged(final EventTime eventTime, final MediaMetadata mediaMetadata) {
		a_2.P(this, eventTime, mediaMetadata);
	}
	@Override
	public final void onMetadata(final EventTime eventTime, final Metadata metadata) {
		a_2.Q(this, eventTime, metadata);
	}
	@Override
	public final void onPlayWhenReadyChanged(final EventTime eventTime, final boolean b, final int n) {
		a_2.R(this, eventTime, b, n);
	}
	@Override
	public final void onPlaybackParametersChanged(final EventTime eventTime, final PlaybackParameters playbackParameters) {
		a_2.S(this, eventTime, playbackParameters);
	}
	@Override
	public final void onPlaybackStateChanged(final EventTime eventTime, final int n) {
		a_2.T(this, eventTime, n);
	}
	@Override
	public final void onPlaybackSuppressionReasonChanged(final EventTime eventTime, final int n) {
		a_2.U(this, eventTime, n);
	}
	@Override
	public final void onPlayerError(final EventTime eventTime, final PlaybackException ex) {
		a_2.V(this, eventTime, ex);
	}
	@Override
	public final void onPlayerErrorChanged(final EventTime eventTime, final PlaybackException ex) {
		a_2.W(this, eventTime, ex);
	}
	@Override
	public final void onPlayerReleased(final EventTime eventTime) {
		a_2.X(this, eventTime);
	}
	/**
	 * This is only forwarded. Unlike MediaPostPlayerListener, this class makes no playback state
	 * checks anywhere.
	 */
	@Override
	public final void onPlayerStateChanged(final EventTime eventTime, final boolean b, final int n) {
		a_2.Y(this, eventTime, b, n);
	}
	@Override
	public final void onPlaylistMetadataChanged(final EventTime eventTime, final MediaMetadata mediaMetadata) {
		a_2.Z(this, eventTime, mediaMetadata);
	}
	@Override
	public final void onPositionDiscontinuity(final EventTime eventTime, final int n) {
		a_2.a0(this, eventTime, n);
	}
	@Override
	public final void onPositionDiscontinuity(final EventTime eventTime, final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
		a_2.b0(this, eventTime, positionInfo, positionInfo2, n);
	}
	@Override
	public final void onRenderedFirstFrame(final EventTime eventTime, final Object o, final long n) {
		a_2.c0(this, eventTime, o, n);
	}
	@Override
	public final void onRepeatModeChanged(final EventTime eventTime, final int n) {
		a_2.d0(this, eventTime, n);
	}
	@Override
	public final void onSeekBackIncrementChanged(final EventTime eventTime, final long n) {
		a_2.e0(this, eventTime, n);
	}
	@Override
	public final void onSeekForwardIncrementChanged(final EventTime eventTime, final long n) {
		a_2.f0(this, eventTime, n);
	}
	@Override
	public final void onSeekProcessed(final EventTime eventTime) {
		a_2.g0(this, eventTime);
	}
	@Override
	public final void onSeekStarted(final EventTime eventTime) {
		a_2.h0(this, eventTime);
	}
	@Override
	public final void onShuffleModeChanged(final EventTime eventTime, final boolean b) {
		a_2.i0(this, eventTime, b);
	}
	@Override
	public final void onSkipSilenceEnabledChanged(final EventTime eventTime, final boolean b) {
		a_2.j0(this, eventTime, b);
	}
	@Override
	public final void onSurfaceSizeChanged(final EventTime eventTime, final int n, final int n2) {
		a_2.k0(this, eventTime, n, n2);
	}
	@Override
	public final void onTimelineChanged(final EventTime eventTime, final int n) {
		a_2.l0(this, eventTime, n);
	}
	@Override
	public final void onTrackSelectionParametersChanged(final EventTime eventTime, final TrackSelectionParameters trackSelectionParameters) {
		a_2.m0(this, eventTime, trackSelectionParameters);
	}
	@Override
	public final void onTracksChanged(final EventTime eventTime, final TrackGroupArray trackGroupArray, final TrackSelectionArray trackSelectionArray) {
		a_2.n0(this, eventTime, trackGroupArray, trackSelectionArray);
	}
	@Override
	public final void onTracksInfoChanged(final EventTime eventTime, final TracksInfo tracksInfo) {
		a_2.o0(this, eventTime, tracksInfo);
	}
	@Override
	public final void onUpstreamDiscarded(final EventTime eventTime, final MediaLoadData mediaLoadData) {
		a_2.p0(this, eventTime, mediaLoadData);
	}
	@Override
	public final void onVideoCodecError(final EventTime eventTime, final Exception e) {
		a_2.q0(this, eventTime, e);
	}
	@Override
	public final void onVideoDecoderInitialized(final EventTime eventTime, final String s, final long n) {
		a_2.r0(this, eventTime, s, n);
	}
	@Override
	public final void onVideoDecoderInitialized(final EventTime eventTime, final String s, final long n, final long n2) {
		a_2.s0(this, eventTime, s, n, n2);
	}
	@Override
	public final void onVideoDecoderReleased(final EventTime eventTime, final String s) {
		a_2.t0(this, eventTime, s);
	}
	@Override
	public final void onVideoDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		a_2.u0(this, eventTime, decoderCounters);
	}
	@Override
	public final void onVideoEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		a_2.v0(this, eventTime, decoderCounters);
	}
	@Override
	public final void onVideoFrameProcessingOffset(final EventTime eventTime, final long n, final int n2) {
		a_2.w0(this, eventTime, n, n2);
	}
	@Override
	public final void onVideoInputFormatChanged(final EventTime eventTime, final Format format) {
		a_2.x0(this, eventTime, format);
	}
	@Override
	public final void onVideoInputFormatChanged(final EventTime eventTime, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
		a_2.y0(this, eventTime, format, decoderReuseEvaluation);
	}
	/**
	 * This int-based size overload never changes the resize mode. Only the VideoSize overload
	 * above does, so scaling depends on that one being delivered.
	 */
	@Override
	public final void onVideoSizeChanged(final EventTime eventTime, final int n, final int n2, final int n3, final float n4) {
		a_2.z0(this, eventTime, n, n2, n3, n4);
	}
	@Override
	public final void onVolumeChanged(final EventTime eventTime, final float n) {
		a_2.B0(this, eventTime, n);
	}
}
