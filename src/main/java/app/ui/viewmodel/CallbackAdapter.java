/*
 * Adapts one target object to several callback interfaces, so a single instance can be passed
 * wherever the platform, Play services, Palette or ExoPlayer expects a listener. Each callback
 * casts target to the type that callback needs and forwards to it, so the target must match the
 * interface actually called, or the cast throws ClassCastException. kind matters only to run and
 * onAction, where it picks which view model is set to not-found. onComplete takes a finished token
 * task and registers the resulting token with the backend for the given user.
 */
package app.ui.viewmodel;

import android.graphics.Color;
import android.view.Display;
import android.view.View;

import app.account2.ActionRunnable;
import app.account2.User;
import app.imaging.util.KeyedQuery;
import app.imaging.util.ResultMapper;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.LoadAction;
import app.model.bookmark.LoadState;
import app.model.bookmark.ErrorBuilder;
import app.model.tab.ShopDetailViewModel;
import androidx.palette.graphics.Palette;
import app.post.detail.PostViewModel;
import app.util.ResultHolder;

import com.welsatec.marketplace.App;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welsatec.marketplace.notification.NotificationService;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;

public final class CallbackAdapter implements LoadAction, ErrorBuilder.Callback, ActionRunnable, OnCompleteListener, Palette.PaletteAsyncListener,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory {
    /**
     * Chooses the branch in run; no other method reads it.
     */
    public final int kind;
    /**
     * The object every callback forwards to; its real type depends on which interface the instance
     * is used through.
     */
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(final ExoTrackSelection.Definition definition) {
        // The factory builds selections from an array of definitions, so the one definition is
        // wrapped in a one-element array and element 0 of the result is returned. The remaining
        // arguments are passed as null.
        return ((RandomTrackSelection.Factory)this.target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

    @Override
    public final void cleanup() {
        ((LoadAction)this.target).cleanup();
    }

    public final long timeUsToTargetTime(final long n) {
        // Forwards to the FLAC stream metadata target: the time in microseconds n is turned into
        // the sample number it falls on.
        return ((FlacStreamMetadata)this.target).getSampleNumber(n);
    }

    @Override
    public final void run() {
        // Kind 2 casts target to ShopDetailViewModel. Every other kind casts it to PostViewModel. Both
        // branches set the owner's state to not-found.
        switch (this.kind) {
            default: {
                ((PostViewModel)this.target).uiState.set(LoadState.ofNotFound());
                return;
            }
            case 2: {
                ((ShopDetailViewModel)this.target).loadState.set(LoadState.ofNotFound());
                return;
            }
        }
    }

    @Override
    public final void onGenerated(final Palette palette) {
        final View view = (View) this.target;
        // A null palette leaves the view's background unchanged.
        if (palette != null) {
            final Palette.Swatch swatch = palette.getLightMutedSwatch();
            // If the palette has no light muted swatch, the background falls back to black.
            view.setBackgroundColor(swatch != null ? swatch.getRgb() : Color.BLACK);
        }
    }

    @Override
    public final void onAction() {
        // Routes the ActionRunnable callback through the same kind switch as Runnable.run.
        run();
    }

    @Override
    public final void onComplete(final Task task) {
        final User user = (User) this.target;
        final int default_KEY = NotificationService.DEFAULT_VALUE;
        // A failed task sends nothing.
        if (task.isSuccessful()) {
            final ResultHolder resultHolder = new ResultHolder();
            final String access_KEY = user.accessToken;
            final String refresh_KEY = user.refreshToken;
            // The task's result is the token string; it is sent with the user's access token and
            // also goes into the KeyedQuery given to ConvertCallback, along with the refresh token
            // and a fresh ResultHolder.
            final String s = (String)task.getResult();
            App.api.activateFirebaseToken(access_KEY, s, 2).enqueue(new ConvertCallback(refresh_KEY, resultHolder, ResultMapper.mapperSixteen, new KeyedQuery(s, 4)));
        }
    }
}
