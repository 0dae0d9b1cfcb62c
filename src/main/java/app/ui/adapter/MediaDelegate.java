/*
 * Renders a video post preview. createViewHolder wraps a VideoPreviewBaseBinding in a
 * VideoPlayerViewHolder rather than a BindingViewHolder2. onBind sets the PostModel as the video,
 * a DispatchCallback built with the value 12 as the action, and shows the preview view.
 * getViewType reports 10.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoPreviewBaseBinding;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoPlayerViewHolder;
import app.listener.ItemClickListener;
import app.model.PostModel;
import app.imaging.util.DispatchCallback;

public final class MediaDelegate
    extends ItemRenderer {

  /**
   * Click receiver supplied by the owner; public and non-final.
   */
  public ItemClickListener mediaListener;

  public MediaDelegate(
      ItemClickListener mediaListener) {
    this.mediaListener = mediaListener;
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    // The holder must be a VideoPlayerViewHolder from createViewHolder here, and the item must be
    // a PostModel, or the casts fail.
    VideoPlayerViewHolder<VideoPreviewBaseBinding> viewHolder
        = (VideoPlayerViewHolder<VideoPreviewBaseBinding>) holder;
    PostModel item1 = (PostModel) item;
    viewHolder.binding
        .setVideo(item1);
    viewHolder.binding
        .setAction(new DispatchCallback(
            this,
            viewHolder,
            12
        ));
    // Set to VISIBLE on every bind, so a recycled holder ends up with the preview shown whatever
    // state it was left in.
    viewHolder.binding
        .preview
        .setVisibility(View.VISIBLE);

  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new VideoPlayerViewHolder<>(
        VideoPreviewBaseBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public int getViewType() {
    return 10;
  }
}
