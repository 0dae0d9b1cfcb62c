/*
 * Sets how a post's video is scaled by watching ExoPlayer analytics events for the video's size.
 * When a VideoSize arrives, its width-to-height ratio picks between zoom-to-fill for video of 9:16
 * or narrower and fixed-width scaling for anything wider. That mode is set on the player view of
 * the MediaPostRecyclerView given at construction. All other analytics callbacks forward to the
 * AnalyticsListener defaults or have empty bodies, so video size is the only event with an effect.
 * Each size event is judged alone, so the latest one decides the mode.
 */
package app.cart.holder;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;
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
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Holds nothing but the post view reference. Registering one instance on several players would
 * make each player's size events set the resize mode on that same player view.
 */
public final class PostVideoAnalyticsListener implements AnalyticsListener {
    /**
     * Only its playerView is used, and only from onVideoSizeChanged. The listener never replaces
     * this reference, so changing playerView on the post changes which view receives the next
     * resize mode.
     */
    public final MediaPostRecyclerView postView;

    /**
     * Stored as given; nothing is checked until a size event dereferences it.
     */
    public PostVideoAnalyticsListener(MediaPostRecyclerView postView) {
        this.postView = postView;
    }

    /**
     * Batched events are forwarded to the default; the resize handling below runs from the
     * individual size callback, not from here.
     */
    @Override public final void onEvents(Player player, Events events) {AnalyticsListener.super.onEvents(player, events);}
    @Override public final void onTimelineChanged(EventTime eventTime, int i) {AnalyticsListener.super.onTimelineChanged(eventTime, i);}
    @Override public final void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int i) {AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, i);}
    public final void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {}
    @Override public final void onIsLoadingChanged(EventTime eventTime, boolean z) {AnalyticsListener.super.onIsLoadingChanged(eventTime, z);}
    /**
     * Playback state is not acted on here, unlike MediaRecyclerPlayerListener, which reacts to the
     * ready state.
     */
    @Override public final void onPlaybackStateChanged(EventTime eventTime, int i) {AnalyticsListener.super.onPlaybackStateChanged(eventTime, i);}
    @Override public final void onPlayWhenReadyChanged(EventTime eventTime, boolean z, int i) {AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, z, i);}
    @Override public final void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i) {AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, i);}
    @Override public final void onIsPlayingChanged(EventTime eventTime, boolean z) {AnalyticsListener.super.onIsPlayingChanged(eventTime, z);}
    @Override public final void onRepeatModeChanged(EventTime eventTime, int i) {AnalyticsListener.super.onRepeatModeChanged(eventTime, i);}
    @Override public final void onShuffleModeChanged(EventTime eventTime, boolean z) {AnalyticsListener.super.onShuffleModeChanged(eventTime, z);}
    /**
     * Player errors are forwarded without touching the view, so the resize mode from the last size
     * event stays in place after a failure.
     */
    @Override public final void onPlayerError(EventTime eventTime, PlaybackException playbackException) {AnalyticsListener.super.onPlayerError(eventTime, playbackException);}
    @Override public final void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {AnalyticsListener.super.onPlayerErrorChanged(eventTime, playbackException);}
    /**
     * Release is only forwarded; the postView reference is kept after the player is released.
     */
    @Override public final void onPlayerReleased(EventTime eventTime) {AnalyticsListener.super.onPlayerReleased(eventTime);}
    @Override public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {AnalyticsListener.super.onPositionDiscontinuity(eventTime, positionInfo, positionInfo2, i);}
    @Override public final void onPositionDiscontinuity(EventTime eventTime, int i) {AnalyticsListener.super.onPositionDiscontinuity(eventTime, i);}
    @Override public final void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);}
    @Override public final void onSeekStarted(EventTime eventTime) {AnalyticsListener.super.onSeekStarted(eventTime);}
    public final void onSeekProcessed(EventTime eventTime) {}
    @Override public final void onAudioSessionIdChanged(EventTime eventTime, int i) {AnalyticsListener.super.onAudioSessionIdChanged(eventTime, i);}
    @Override public final void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);}
    @Override public final void onVolumeChanged(EventTime eventTime, float f) {AnalyticsListener.super.onVolumeChanged(eventTime, f);}
    @Override public final void onSkipSilenceEnabledChanged(EventTime eventTime, boolean z) {AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, z);}
    @Override public final void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);}
    @Override public final void onDeviceVolumeChanged(EventTime eventTime, int i, boolean z) {AnalyticsListener.super.onDeviceVolumeChanged(eventTime, i, z);}
    @Override public final void onMetadata(EventTime eventTime, Metadata metadata) {AnalyticsListener.super.onMetadata(eventTime, metadata);}
    @Override public final void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);}
    @Override public final void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata playlistMetadata) {AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, playlistMetadata);}

    /**
     * Each call overwrites the mode set by the previous size event; no earlier value is remembered
     * or compared.
     */
    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        // Width and height are used as reported, without VideoSize's rotation or pixel aspect
        // ratio. Casting width to float before dividing avoids integer division, which would give
        // 0 for every portrait size, such as 1080/1920. A height of 0 gives Infinity, and 0 by 0
        // gives NaN; neither throws.
        final float ratio = (float) videoSize.width / videoSize.height;
        // Videos of 9:16 or taller are zoomed to fill the view; wider ones match its width.
        if (ratio <= 9f/ 16f) {
            // Zoom enlarges the video until it fills the view in both directions, keeping its
            // proportions and cropping what overflows.
            postView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            // Fixed width keeps the view's width and sets its height from the video's aspect
            // ratio. For example, 1920x1080, a ratio of about 1.78, gets a height about 56% of the
            // width.
            postView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        // The forward runs after the mode is set in either branch, so it happens only once the
        // view has been updated.
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }

    /**
     * Surface size changes do not feed into the resize choice; only the video's own dimensions do.
     */
    @Override public final void onSurfaceSizeChanged(EventTime eventTime, int i, int i2) {AnalyticsListener.super.onSurfaceSizeChanged(eventTime, i, i2);}
    /**
     * The first-frame event is forwarded without touching the view, so the resize mode depends on
     * size events alone.
     */
    @Override public final void onRenderedFirstFrame(EventTime eventTime, Object obj, long j) {AnalyticsListener.super.onRenderedFirstFrame(eventTime, obj, j);}
    @Override public final void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {AnalyticsListener.super.onBandwidthEstimate(eventTime, i, j, j2);}
    /**
     * Dropped-frame counts are only forwarded; playback quality has no bearing on the resize mode.
     */
    @Override public final void onDroppedVideoFrames(EventTime eventTime, int i, long j) {AnalyticsListener.super.onDroppedVideoFrames(eventTime, i, j);}
    @Override public final void onVideoFrameProcessingOffset(EventTime eventTime, long j, int i) {AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, j, i);}
    @Override public final void onAudioUnderrun(EventTime eventTime, int i, long j, long j3) {AnalyticsListener.super.onAudioUnderrun(eventTime, i, j, j3);}
    @Override public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j) {AnalyticsListener.super.onAudioDecoderInitialized(eventTime, str, j);}
    @Override public final void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j3) {AnalyticsListener.super.onAudioDecoderInitialized(eventTime, str, j, j3);}
    @Override public final void onAudioDecoderReleased(EventTime eventTime, String decoderName) {AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);}
    @Override public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j) {AnalyticsListener.super.onVideoDecoderInitialized(eventTime, str, j);}
    @Override public final void onVideoDecoderInitialized(EventTime eventTime, String str, long j, long j3) {AnalyticsListener.super.onVideoDecoderInitialized(eventTime, str, j, j3);}
    public final void onDecoderInitialized(EventTime eventTime, int i, String str, long j) {}
    @Override public final void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);}
    @Override public final void onAudioInputFormatChanged(EventTime eventTime, Format format) {AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);}
    @Override public final void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);}
    @Override public final void onVideoInputFormatChanged(EventTime eventTime, Format format) {AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);}
    /**
     * The DRM session, key and error events in this group are all forwarded unchanged; this
     * listener takes no part in DRM handling.
     */
    @Override public final void onDrmSessionAcquired(EventTime eventTime) {AnalyticsListener.super.onDrmSessionAcquired(eventTime);}
    @Override public final void onDrmSessionAcquired(EventTime eventTime, int i) {AnalyticsListener.super.onDrmSessionAcquired(eventTime, i);}
    @Override public final void onDrmKeysLoaded(EventTime eventTime) {AnalyticsListener.super.onDrmKeysLoaded(eventTime);}
    @Override public final void onDrmSessionManagerError(EventTime eventTime, Exception exc) {AnalyticsListener.super.onDrmSessionManagerError(eventTime, exc);}
    @Override public final void onDrmKeysRestored(EventTime eventTime) {AnalyticsListener.super.onDrmKeysRestored(eventTime);}
    @Override public final void onDrmKeysRemoved(EventTime eventTime) {AnalyticsListener.super.onDrmKeysRemoved(eventTime);}
    @Override public final void onDrmSessionReleased(EventTime eventTime) {AnalyticsListener.super.onDrmSessionReleased(eventTime);}
    /**
     * Load lifecycle events, including onLoadError below, are forwarded unchanged, so load
     * failures get no handling here.
     */
    @Override public final void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);}
    @Override public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);}
    @Override public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);}
    /**
     * The IOException passes straight to the default; nothing here retries, logs or changes the
     * view on a load error.
     */
    @Override public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, iOException, z);}
    @Override public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);}
    @Override public final void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);}
    @Override public final void onLoadingChanged(EventTime eventTime, boolean b) {AnalyticsListener.super.onLoadingChanged(eventTime, b);}
    @Override public final void onPlayerStateChanged(EventTime eventTime, boolean b, int i) {AnalyticsListener.super.onPlayerStateChanged(eventTime, b, i);}
    @Override public final void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long maxSeekToPreviousPositionMs) {AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs);}
    @Override public final void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs);}
    @Override public final void onSeekForwardIncrementChanged(EventTime eventTime, long seekForwardIncrementMs) {AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs);}
    @Override public final void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, parameters);}
    @Override public final void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);}
    /**
     * Codec and sink errors for audio, and for video further down, are forwarded the same way and
     * leave the resize mode as it was.
     */
    @Override public final void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {AnalyticsListener.super.onAudioCodecError(eventTime, audioCodecError);}
    @Override public final void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);}
    @Override public final void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);}
    @Override public final void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {AnalyticsListener.super.onAudioSinkError(eventTime, audioSinkError);}
    @Override public final void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {AnalyticsListener.super.onAvailableCommandsChanged(eventTime, availableCommands);}
    @Override public final void onCues(EventTime eventTime, List<Cue> cues) {AnalyticsListener.super.onCues(eventTime, cues);}
    public final void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
    public final void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
    public final void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {}
    @Override public final void onTracksChanged(EventTime eventTime, Tracks ti) {AnalyticsListener.super.onTracksChanged(eventTime, ti);}
    @Override public final void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {AnalyticsListener.super.onVideoCodecError(eventTime, videoCodecError);}
    @Override public final void onVideoDecoderReleased(EventTime eventTime, String decoderName) {AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);}
    @Override public final void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);}
    @Override public final void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);}
    /**
     * This overload takes separate width, height, rotation and pixel-ratio arguments and is
     * forwarded without a resize check; only the VideoSize overload above changes the mode.
     */
    @Override public final void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);}
}
