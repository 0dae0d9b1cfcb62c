/*
 * Shows one attached file in a ProgressItemBindingBase layout. createViewHolder inflates the
 * layout into a BindingViewHolder2. onBind hands the binding the AttachmentFileModel and an
 * EventDispatcher built from this delegate, the holder and the fixed value 4.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressItemBindingBase;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.ItemClickListener;
import app.model.AttachmentFileModel;
import app.socket.EventDispatcher;

/**
 * There is no getViewType override, so the value inherited from ItemRenderer applies.
 */
public final class AttachedImageDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the owner; public and non-final.
   */
  public ItemClickListener imageListener;

  public AttachedImageDelegate(
      ItemClickListener imageListener) {
    this.imageListener = imageListener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        ProgressItemBindingBase.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<ProgressItemBindingBase> viewHolder
        = (BindingViewHolder2<ProgressItemBindingBase>) holder;
    // The cast throws ClassCastException unless the item is an AttachmentFileModel.
    AttachmentFileModel model = (AttachmentFileModel) item;
    viewHolder.binding
        .setViewModel(model);
    viewHolder.binding
        .setHandler(new EventDispatcher(
            this,
            viewHolder,
            4
        ));
  }
}
