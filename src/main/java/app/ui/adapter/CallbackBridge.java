/*
 * Adds the row's adapter position to clicks from inside an affiliate program row, then forwards
 * them to the owner's affiliate listener.
 */
package app.ui.adapter;

import app.cart.holder.BindingViewHolder2;
import app.presenter.ClickPresenter;
import app.listener.ItemClickListener;

public final class CallbackBridge implements ClickPresenter, ItemClickListener {
    public final AffiliateProgramDelegate owner;
    public final BindingViewHolder2 holder;

    public CallbackBridge(final AffiliateProgramDelegate owner,
                          final BindingViewHolder2 holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position) {
        // Forwards the inner position first and the row position second; the row position is -1 if
        // the holder is no longer bound.
        owner.affiliateListener.onItemClick(position, holder.getBindingAdapterPosition());
    }

    @Override
    public void onItemClick(int event, int position) {
        // In the nested call, the row position goes between the event and the inner position.
        owner.affiliateListener.onNestedItemClick(event, holder.getBindingAdapterPosition(), position);
    }
}
