/*
 * Sets how the shared player view scales its picture whenever a decoded video size is reported: a
 * zoom mode for tall videos and a fit-width mode for the rest. Apart from onVideoSizeChanged with
 * a VideoSize, each annotated callback forwards its arguments unchanged to the AnalyticsListener
 * default, and the callbacks without @Override have empty bodies. The only shared state is the
 * list's playerView. It is read at each size event rather than stored, so the mode goes to
 * whatever view the list holds at that moment. Each size report is handled on its own, and the
 * latest one decides the mode.
 */
package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;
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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * The class and its callbacks are final. Its only effect on the app is the setResizeMode call in
 * the VideoSize overload.
 */
public final class VideoAnalyticsListener implements AnalyticsListener {
  /**
   * Read only in onVideoSizeChanged, for its playerView field. It is never null-checked, so a null
   * list fails at the first size event.
   */
  public final MediaRecyclerView recyclerView;

  /**
   * Stores the list reference as given; the listener keeps no other state.
   */
  public VideoAnalyticsListener(MediaRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    // Audio callbacks like this one are forwarded unchanged to the interface default, and audio
    // plays no part in the resize choice.
    AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioCodecError(EventTime eventTime, Exception exc) {
    // Codec errors are not handled here: they go to the default, and the player view keeps its
    // current resize mode.
    AnalyticsListener.super.onAudioCodecError(eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j) {
    AnalyticsListener.super.onAudioDecoderInitialized(eventTime, str, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    AnalyticsListener.super.onAudioDecoderInitialized(eventTime, str, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderReleased(EventTime eventTime, String str) {
    AnalyticsListener.super.onAudioDecoderReleased(eventTime, str);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioInputFormatChanged(EventTime eventTime, Format format) {
    AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioPositionAdvancing(EventTime eventTime, long j) {
    AnalyticsListener.super.onAudioPositionAdvancing(eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioSessionIdChanged(EventTime eventTime, int i) {
    AnalyticsListener.super.onAudioSessionIdChanged(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioSinkError(EventTime eventTime, Exception exc) {
    AnalyticsListener.super.onAudioSinkError(eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioUnderrun(EventTime eventTime, int i, long j, long j2) {
    AnalyticsListener.super.onAudioUnderrun(eventTime, i, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    AnalyticsListener.super.onAvailableCommandsChanged(eventTime, commands);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {
    // Bandwidth estimates are only forwarded; the resize choice depends only on the reported width
    // and height, never on bitrate.
    AnalyticsListener.super.onBandwidthEstimate(eventTime, i, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onCues(EventTime eventTime, List list) {
    AnalyticsListener.super.onCues(eventTime, list);
  }

  public final void onDecoderDisabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
  }

  public final void onDecoderEnabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
  }

  public final void onDecoderInitialized(EventTime eventTime, int i, String str, long j) {
  }

  public final void onDecoderInputFormatChanged(EventTime eventTime, int i, Format format) {
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDeviceVolumeChanged(EventTime eventTime, int i, boolean z) {
    AnalyticsListener.super.onDeviceVolumeChanged(eventTime, i, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysLoaded(EventTime eventTime) {
    // DRM key and session events are forwarded without handling, and a DRM failure leaves the
    // view's mode as it was.
    AnalyticsListener.super.onDrmKeysLoaded(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysRemoved(EventTime eventTime) {
    AnalyticsListener.super.onDrmKeysRemoved(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysRestored(EventTime eventTime) {
    AnalyticsListener.super.onDrmKeysRestored(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionAcquired(EventTime eventTime) {
    AnalyticsListener.super.onDrmSessionAcquired(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionAcquired(EventTime eventTime, int i) {
    AnalyticsListener.super.onDrmSessionAcquired(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionManagerError(EventTime eventTime, Exception exc) {
    AnalyticsListener.super.onDrmSessionManagerError(eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionReleased(EventTime eventTime) {
    AnalyticsListener.super.onDrmSessionReleased(eventTime);
  }

  /**
   * Dropped frames are only forwarded and do not affect scaling.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDroppedVideoFrames(EventTime eventTime, int i, long j) {
    AnalyticsListener.super.onDroppedVideoFrames(eventTime, i, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onEvents(Player player, Events events) {
    AnalyticsListener.super.onEvents(player, events);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onIsLoadingChanged(EventTime eventTime, boolean z) {
    AnalyticsListener.super.onIsLoadingChanged(eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onIsPlayingChanged(EventTime eventTime, boolean z) {
    AnalyticsListener.super.onIsPlayingChanged(eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
    // Load errors and their flag are passed through unchanged; nothing here retries a load or
    // changes the view.
    AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, iOException, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadingChanged(EventTime eventTime, boolean z) {
    AnalyticsListener.super.onLoadingChanged(eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long j) {
    AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int i) {
    AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMetadata(EventTime eventTime, Metadata metadata) {
    AnalyticsListener.super.onMetadata(eventTime, metadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayWhenReadyChanged(EventTime eventTime, boolean z, int i) {
    AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, z, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackStateChanged(EventTime eventTime, int i) {
    // Playback state is ignored here. Showing the view happens in PlayerEventListener on READY,
    // not in this analytics listener.
    AnalyticsListener.super.onPlaybackStateChanged(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i) {
    AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerError(EventTime eventTime, PlaybackException playbackException) {
    // Player errors reach only the default, and the view keeps the last resize mode that was set.
    AnalyticsListener.super.onPlayerError(eventTime, playbackException);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {
    AnalyticsListener.super.onPlayerErrorChanged(eventTime, playbackException);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerReleased(EventTime eventTime) {
    AnalyticsListener.super.onPlayerReleased(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerStateChanged(EventTime eventTime, boolean z, int i) {
    AnalyticsListener.super.onPlayerStateChanged(eventTime, z, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPositionDiscontinuity(EventTime eventTime, int i) {
    AnalyticsListener.super.onPositionDiscontinuity(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    AnalyticsListener.super.onPositionDiscontinuity(eventTime, positionInfo, positionInfo2, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onRenderedFirstFrame(EventTime eventTime, Object obj, long j) {
    // The first rendered frame neither resets nor re-applies the resize mode; only a size report
    // changes it.
    AnalyticsListener.super.onRenderedFirstFrame(eventTime, obj, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onRepeatModeChanged(EventTime eventTime, int i) {
    AnalyticsListener.super.onRepeatModeChanged(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekBackIncrementChanged(EventTime eventTime, long j) {
    AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekForwardIncrementChanged(EventTime eventTime, long j) {
    AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, j);
  }

  public final void onSeekProcessed(EventTime eventTime) {
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekStarted(EventTime eventTime) {
    AnalyticsListener.super.onSeekStarted(eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onShuffleModeChanged(EventTime eventTime, boolean z) {
    AnalyticsListener.super.onShuffleModeChanged(eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSkipSilenceEnabledChanged(EventTime eventTime, boolean z) {
    AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSurfaceSizeChanged(EventTime eventTime, int i, int i2) {
    AnalyticsListener.super.onSurfaceSizeChanged(eventTime, i, i2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTimelineChanged(EventTime eventTime, int i) {
    AnalyticsListener.super.onTimelineChanged(eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
  }

  public final void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTracksChanged(EventTime eventTime, Tracks tracksInfo) {
    AnalyticsListener.super.onTracksChanged(eventTime, tracksInfo);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
    AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoCodecError(EventTime eventTime, Exception exc) {
    AnalyticsListener.super.onVideoCodecError(eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j) {
    AnalyticsListener.super.onVideoDecoderInitialized(eventTime, str, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    AnalyticsListener.super.onVideoDecoderInitialized(eventTime, str, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderReleased(EventTime eventTime, String str) {
    AnalyticsListener.super.onVideoDecoderReleased(eventTime, str);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoFrameProcessingOffset(EventTime eventTime, long j, int i) {
    AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, j, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoInputFormatChanged(EventTime eventTime, Format format) {
    // A new input format alone does not change the mode, because scaling waits for the VideoSize
    // event.
    AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoSizeChanged(EventTime eventTime, int i, int i2, int i3, float f) {
    // This older overload gets the size as separate numbers and is only forwarded. The resize rule
    // lives in the VideoSize overload below, so changes to the rule belong there.
    AnalyticsListener.super.onVideoSizeChanged(eventTime, i, i2, i3, f);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVolumeChanged(EventTime eventTime, float f) {
    AnalyticsListener.super.onVolumeChanged(eventTime, f);
  }

  /**
   * Picks the resize mode from the ratio width / height, with the width cast to float first so the
   * division is not integer division. 720x1280 gives 0.5625, which equals the limit, so mode 4;
   * 1920x1080 gives about 1.78, so mode 1. A 0x0 size gives NaN, which fails the comparison and
   * yields mode 1. A zero height with a non-zero width gives Infinity, also mode 1. Pixel aspect
   * ratio and rotation in VideoSize are not considered.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    // Both branches read the same playerView and differ only in the mode value.
    StyledPlayerView playerView;
    int resizeMode;
    // Videos of 9:16 or narrower are zoomed to fill the view (4), wider ones fit its width (1).
    if ((float) videoSize.width / videoSize.height <= 0.5625F) {
      playerView = recyclerView.playerView;
      resizeMode = 4;
    } else {
      playerView = recyclerView.playerView;
      resizeMode = 1;
    }
    // The mode is applied on every size report, even if it has not changed, so the view's mode
    // follows the latest reported size.
    playerView.setResizeMode(resizeMode);
    // Forwarded to the default afterwards, as the other callbacks are.
    AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
  }
}
