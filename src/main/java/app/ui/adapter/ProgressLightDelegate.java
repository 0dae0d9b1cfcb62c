/*
 * Shows a loading row from an EmptyBinding layout. It binds nothing, ignores the item and reports
 * the fixed view type 1.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;

public final class ProgressLightDelegate
    extends ItemRenderer {

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        EmptyBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    // The progress item has no data to bind.
  }

  @Override
  public int getViewType() {
    // This is the same value ProgressDelegate returns; only the inflated layout differs.
    return 1;
  }
}
