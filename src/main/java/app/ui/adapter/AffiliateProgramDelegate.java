/*
 * Renders an affiliate program row from a HeaderBinding layout. onBind binds the
 * AffiliateProgramModel, shows its terms, attaches handlers built from this delegate and the
 * holder, and fills the row's horizontal product list with a new DiffAdapter. collapseText lets a
 * TextView grow to its full line count once the text wraps past three lines.
 */
package app.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.CartActionListener;
import app.model.AffiliateProgramModel;
import app.imaging.util.DispatchRunnable;

public final class AffiliateProgramDelegate
    extends ItemRenderer {

  /**
   * Target for row and nested-product actions, passed in by the constructor; it is public and
   * non-final, so it can be replaced after construction.
   */
  public CartActionListener affiliateListener;

  public AffiliateProgramDelegate(
      CartActionListener listener) {
    this.affiliateListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        HeaderBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    // Unchecked casts: the holder must come from createViewHolder here and the item must be an
    // AffiliateProgramModel, or a ClassCastException is thrown.
    BindingViewHolder2<HeaderBinding>
        viewHolder = (BindingViewHolder2<HeaderBinding>) holder;
    AffiliateProgramModel model = (AffiliateProgramModel) item;
    viewHolder.binding
        .setHeaderData(model);
    viewHolder.binding
        .setListener(new CallbackBridge(this, viewHolder));
    viewHolder.binding.subtitleView.setText(model.terms);
    viewHolder.binding.badgeView.setOnClickListener(new ActionClickListener(this, viewHolder, 0));
    viewHolder.binding.subtitleView.setOnClickListener(new ClickHandler(this, viewHolder, 0));
    // post queues the runnable on the UI thread, so it runs after this bind returns rather than
    // inline.
    viewHolder.binding.subtitleView.post(new DispatchRunnable(viewHolder, 3));
    RecyclerView recyclerView = viewHolder.binding.tabList;
    // Each bind builds a fresh adapter, replacing whatever adapter a recycled holder's list had,
    // then submits the model's products to it.
    DiffAdapter adapter = new DiffAdapter();
    CallbackBridge cartPickListener = new CallbackBridge(this, viewHolder);
    adapter.registerRenderer(new SmallProductDelegate(cartPickListener, false));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    adapter.submitList(model.products);
  }

  public void collapseText(TextView textView, ImageView expand){
    // getLineCount returns 0 until the TextView is laid out, so a call made before layout changes
    // nothing.
    if(textView.getLineCount() > 3){
      // With a single value the animator starts from the current maxLines; the duration is
      // lineCount - 3 milliseconds, so 10 lines animate for 7 ms.
      ObjectAnimator scrollDown = ObjectAnimator.ofInt(textView, "maxLines", textView.getLineCount());
      // Set the duration for the animation
      scrollDown.setDuration(textView.getLineCount() - 3);
      // Start the animation
      scrollDown.start();
      expand.setVisibility(View.GONE);
    }
  }
}
