package app.ui.adapter;

import app.cart.holder.VideoViewHolder;
import app.listener.ClickPresenter;
import app.listener.ItemClickListener;

public final class ItemListenerAdapter implements ItemClickListener, ClickPresenter {
    public final ProductHeaderDelegate owner;
    public final VideoViewHolder holder;

    @Override
    public final void onItemMoved(int from, int to) {
        // The holder's position goes between from and to in this call.
        owner.eventHandler.onItemRangeMoved(from, holder.getBindingAdapterPosition(), to);
    }

    @Override
    public final void onPositionClick(int position) {
        // Adds the header holder's current adapter position to the clicked position.
        owner.eventHandler.onItemMoved(position, holder.getBindingAdapterPosition());
    }

    public ItemListenerAdapter(ProductHeaderDelegate owner, VideoViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
