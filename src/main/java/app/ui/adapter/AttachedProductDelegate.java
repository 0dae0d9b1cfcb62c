/*
 * Shows one attached product in a LinearLayoutBinding layout. onBind sets the ProductModel on the
 * binding, then sets a DispatchCallback built from this delegate, the holder and the value 5 as
 * its view model.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinearLayoutBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.model.item.ProductModel;
import app.listener.ItemClickListener;
import app.imaging.util.DispatchCallback;

/**
 * There is no getViewType override, so the inherited ItemRenderer value applies.
 */
public final class AttachedProductDelegate
    extends ItemRenderer {

  public ItemClickListener productListener;

  public AttachedProductDelegate(
      ItemClickListener productListener) {
    this.productListener = productListener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        LinearLayoutBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<LinearLayoutBinding>
        viewHolder = (BindingViewHolder2<LinearLayoutBinding>) holder;
    // The cast throws ClassCastException for any item that is not a ProductModel.
    ProductModel product = (ProductModel) item;

    viewHolder.binding
        .setModel(product);

    // A new callback is made on every bind, so a recycled holder never keeps one tied to its
    // earlier item.
    viewHolder.binding
        .setViewModel(new DispatchCallback(
            this,
            viewHolder,
            5
        ));
  }

}
