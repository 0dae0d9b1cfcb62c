/*
 * Renders a selectable product option with a ProductItemBinding2 layout. onBind sets the
 * ProductOptionModel and an EventDispatcher built from this delegate, the holder and the value 5
 * as the binding's action. getViewType reports 1.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductItemBinding2;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.model.item.ProductOptionModel;
import app.listener.ItemClickListener;
import app.socket.EventDispatcher;

public final class CartOptionSwitchDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the owner; public and non-final.
   */
  public ItemClickListener optionListener;

  public CartOptionSwitchDelegate(
      ItemClickListener optionListener) {
    this.optionListener = optionListener;
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    // Unchecked casts: the holder must have been made by createViewHolder here, and the item must
    // be a ProductOptionModel.
    BindingViewHolder2<ProductItemBinding2>
        viewHolder = (BindingViewHolder2<ProductItemBinding2>) holder;

    ProductOptionModel model = (ProductOptionModel) item;

    viewHolder.binding
        .setProduct(model);

    viewHolder.binding
        .setAction(new EventDispatcher(
            this,
            viewHolder,
            5
        ));

  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        ProductItemBinding2.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public int getViewType() {
    // This class and CartOptionTextDelegate both bind ProductOptionModel items; the type value, 1
    // here and 2 there, is what differs.
    return 1;
  }

}
