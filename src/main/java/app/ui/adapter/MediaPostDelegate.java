/*
 * Renders a media post card in a VideoPlayerViewHolder. A full bind loads the first content's
 * image into the thumbnail, sets the post detail and turns hashtags in the title into clickable
 * spans. A partial bind redraws the title, sets the post's isAttachedProductShowed flag to false,
 * hides the container and fades the card in. The post and link listeners come from the
 * constructor.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductCardBinding;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.cart.holder.VideoPlayerViewHolder;
import app.common.ImageBindings;
import ui.text.HashtagText.OnHashtagClickListener;
import app.listener.ItemClickListener;
import app.listing.ListCallback;
import app.model.PostModel;
import ui.text.HashtagText;

import java.util.Objects;

public final class MediaPostDelegate
    extends ItemRenderer {

  public ItemClickListener postListener;

  /**
   * Receives hashtag clicks; each bind checks it for null before it is wrapped in a
   * StringCallbackAdapter.
   */
  public OnHashtagClickListener linkListener;

  public MediaPostDelegate(
      ItemClickListener postListener,
      OnHashtagClickListener linkListener
  ) {
    this.postListener = postListener;
    this.linkListener = linkListener;
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    VideoPlayerViewHolder<ProductCardBinding> viewHolder
        = (VideoPlayerViewHolder<ProductCardBinding>) holder;
    // The cast throws ClassCastException for any item that is not a PostModel.
    PostModel model = (PostModel) item;

    viewHolder.binding
        .setInfo(new ListCallback(
            this,
            model,
            viewHolder,
            2
        ));

    // Reads contents.get(0), so a post whose contents list is empty throws
    // IndexOutOfBoundsException here.
    ImageBindings.loadScaled(
        viewHolder.binding
            .thumbnail,
        model.contents.get(0).url
    );

    // Loads the same first URL into the same thumbnail view a second time, this time through the
    // blurred small loader.
    ImageBindings.loadBlurredSmall(
        viewHolder.binding
            .thumbnail,
        model.contents.get(0).url
    );

    viewHolder.binding
        .thumbnail
        .setVisibility(View.VISIBLE);
    viewHolder.binding
        .setDetail(model);

    // Throws NullPointerException right here if no link listener was given, before any title text
    // is set.
    Objects.requireNonNull(linkListener);
    // The full bind passes 0 to both callbacks, while onBindPartial passes 1, so the two paths can
    // be told apart.
    HashtagText.setHashtagText(
        viewHolder.binding.titleView,
        model.text,
        new StringCallbackAdapter(linkListener, 0),
        new CommentClickListener(this, viewHolder, 0)
    );
  }

  /**
   * Never reads the payload Bundle; every partial update runs the same steps.
   */
  @Override
  public void onBindPartial(
      RecyclerView.ViewHolder holder,
      ItemSource item,
      Bundle partial
  ) {
    VideoPlayerViewHolder<ProductCardBinding> viewHolder
        = (VideoPlayerViewHolder<ProductCardBinding>) holder;
    PostModel model = (PostModel) item;
    Objects.requireNonNull(linkListener);
    HashtagText.setHashtagText(
        viewHolder.binding.titleView,
        model.text,
        new StringCallbackAdapter(linkListener, 1),
        new CommentClickListener(this, viewHolder, 1)
    );

    viewHolder.binding
        .setDetail(model);
    // Writes into the shared model, so the flag stays false for later full binds of this post as
    // well.
    model.isAttachedProductShowed = false;
    // Sets the detail again after the flag changes, so the binding picks up the new value.
    viewHolder.binding
        .setDetail(model);
    viewHolder.binding
        .container
        .setVisibility(View.GONE);
    // Starting from alpha 0 with the card made visible makes the animate call below a fade-in.
    viewHolder.binding
        .card
        .setAlpha(0f);
    viewHolder.binding
        .card
        .setVisibility(View.VISIBLE);
    // View.animate returns the view's reused animator, so setting the listener to null clears any
    // listener left over from an earlier animation.
    viewHolder.binding
        .card
        .animate()
        .alpha(1f)
        .setListener(null);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new VideoPlayerViewHolder<>(
        ProductCardBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public int getViewType() {
    return 9;
  }
}
