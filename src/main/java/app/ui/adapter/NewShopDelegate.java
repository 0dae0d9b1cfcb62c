/*
 * Renders a shop entry from a SelectionBinding layout. onBind sets the ShopModel as shop info and
 * a DispatchCallback built from this delegate, the holder and the value 13 as presenter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectionBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.ItemClickListener;
import app.model.ShopModel;
import app.imaging.util.DispatchCallback;

/**
 * There is no getViewType override, so the inherited ItemRenderer value applies.
 */
public final class NewShopDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the owner; public and non-final.
   */
  public ItemClickListener shopListener;

  public NewShopDelegate(
      ItemClickListener shopListener) {
    this.shopListener = shopListener;
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<SelectionBinding>
        viewHolder = (BindingViewHolder2<SelectionBinding>) holder;
    // The cast throws ClassCastException for any item that is not a ShopModel.
    ShopModel shop = (ShopModel) item;
    viewHolder.binding
        .setShopInfo(shop);

    viewHolder.binding
        .setPresenter(new DispatchCallback(
            this,
            viewHolder,
            13
        ));
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        SelectionBinding.inflate(inflater, parent, false).getRoot()
    );
  }
}
