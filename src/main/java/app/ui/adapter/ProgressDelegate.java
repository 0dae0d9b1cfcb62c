/*
 * Shows a loading placeholder row from a PlaceholderBinding layout. onBind leaves the view as
 * inflated and ignores the item. getViewType reports the fixed value 1.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaceholderBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;

public final class ProgressDelegate
    extends ItemRenderer {

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        PlaceholderBinding.inflate(inflater, parent, false).getRoot()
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
    // ProgressLightDelegate and CartOptionSwitchDelegate also return 1.
    return 1;
  }
}
