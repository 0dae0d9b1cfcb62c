/*
 * Forwards clicks from inside a video post row to the owning ProductHeaderDelegate's event handler
 * and adds the row's own adapter position to each call.
 */
package app.ui.adapter;

import app.cart.holder.VideoViewHolder;
import app.presenter.ClickPresenter;
import app.listener.ItemClickListener;

public final class ItemListenerAdapter implements ItemClickListener, ClickPresenter {
    public final ProductHeaderDelegate owner;
    public final VideoViewHolder holder;

    @Override
    public final void onItemClick(int from, int to) {
        // The row position is read at click time, so it tracks the row after items above it move.
        // It is RecyclerView.NO_POSITION (-1) while the holder is not bound.
        owner.eventHandler.onNestedItemClick(from, holder.getBindingAdapterPosition(), to);
    }

    @Override
    public final void onItemClick(int position) {
        owner.eventHandler.onItemClick(position, holder.getBindingAdapterPosition());
    }

    public ItemListenerAdapter(ProductHeaderDelegate owner, VideoViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
