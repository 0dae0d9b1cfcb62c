/*
 * Shows a review summary from an EmptyStateBinding layout. onBind sets the ReviewModel as the
 * summary with no click handling. It uses the inherited view type.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyStateBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.model.ReviewModel;

public final class ReviewDelegate
    extends ItemRenderer {

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<EmptyStateBinding> viewHolder
        = (BindingViewHolder2<EmptyStateBinding>) holder;
    // The cast throws ClassCastException for any item that is not a ReviewModel.
    ReviewModel model = (ReviewModel) item;

    // This is the only data the row receives; the rest of the layout comes from the inflated
    // binding.
    viewHolder.binding
        .setSummary(model);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        EmptyStateBinding.inflate(inflater, parent, false).getRoot()
    );
  }
}
