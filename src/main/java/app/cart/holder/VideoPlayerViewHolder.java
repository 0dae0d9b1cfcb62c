/*
 * Binds a recycler item's layout and moves a StyledPlayerView into and out of its video_container,
 * swapping it with the item's preview view. showPlayer attaches the player and hides the preview
 * after a delay. hidePlayer shows the preview again and detaches the player from whichever parent
 * holds it.
 */
package app.cart.holder;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public V binding;

    /**
     * The player must have no parent first, as after hidePlayer; otherwise addView throws
     * IllegalStateException.
     */
    public final void showPlayer(StyledPlayerView styledPlayerView) {
        ((FrameLayout) this.binding.getRoot().findViewById(R.id.video_container)).addView(styledPlayerView);
        styledPlayerView.requestFocus();
        styledPlayerView.setVisibility(0);
        styledPlayerView.setAlpha(1.0f);
        // Hide the preview shortly after the player has been attached.
        new Handler().postDelayed(() -> hidePreview(styledPlayerView), 150L);
    }

    private void hidePreview(StyledPlayerView styledPlayerView) {
        this.binding.getRoot().findViewById(R.id.preview).setVisibility(8);
    }

    public final void hidePlayer(StyledPlayerView styledPlayerView) {
        this.binding.getRoot().findViewById(R.id.preview).setVisibility(0);
        ViewGroup viewGroup = (ViewGroup) styledPlayerView.getParent();
        if (viewGroup == null) {
            return;
        }
        int indexOfChild = viewGroup.indexOfChild(styledPlayerView);
        // indexOfChild returns -1 when the player is not found, so removal is skipped then.
        if (indexOfChild >= 0) {
            viewGroup.removeViewAt(indexOfChild);
        }
    }

    public VideoPlayerViewHolder(View view) {
        super(view);
        this.binding = DataBindingUtil.bind(view);
    }
}
