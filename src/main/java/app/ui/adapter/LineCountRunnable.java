/*
 * Decides whether a video post's description gets an expand button. The button shows only when the
 * text wraps to more than five lines and the owner is not partially bound.
 */
package app.ui.adapter;

import android.view.View;

import app.cart.holder.VideoViewHolder;
import app.databinding.BaseVideoPostBinding;

public final class LineCountRunnable implements Runnable {
    public final int mode;

    public final ProductHeaderDelegate owner;
    public final VideoViewHolder holder;

    @Override
    public final void run() {
        // Both branches run the same check, so the result does not depend on mode.
        switch (mode) {
            case 0:
                BaseVideoPostBinding binding = (BaseVideoPostBinding) holder.binding;
                // getLineCount is 0 until the TextView has been laid out, so this needs to run
                // after layout. With partialBound false, a six-line description shows the button
                // and a five-line one hides it.
                binding.expandButton.setVisibility(binding.description.getLineCount() > 5 && !owner.partialBound ? View.VISIBLE : View.GONE);
                break;
            default:
                BaseVideoPostBinding binding1 = (BaseVideoPostBinding) holder.binding;
                binding1.expandButton.setVisibility(binding1.description.getLineCount() > 5 && !owner.partialBound ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public LineCountRunnable(ProductHeaderDelegate owner, VideoViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

}
