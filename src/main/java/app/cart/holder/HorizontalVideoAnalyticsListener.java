/*
 * Watches playback events from a player tied to a horizontal video list, and uses each new video
 * size to set how the list's playerView scales the picture. Frames as tall as 9:16 or taller are
 * zoomed to fill the view, and wider frames are fitted to its width. Every other callback either
 * passes its arguments to the AnalyticsListener default or has an empty body, so it adds no
 * behaviour. The listener keeps no state of its own. It only reaches the playerView through the
 * list given at construction, so that playerView must be set before a size event arrives.
 */
package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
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

public final class HorizontalVideoAnalyticsListener implements AnalyticsListener 
{
	/**
	 * The list whose playerView this listener resizes. It is the only state the listener reads and
	 * is fixed at construction, so one listener serves one list.
	 */
	public final HorizontalVideoPostRecyclerView recyclerView;
	
	/**
	 * Divides width by height as a float and compares the result with 9/16, which is 0.5625. For
	 * example, 1080x2340 gives about 0.46 and 1080x1920 gives exactly 0.5625, so both zoom, while
	 * 1920x1080 gives about 1.78 and fits the width.
	 */
	@Override
	public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) 
	{
		// Videos as tall as 9:16 or taller fill the view, wider ones fit its width
		if (videoSize.width / (float) videoSize.height <= 9f / 16f) 
		{
			// ZOOM scales the frame until it covers the whole view and crops whatever overflows,
			// so tall videos show no bars.
			recyclerView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
		} 
		else 
		{
			// Reached for any ratio above 0.5625, such as a square 1080x1080 frame at 1.0. It is
			// also reached for a zero height, because the ratio is then Infinity, or NaN when
			// width is zero too, and both fail the comparison.
			recyclerView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
		}
		// The resize mode is set directly on the view, and this call only hands the event to the
		// interface default afterwards.
		AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
	}
	
	/**
	 * Stores the list without checking it, so a null list fails only later, when
	 * onVideoSizeChanged reads its playerView.
	 */
	public HorizontalVideoAnalyticsListener(final HorizontalVideoPostRecyclerView recyclerView)
	{
		super();
		this.recyclerView = recyclerView;
	}

	/**
	 * From here on, each overriding method calls the AnalyticsListener default with the same
	 * arguments, so these audio events get no handling beyond the default.
	 */
	@Override
	public final void onAudioAttributesChanged(final EventTime eventTime, final AudioAttributes audioAttributes) {
		AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
	}
	@Override
	public final void onAudioCodecError(final EventTime eventTime, final Exception e) {
		AnalyticsListener.super.onAudioCodecError(eventTime, e);
	}
	@Override
	public final void onAudioDecoderInitialized(final EventTime eventTime, final String s, final long n) {
		AnalyticsListener.super.onAudioDecoderInitialized(eventTime, s, n);
	}
	/**
	 * Both decoder-initialized overloads are forwarded, so whichever one the player calls reaches
	 * the default.
	 */
	@Override
	public final void onAudioDecoderInitialized(final EventTime eventTime, final String s, final long n, final long n2) {
		AnalyticsListener.super.onAudioDecoderInitialized(eventTime, s, n, n2);
	}
	@Override
	public final void onAudioDecoderReleased(final EventTime eventTime, final String s) {
		AnalyticsListener.super.onAudioDecoderReleased(eventTime, s);
	}
	@Override
	public final void onAudioDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
	}
	@Override
	public final void onAudioEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
	}
	@Override
	public final void onAudioInputFormatChanged(final EventTime eventTime, final Format format) {
		AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);
	}
	@Override
	public final void onAudioInputFormatChanged(final EventTime eventTime, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
		AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
	}
	/**
	 * Audio position and underrun reports pass through unchanged, and nothing here pauses playback
	 * or changes the view in response.
	 */
	@Override
	public final void onAudioPositionAdvancing(final EventTime eventTime, final long n) {
		AnalyticsListener.super.onAudioPositionAdvancing(eventTime, n);
	}
	@Override
	public final void onAudioSessionIdChanged(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onAudioSessionIdChanged(eventTime, n);
	}
	@Override
	public final void onAudioSinkError(final EventTime eventTime, final Exception e) {
		AnalyticsListener.super.onAudioSinkError(eventTime, e);
	}
	@Override
	public final void onAudioUnderrun(final EventTime eventTime, final int n, final long n2, final long n3) {
		AnalyticsListener.super.onAudioUnderrun(eventTime, n, n2, n3);
	}
	@Override
	public final void onAvailableCommandsChanged(final EventTime eventTime, final Player.Commands commands) {
		AnalyticsListener.super.onAvailableCommandsChanged(eventTime, commands);
	}
	/**
	 * Bandwidth estimates are not stored, so this listener gives the list nothing to base a
	 * quality choice on.
	 */
	@Override
	public final void onBandwidthEstimate(final EventTime eventTime, final int n, final long n2, final long n3) {
		AnalyticsListener.super.onBandwidthEstimate(eventTime, n, n2, n3);
	}
	/**
	 * Takes the cues as a raw List with no type argument and passes them on untouched.
	 */
	@Override
	public final void onCues(final EventTime eventTime, final List list) {
		AnalyticsListener.super.onCues(eventTime, list);
	}
	public final void onDecoderDisabled(final EventTime eventTime, final int n, final DecoderCounters decoderCounters) {
	}
	public final void onDecoderEnabled(final EventTime eventTime, final int n, final DecoderCounters decoderCounters) {
	}
	public final void onDecoderInitialized(final EventTime eventTime, final int n, final String s, final long n2) {
	}
	public final void onDecoderInputFormatChanged(final EventTime eventTime, final int n, final Format format) {
	}
	@Override
	public final void onDeviceInfoChanged(final EventTime eventTime, final DeviceInfo deviceInfo) {
		AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
	}
	@Override
	public final void onDeviceVolumeChanged(final EventTime eventTime, final int n, final boolean b) {
		AnalyticsListener.super.onDeviceVolumeChanged(eventTime, n, b);
	}
	@Override
	public final void onDownstreamFormatChanged(final EventTime eventTime, final MediaLoadData mediaLoadData) {
		AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
	}
	/**
	 * The DRM key and session events below, including session manager errors, only reach the
	 * interface default.
	 */
	@Override
	public final void onDrmKeysLoaded(final EventTime eventTime) {
		AnalyticsListener.super.onDrmKeysLoaded(eventTime);
	}
	@Override
	public final void onDrmKeysRemoved(final EventTime eventTime) {
		AnalyticsListener.super.onDrmKeysRemoved(eventTime);
	}
	@Override
	public final void onDrmKeysRestored(final EventTime eventTime) {
		AnalyticsListener.super.onDrmKeysRestored(eventTime);
	}
	@Override
	public final void onDrmSessionAcquired(final EventTime eventTime) {
		AnalyticsListener.super.onDrmSessionAcquired(eventTime);
	}
	@Override
	public final void onDrmSessionAcquired(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onDrmSessionAcquired(eventTime, n);
	}
	@Override
	public final void onDrmSessionManagerError(final EventTime eventTime, final Exception e) {
		AnalyticsListener.super.onDrmSessionManagerError(eventTime, e);
	}
	@Override
	public final void onDrmSessionReleased(final EventTime eventTime) {
		AnalyticsListener.super.onDrmSessionReleased(eventTime);
	}
	/**
	 * Dropped-frame counts are not tallied here, and the count and elapsed time go straight to the
	 * default.
	 */
	@Override
	public final void onDroppedVideoFrames(final EventTime eventTime, final int n, final long n2) {
		AnalyticsListener.super.onDroppedVideoFrames(eventTime, n, n2);
	}
	/**
	 * Receives the player itself rather than an EventTime, and is forwarded without looking at
	 * which events the set holds.
	 */
	@Override
	public final void onEvents(final Player player, final Events events) {
		AnalyticsListener.super.onEvents(player, events);
	}
	@Override
	public final void onIsLoadingChanged(final EventTime eventTime, final boolean b) {
		AnalyticsListener.super.onIsLoadingChanged(eventTime, b);
	}
	@Override
	public final void onIsPlayingChanged(final EventTime eventTime, final boolean b) {
		AnalyticsListener.super.onIsPlayingChanged(eventTime, b);
	}
	/**
	 * Load start, completion, cancellation and error all pass through, so a failed load leaves the
	 * resize mode and the list as they were.
	 */
	@Override
	public final void onLoadCanceled(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadCompleted(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadError(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean b) {
		AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, ex, b);
	}
	@Override
	public final void onLoadStarted(final EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
		AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
	}
	@Override
	public final void onLoadingChanged(final EventTime eventTime, final boolean b) {
		AnalyticsListener.super.onLoadingChanged(eventTime, b);
	}
	@Override
	public final void onMaxSeekToPreviousPositionChanged(final EventTime eventTime, final long n) {
		AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, n);
	}
	@Override
	public final void onMediaItemTransition(final EventTime eventTime, final MediaItem mediaItem, final int n) {
		AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, n);
	}
	@Override
	public final void onMediaMetadataChanged(final EventTime eventTime, final MediaMetadata mediaMetadata) {
		AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
	}
	@Override
	public final void onMetadata(final EventTime eventTime, final Metadata metadata) {
		AnalyticsListener.super.onMetadata(eventTime, metadata);
	}
	@Override
	public final void onPlayWhenReadyChanged(final EventTime eventTime, final boolean b, final int n) {
		AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, b, n);
	}
	@Override
	public final void onPlaybackParametersChanged(final EventTime eventTime, final PlaybackParameters playbackParameters) {
		AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
	}
	/**
	 * Playback state changes are only forwarded, so this listener takes no action when the player
	 * becomes ready or ends.
	 */
	@Override
	public final void onPlaybackStateChanged(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onPlaybackStateChanged(eventTime, n);
	}
	@Override
	public final void onPlaybackSuppressionReasonChanged(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, n);
	}
	/**
	 * Player errors go only to the default, and the player view keeps whatever resize mode it last
	 * received.
	 */
	@Override
	public final void onPlayerError(final EventTime eventTime, final PlaybackException ex) {
		AnalyticsListener.super.onPlayerError(eventTime, ex);
	}
	@Override
	public final void onPlayerErrorChanged(final EventTime eventTime, final PlaybackException ex) {
		AnalyticsListener.super.onPlayerErrorChanged(eventTime, ex);
	}
	@Override
	public final void onPlayerReleased(final EventTime eventTime) {
		AnalyticsListener.super.onPlayerReleased(eventTime);
	}
	@Override
	public final void onPlayerStateChanged(final EventTime eventTime, final boolean b, final int n) {
		AnalyticsListener.super.onPlayerStateChanged(eventTime, b, n);
	}
	@Override
	public final void onPlaylistMetadataChanged(final EventTime eventTime, final MediaMetadata mediaMetadata) {
		AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
	}
	@Override
	public final void onPositionDiscontinuity(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onPositionDiscontinuity(eventTime, n);
	}
	@Override
	public final void onPositionDiscontinuity(final EventTime eventTime, final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
		AnalyticsListener.super.onPositionDiscontinuity(eventTime, positionInfo, positionInfo2, n);
	}
	/**
	 * The first rendered frame does not trigger a resize; only the VideoSize callback above sets
	 * the resize mode.
	 */
	@Override
	public final void onRenderedFirstFrame(final EventTime eventTime, final Object o, final long n) {
		AnalyticsListener.super.onRenderedFirstFrame(eventTime, o, n);
	}
	@Override
	public final void onRepeatModeChanged(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onRepeatModeChanged(eventTime, n);
	}
	@Override
	public final void onSeekBackIncrementChanged(final EventTime eventTime, final long n) {
		AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, n);
	}
	@Override
	public final void onSeekForwardIncrementChanged(final EventTime eventTime, final long n) {
		AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, n);
	}
	public final void onSeekProcessed(final EventTime eventTime) {
	}
	@Override
	public final void onSeekStarted(final EventTime eventTime) {
		AnalyticsListener.super.onSeekStarted(eventTime);
	}
	@Override
	public final void onShuffleModeChanged(final EventTime eventTime, final boolean b) {
		AnalyticsListener.super.onShuffleModeChanged(eventTime, b);
	}
	@Override
	public final void onSkipSilenceEnabledChanged(final EventTime eventTime, final boolean b) {
		AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, b);
	}
	/**
	 * Surface size is the size of the output surface, not of the video, so it plays no part in the
	 * 9:16 test and is only forwarded.
	 */
	@Override
	public final void onSurfaceSizeChanged(final EventTime eventTime, final int n, final int n2) {
		AnalyticsListener.super.onSurfaceSizeChanged(eventTime, n, n2);
	}
	@Override
	public final void onTimelineChanged(final EventTime eventTime, final int n) {
		AnalyticsListener.super.onTimelineChanged(eventTime, n);
	}
	@Override
	public final void onTrackSelectionParametersChanged(final EventTime eventTime, final TrackSelectionParameters trackSelectionParameters) {
		AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
	}
	public final void onTracksChanged(final EventTime eventTime, final TrackGroupArray trackGroupArray, final TrackSelectionArray trackSelectionArray) {
	}
	@Override
	public final void onTracksChanged(final EventTime eventTime, final Tracks tracksInfo) {
		AnalyticsListener.super.onTracksChanged(eventTime, tracksInfo);
	}
	@Override
	public final void onUpstreamDiscarded(final EventTime eventTime, final MediaLoadData mediaLoadData) {
		AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
	}
	@Override
	public final void onVideoCodecError(final EventTime eventTime, final Exception e) {
		AnalyticsListener.super.onVideoCodecError(eventTime, e);
	}
	@Override
	public final void onVideoDecoderInitialized(final EventTime eventTime, final String s, final long n) {
		AnalyticsListener.super.onVideoDecoderInitialized(eventTime, s, n);
	}
	@Override
	public final void onVideoDecoderInitialized(final EventTime eventTime, final String s, final long n, final long n2) {
		AnalyticsListener.super.onVideoDecoderInitialized(eventTime, s, n, n2);
	}
	@Override
	public final void onVideoDecoderReleased(final EventTime eventTime, final String s) {
		AnalyticsListener.super.onVideoDecoderReleased(eventTime, s);
	}
	@Override
	public final void onVideoDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);
	}
	@Override
	public final void onVideoEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
		AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
	}
	@Override
	public final void onVideoFrameProcessingOffset(final EventTime eventTime, final long n, final int n2) {
		AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, n, n2);
	}
	@Override
	public final void onVideoInputFormatChanged(final EventTime eventTime, final Format format) {
		AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);
	}
	@Override
	public final void onVideoInputFormatChanged(final EventTime eventTime, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
		AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
	}
	/**
	 * This overload receives the size as separate values and only forwards them, so the resize
	 * choice depends on the VideoSize overload being called.
	 */
	@Override
	public final void onVideoSizeChanged(final EventTime eventTime, final int n, final int n2, final int n3, final float n4) {
		AnalyticsListener.super.onVideoSizeChanged(eventTime, n, n2, n3, n4);
	}
	@Override
	public final void onVolumeChanged(final EventTime eventTime, final float n) {
		// Volume changes, the last callback, are forwarded like the rest and leave the resize mode
		// untouched.
		AnalyticsListener.super.onVolumeChanged(eventTime, n);
	}
}
