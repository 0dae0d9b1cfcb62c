/*
 * Reveals the video view in the list item being played, and only the first time the player becomes
 * ready. Every Player.Listener callback except the playback-state one is passed straight to the
 * interface default. onPlaybackStateChanged reads the shared fields of the VideoRecyclerView
 * passed in (hasRenderedFrame, currentPosition, currentHolder, playerView) and sets
 * hasRenderedFrame. That flag ties repeated READY events together: once it is true, later READY
 * events leave the view alone. Apart from the list reference, the listener keeps no state of its
 * own.
 */
package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;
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

/**
 * The class and every callback are final, so behaviour can only be changed by editing this class.
 */
public final class PlayerEventListener implements Player.Listener {
  /**
   * This is not a copy of any state. Each callback reads and writes the list's fields at the
   * moment it runs, so changes the list makes to currentPosition or currentHolder between events
   * are seen at once.
   */
  public final VideoRecyclerView recyclerView;

  /**
   * The reference is stored without a null check, so a null list would only fail later, with a
   * NullPointerException at the first READY event.
   */
  public PlayerEventListener(VideoRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    // Pass-through callbacks like this one forward their arguments unchanged to the
    // Player.Listener default and never touch the list.
    Player.Listener.super.onAudioAttributesChanged(audioAttributes);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAudioSessionIdChanged(int i) {
    Player.Listener.super.onAudioSessionIdChanged(i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onAvailableCommandsChanged(Player.Commands commands) {
    Player.Listener.super.onAvailableCommandsChanged(commands);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onCues(List list) {
    Player.Listener.super.onCues(list);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    Player.Listener.super.onDeviceInfoChanged(deviceInfo);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onDeviceVolumeChanged(int i, boolean z) {
    Player.Listener.super.onDeviceVolumeChanged(i, z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onEvents(Player player, Player.Events events) {
    // Readiness is not read from this batched Events callback, only from onPlaybackStateChanged,
    // so each READY change is handled in one place.
    Player.Listener.super.onEvents(player, events);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onIsLoadingChanged(boolean z) {
    Player.Listener.super.onIsLoadingChanged(z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onIsPlayingChanged(boolean z) {
    // isPlaying changes play no part in showing the player. Showing depends on reaching READY,
    // which the player also reports while paused with playWhenReady false.
    Player.Listener.super.onIsPlayingChanged(z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onLoadingChanged(boolean z) {
    Player.Listener.super.onLoadingChanged(z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMaxSeekToPreviousPositionChanged(long j) {
    Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    Player.Listener.super.onMediaItemTransition(mediaItem, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onMetadata(Metadata metadata) {
    Player.Listener.super.onMetadata(metadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayWhenReadyChanged(boolean z, int i) {
    Player.Listener.super.onPlayWhenReadyChanged(z, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackSuppressionReasonChanged(int i) {
    Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerError(PlaybackException playbackException) {
    Player.Listener.super.onPlayerError(playbackException);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerErrorChanged(PlaybackException playbackException) {
    Player.Listener.super.onPlayerErrorChanged(playbackException);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlayerStateChanged(boolean z, int i) {
    // This form also reports a state but never shows the player. Readiness is taken only
    // from onPlaybackStateChanged below.
    Player.Listener.super.onPlayerStateChanged(z, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPositionDiscontinuity(int i) {
    Player.Listener.super.onPositionDiscontinuity(i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onRenderedFirstFrame() {
    // The view is revealed on the READY state, not on this first-frame event, even though the
    // list's flag is named hasRenderedFrame.
    Player.Listener.super.onRenderedFirstFrame();
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onRepeatModeChanged(int i) {
    Player.Listener.super.onRepeatModeChanged(i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSeekBackIncrementChanged(long j) {
    Player.Listener.super.onSeekBackIncrementChanged(j);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSeekForwardIncrementChanged(long j) {
    Player.Listener.super.onSeekForwardIncrementChanged(j);
  }

  public final void onSeekProcessed() {
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onShuffleModeEnabledChanged(boolean z) {
    Player.Listener.super.onShuffleModeEnabledChanged(z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSkipSilenceEnabledChanged(boolean z) {
    Player.Listener.super.onSkipSilenceEnabledChanged(z);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onSurfaceSizeChanged(int i, int i2) {
    Player.Listener.super.onSurfaceSizeChanged(i, i2);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTimelineChanged(Timeline timeline, int i) {
    Player.Listener.super.onTimelineChanged(timeline, i);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
  }

  public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTracksChanged(Tracks tracksInfo) {
    Player.Listener.super.onTracksChanged(tracksInfo);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onVolumeChanged(float f) {
    Player.Listener.super.onVolumeChanged(f);
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onVideoSizeChanged(VideoSize videoSize) {
    Player.Listener.super.onVideoSizeChanged(videoSize);
  }

  /**
   * Only a READY state with the flag unset, a valid position and a live holder changes anything.
   * Example: with currentPosition 3, hasRenderedFrame false and currentHolder set, the flag
   * becomes true and the holder gets playerView. With currentPosition -1 or a null holder nothing
   * changes and the flag stays false, so the next READY gets another chance.
   */
  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPlaybackStateChanged(int i) {
    // IDLE, BUFFERING and ENDED are ignored. The player can return to READY after buffering or a
    // seek, so the hasRenderedFrame check below is what stops a second notification.
    if (i == Player.STATE_READY) {
      // Every field below is read from this one list object at the time of the event.
      VideoRecyclerView videoRecyclerView = this.recyclerView;
      // Notify the listener once, and only while a position is being played.
      if (!videoRecyclerView.hasRenderedFrame && videoRecyclerView.currentPosition != -1) {
        VideoPlayerViewHolder readyListener = videoRecyclerView.currentHolder;
        if (readyListener != null) {
          // The flag is set before showPlayer runs, so a READY event arriving during showPlayer is
          // already blocked by the guard above.
          videoRecyclerView.hasRenderedFrame = true;
          // The holder receives the list's shared playerView, the same view object that is handed
          // to whichever holder is current.
          readyListener.showPlayer(videoRecyclerView.playerView);
        }
      }
    }
  }

}
