/*
 * Reports a tap on a media post's comment control to the owner's post listener, together with the
 * row's current adapter position.
 */
package app.ui.adapter;

import android.view.View;

import app.cart.holder.VideoPlayerViewHolder;

import com.welsatec.marketplace.R;

public final class CommentClickListener implements View.OnClickListener {
    public final MediaPostDelegate owner;
    public final VideoPlayerViewHolder holder;
    public final int kind;

    public CommentClickListener(final MediaPostDelegate owner,
                                final VideoPlayerViewHolder holder,
                                final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 and every other kind make the same call, so the kind does not change what is
        // reported.
        switch (kind) {
            case 0 -> {
                // The position is read at click time, so it follows item moves; it is -1 if the
                // holder has been unbound.
                owner.postListener.onItemClick(R.id.comment, holder.getBindingAdapterPosition());
            }
            default -> {
                owner.postListener.onItemClick(R.id.comment, holder.getBindingAdapterPosition());
            }
        }
    }
}
