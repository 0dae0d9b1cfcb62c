package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;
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
 * Player listener for the player of recyclerView. Only onPlaybackStateChanged acts on
 * recyclerView. Every other override hands its arguments, with this listener first, to j0_2 and
 * keeps no state.
 */
public final class PlayerEventListener implements Player.Listener {
  public final VideoRecyclerView recyclerView;

  /**
   * recyclerView must not be null: a READY state dereferences it without a check.
   */
  public PlayerEventListener(VideoRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    j0_2.a(this, audioAttributes);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAudioSessionIdChanged(int i) {
    j0_2.b(this, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAvailableCommandsChanged(Player.Commands commands) {
    j0_2.c(this, commands);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onCues(List list) {
    j0_2.d(this, list);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    j0_2.e(this, deviceInfo);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onDeviceVolumeChanged(int i, boolean z) {
    j0_2.f(this, i, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onEvents(Player player, Player.Events events) {
    j0_2.g(this, player, events);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onIsLoadingChanged(boolean z) {
    j0_2.h(this, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onIsPlayingChanged(boolean z) {
    j0_2.i(this, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onLoadingChanged(boolean z) {
    j0_2.j(this, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMaxSeekToPreviousPositionChanged(long j) {
    j0_2.k(this, j);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    j0_2.l(this, mediaItem, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    j0_2.m(this, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMetadata(Metadata metadata) {
    j0_2.n(this, metadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayWhenReadyChanged(boolean z, int i) {
    j0_2.o(this, z, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    j0_2.p(this, playbackParameters);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackSuppressionReasonChanged(int i) {
    j0_2.r(this, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerError(PlaybackException playbackException) {
    j0_2.s(this, playbackException);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerErrorChanged(PlaybackException playbackException) {
    j0_2.t(this, playbackException);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerStateChanged(boolean z, int i) {
    // This form also reports a state but never notifies readyListener. Readiness is taken only
    // from onPlaybackStateChanged below.
    j0_2.u(this, z, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    j0_2.v(this, mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPositionDiscontinuity(int i) {
    j0_2.w(this, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    j0_2.x(this, positionInfo, positionInfo2, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onRenderedFirstFrame() {
    j0_2.y(this);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onRepeatModeChanged(int i) {
    j0_2.z(this, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSeekBackIncrementChanged(long j) {
    j0_2.A(this, j);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSeekForwardIncrementChanged(long j) {
    j0_2.B(this, j);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSeekProcessed() {
    j0_2.C(this);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onShuffleModeEnabledChanged(boolean z) {
    j0_2.D(this, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSkipSilenceEnabledChanged(boolean z) {
    j0_2.E(this, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSurfaceSizeChanged(int i, int i2) {
    j0_2.F(this, i, i2);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTimelineChanged(Timeline timeline, int i) {
    j0_2.G(this, timeline, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    j0_2.H(this, trackSelectionParameters);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    j0_2.I(this, trackGroupArray, trackSelectionArray);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTracksInfoChanged(TracksInfo tracksInfo) {
    j0_2.J(this, tracksInfo);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onVolumeChanged(float f) {
    j0_2.L(this, f);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onVideoSizeChanged(VideoSize videoSize) {
    j0_2.K(this, videoSize);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackStateChanged(int i) {
    // IDLE, BUFFERING and ENDED are ignored. The player can return to READY after buffering or a
    // seek, so the readyNotified check below is what stops a second notification.
    if (i == Player.STATE_READY) {
      VideoRecyclerView videoRecyclerView = this.recyclerView;
      // Notify the listener once, and only while a position is being played.
      if (!videoRecyclerView.readyNotified && videoRecyclerView.playPosition != -1) {
        PlayerReadyListener readyListener = videoRecyclerView.readyListener;
        // With no listener set, the flag also stays false, so a listener attached later still gets
        // the next READY.
        if (readyListener != null) {
          // Set before calling out, so a READY delivered while onPlayerReady runs finds the flag
          // true and is skipped. This class only ever sets the flag to true.
          videoRecyclerView.readyNotified = true;
          // Hands over the view held by recyclerView at this moment.
          readyListener.onPlayerReady(videoRecyclerView.playerView);
        }
      }
    }
  }

}
