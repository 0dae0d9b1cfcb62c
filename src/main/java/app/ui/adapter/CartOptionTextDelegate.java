/*
 * Shows a product option as display-only details with a DetailBinding layout. onBind only sets the
 * ProductOptionModel as the view model; no click handler is attached.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.model.item.ProductOptionModel;

public final class CartOptionTextDelegate
    extends ItemRenderer {

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<DetailBinding>
        viewHolder = (BindingViewHolder2<DetailBinding>) holder;
    // The cast throws ClassCastException for any item that is not a ProductOptionModel.
    ProductOptionModel variation = (ProductOptionModel) item;

    viewHolder.binding
        .setViewModel(variation);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        DetailBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public int getViewType() {
    // Fixed type 2, as opposed to the 1 from CartOptionSwitchDelegate, which binds the same model
    // type.
    return 2;
  }
}
