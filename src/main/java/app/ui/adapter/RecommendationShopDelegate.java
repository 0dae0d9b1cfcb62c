/*
 * Renders one recommended shop card from an ItemCardBinding2 layout. onBind sets the ShopModel as
 * the item and a DispatchCallback built from this delegate, the holder and the value 19 as the
 * image handler. RecommendedShopsSectionDelegate uses it for its nested list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCardBinding2;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.ItemClickListener;
import app.model.ShopModel;
import app.imaging.util.DispatchCallback;

/**
 * There is no getViewType override, so the inherited ItemRenderer value applies.
 */
public final class RecommendationShopDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the constructor; RecommendedShopsSectionDelegate passes an
   * EventDispatcher here.
   */
  public ItemClickListener shopListener;

  public RecommendationShopDelegate(
      ItemClickListener shopListener) {
    this.shopListener = shopListener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        ItemCardBinding2.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<ItemCardBinding2>
        viewHolder = (BindingViewHolder2<ItemCardBinding2>) holder;
    // The cast throws ClassCastException for any item that is not a ShopModel.
    ShopModel shop = (ShopModel) item;
    viewHolder.binding
        .setItem(shop);
    viewHolder.binding
        .setImage(new DispatchCallback(
            this,
            viewHolder,
            19
        ));
  }
}
