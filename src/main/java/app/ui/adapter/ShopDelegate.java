/*
 * Renders a shop entry from a LinearContainerBinding layout. onBind sets the ShopModel as the
 * detail model and a DispatchCallback built from this delegate, the holder and the value 20 as the
 * listener. It uses the inherited view type.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinearContainerBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.ItemClickListener;
import app.model.ShopModel;
import app.imaging.util.DispatchCallback;

public final class ShopDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the owner; public and non-final.
   */
  public ItemClickListener shopListener;

  public ShopDelegate(
      ItemClickListener shopListener) {
    this.shopListener = shopListener;
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<LinearContainerBinding>
        viewHolder = (BindingViewHolder2<LinearContainerBinding>) holder;

    // The cast throws ClassCastException for any item that is not a ShopModel.
    ShopModel model = (ShopModel) item;

    viewHolder.binding
        .setDetailModel(model);

    // A new callback is made on every bind, so a recycled holder's listener always refers to its
    // current holder.
    viewHolder.binding
        .setListener(new DispatchCallback(
            this,
            viewHolder,
            20
        ));

  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        LinearContainerBinding.inflate(inflater, parent, false).getRoot()
    );
  }
}
