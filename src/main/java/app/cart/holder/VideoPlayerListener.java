/*
 * Reacts to player state changes by giving the shared player view to the current list holder the
 * first time playback becomes ready, as long as a position is set and a holder exists.
 */
package app.cart.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;
import com.google.android.exoplayer2.Player;

public final class VideoPlayerListener implements Player.Listener {
    public final HorizontalVideoPostRecyclerView view;

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState != com.google.android.exoplayer2.Player.STATE_READY) return;
        System.out.println(view.currentHolder);
        if (view.hasRenderedFrame == false && view.currentPosition != RecyclerView.NO_POSITION) {
            VideoPlayerViewHolder currentHolder = view.currentHolder;

            if (currentHolder == null) return;

            // The flag is set before showing, so later STATE_READY events skip this branch while
            // it stays true.
            view.hasRenderedFrame = true;
            currentHolder.showPlayer(view.playerView);
        }
    }

    public VideoPlayerListener(HorizontalVideoPostRecyclerView view) {
        this.view = view;
    }
}
