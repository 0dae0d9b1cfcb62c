package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;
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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Analytics listener for the player shown in recyclerView. Only onVideoSizeChanged(EventTime,
 * VideoSize) acts on the view. Every other override hands its arguments, with this listener first,
 * straight to a_2 and keeps no state.
 */
public final class VideoAnalyticsListener implements AnalyticsListener {
  /**
   * The player view is read through this reference each time a size event arrives, not held here,
   * so the resize rule applies to whatever view recyclerView exposes at that moment.
   */
  public final MediaRecyclerView recyclerView;

  /**
   * recyclerView must not be null: a size event dereferences it without a check.
   */
  public VideoAnalyticsListener(MediaRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    a_2.a(this, eventTime, audioAttributes);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioCodecError(EventTime eventTime, Exception exc) {
    a_2.b(this, eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j) {
    a_2.c(this, eventTime, str, j);
  }

  /**
   * Separate overload from the three-argument form above. Each forwards to a different a_2 member
   * and neither touches the view.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    a_2.d(this, eventTime, str, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDecoderReleased(EventTime eventTime, String str) {
    a_2.e(this, eventTime, str);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    a_2.f(this, eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    a_2.g(this, eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioInputFormatChanged(EventTime eventTime, Format format) {
    a_2.h(this, eventTime, format);
  }

  /**
   * Overload carrying the decoder reuse evaluation. It is independent of the two-argument form
   * above and forwards to a different a_2 member.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    a_2.i(this, eventTime, format, decoderReuseEvaluation);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioPositionAdvancing(EventTime eventTime, long j) {
    a_2.j(this, eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioSessionIdChanged(EventTime eventTime, int i) {
    a_2.k(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioSinkError(EventTime eventTime, Exception exc) {
    a_2.l(this, eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAudioUnderrun(EventTime eventTime, int i, long j, long j2) {
    a_2.m(this, eventTime, i, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    a_2.n(this, eventTime, commands);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {
    a_2.o(this, eventTime, i, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onCues(EventTime eventTime, List list) {
    a_2.p(this, eventTime, list);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDecoderDisabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
    a_2.q(this, eventTime, i, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDecoderEnabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
    a_2.r(this, eventTime, i, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDecoderInitialized(EventTime eventTime, int i, String str, long j) {
    a_2.s(this, eventTime, i, str, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDecoderInputFormatChanged(EventTime eventTime, int i, Format format) {
    a_2.t(this, eventTime, i, format);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    a_2.u(this, eventTime, deviceInfo);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDeviceVolumeChanged(EventTime eventTime, int i, boolean z) {
    a_2.v(this, eventTime, i, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    a_2.w(this, eventTime, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysLoaded(EventTime eventTime) {
    a_2.x(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysRemoved(EventTime eventTime) {
    a_2.y(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmKeysRestored(EventTime eventTime) {
    a_2.z(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionAcquired(EventTime eventTime) {
    a_2.A(this, eventTime);
  }

  /**
   * Overload with an int state, independent of the form without it above.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionAcquired(EventTime eventTime, int i) {
    a_2.B(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionManagerError(EventTime eventTime, Exception exc) {
    a_2.C(this, eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDrmSessionReleased(EventTime eventTime) {
    a_2.D(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onDroppedVideoFrames(EventTime eventTime, int i, long j) {
    a_2.E(this, eventTime, i, j);
  }

  /**
   * Receives the player and a batch of events together, unlike the per-event callbacks that take
   * an EventTime.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onEvents(Player player, Events events) {
    a_2.F(this, player, events);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onIsLoadingChanged(EventTime eventTime, boolean z) {
    a_2.G(this, eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onIsPlayingChanged(EventTime eventTime, boolean z) {
    a_2.H(this, eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    a_2.I(this, eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    a_2.J(this, eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
    a_2.K(this, eventTime, loadEventInfo, mediaLoadData, iOException, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    a_2.L(this, eventTime, loadEventInfo, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onLoadingChanged(EventTime eventTime, boolean z) {
    a_2.M(this, eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long j) {
    a_2.N(this, eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int i) {
    a_2.O(this, eventTime, mediaItem, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    a_2.P(this, eventTime, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onMetadata(EventTime eventTime, Metadata metadata) {
    a_2.Q(this, eventTime, metadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayWhenReadyChanged(EventTime eventTime, boolean z, int i) {
    a_2.R(this, eventTime, z, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    a_2.S(this, eventTime, playbackParameters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackStateChanged(EventTime eventTime, int i) {
    a_2.T(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i) {
    a_2.U(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerError(EventTime eventTime, PlaybackException playbackException) {
    a_2.V(this, eventTime, playbackException);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {
    a_2.W(this, eventTime, playbackException);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerReleased(EventTime eventTime) {
    a_2.X(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlayerStateChanged(EventTime eventTime, boolean z, int i) {
    a_2.Y(this, eventTime, z, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    a_2.Z(this, eventTime, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPositionDiscontinuity(EventTime eventTime, int i) {
    a_2.a0(this, eventTime, i);
  }

  /**
   * Overload with the old and new positions, independent of the reason-only form above.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    a_2.b0(this, eventTime, positionInfo, positionInfo2, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onRenderedFirstFrame(EventTime eventTime, Object obj, long j) {
    a_2.c0(this, eventTime, obj, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onRepeatModeChanged(EventTime eventTime, int i) {
    a_2.d0(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekBackIncrementChanged(EventTime eventTime, long j) {
    a_2.e0(this, eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekForwardIncrementChanged(EventTime eventTime, long j) {
    a_2.f0(this, eventTime, j);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekProcessed(EventTime eventTime) {
    a_2.g0(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSeekStarted(EventTime eventTime) {
    a_2.h0(this, eventTime);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onShuffleModeChanged(EventTime eventTime, boolean z) {
    a_2.i0(this, eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSkipSilenceEnabledChanged(EventTime eventTime, boolean z) {
    a_2.j0(this, eventTime, z);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onSurfaceSizeChanged(EventTime eventTime, int i, int i2) {
    a_2.k0(this, eventTime, i, i2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTimelineChanged(EventTime eventTime, int i) {
    a_2.l0(this, eventTime, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    a_2.m0(this, eventTime, trackSelectionParameters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    a_2.n0(this, eventTime, trackGroupArray, trackSelectionArray);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onTracksInfoChanged(EventTime eventTime, TracksInfo tracksInfo) {
    a_2.o0(this, eventTime, tracksInfo);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
    a_2.p0(this, eventTime, mediaLoadData);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoCodecError(EventTime eventTime, Exception exc) {
    a_2.q0(this, eventTime, exc);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j) {
    a_2.r0(this, eventTime, str, j);
  }

  /**
   * Separate overload from the three-argument form above. Neither touches the view.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    a_2.s0(this, eventTime, str, j, j2);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDecoderReleased(EventTime eventTime, String str) {
    a_2.t0(this, eventTime, str);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    a_2.u0(this, eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    a_2.v0(this, eventTime, decoderCounters);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoFrameProcessingOffset(EventTime eventTime, long j, int i) {
    a_2.w0(this, eventTime, j, i);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoInputFormatChanged(EventTime eventTime, Format format) {
    a_2.x0(this, eventTime, format);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    a_2.y0(this, eventTime, format, decoderReuseEvaluation);
  }

  /**
   * This width/height form also reports a size but leaves the resize mode alone. The mode is
   * chosen only in the VideoSize overload below. Keep view changes in that one overload so the
   * mode is set once per size change.
   */
  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoSizeChanged(EventTime eventTime, int i, int i2, int i3, float f) {
    a_2.z0(this, eventTime, i, i2, i3, f);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVolumeChanged(EventTime eventTime, float f) {
    a_2.B0(this, eventTime, f);
  }

  @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
  public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    // The width is cast to float before dividing. Integer division would turn 1080/1920 into 0 and
    // 1920/1080 into 1, so every portrait video would pass the test. The ratio uses width and
    // height only; the rotation and pixel aspect ratio held in VideoSize are not applied.
    StyledPlayerView playerView;
    int resizeMode;
    // Videos of 9:16 or narrower are zoomed to fill the view (4), wider ones fit its width (1).
    if ((float) videoSize.width / videoSize.height <= 0.5625F) {
      // Reached for a ratio up to and including 0.5625. 1080x1920 gives exactly 0.5625 and lands
      // here, as does 720x1440 at 0.5.
      playerView = recyclerView.playerView;
      resizeMode = 4;
    } else {
      // Reached for anything wider: 1080x1350 gives 0.8 and 1920x1080 about 1.78. A zero height
      // makes the ratio Infinity, or NaN for 0x0. Both fail the comparison and land here.
      playerView = recyclerView.playerView;
      resizeMode = 1;
    }
    // Set on every size change, so a view that showed a tall video and then gets a wider one goes
    // back to mode 1.
    playerView.setResizeMode(resizeMode);
    // The event is passed on only after the view's mode has been updated.
    a_2.A0(this, eventTime, videoSize);
  }
}
