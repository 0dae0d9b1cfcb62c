/*
 * Forwards clicks from a nested product row to the owning MyAffiliateProgramDelegate's
 * affiliateListener, adding the outer row's position read from the held view holder.
 */
package app.ui.adapter;

import app.cart.holder.BindingViewHolder2;
import app.presenter.ClickPresenter;
import app.listener.ItemClickListener;

public final class AffiliateItemListener implements ClickPresenter, ItemClickListener {

  public final MyAffiliateProgramDelegate owner;

  public AffiliateItemListener(MyAffiliateProgramDelegate owner, BindingViewHolder2 holder) {
    this.owner = owner;
    this.holder = holder;
  }

  public final BindingViewHolder2 holder;

  @Override
  public void onItemClick(int index) {
    // The position is read at click time, so a moved row reports where it is now; an unbound
    // holder yields -1 (NO_POSITION).
    this.owner.affiliateListener.onItemClick(index, this.holder.getBindingAdapterPosition());
  }

  @Override
  public void onItemClick(int index, int value) {
    this.owner.affiliateListener.onNestedItemClick(index, this.holder.getBindingAdapterPosition(), value);
  }
}
