/*
 * Renders an affiliate program row from a BaseTabBinding layout. onBind binds the
 * AffiliateProgramModel, sets an AffiliateItemListener as presenter, shows the terms and wires the
 * badge and subtitle click handlers. It shows the badge only when the terms wrap past three lines,
 * and fills a horizontal list of products. AffiliateItemListener reads affiliateListener at click
 * time. collapseText lets the text grow to its full line count.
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

import app.databinding.BaseTabBinding;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.CartActionListener;
import app.model.AffiliateProgramModel;

public final class MyAffiliateProgramDelegate
    extends ItemRenderer {

  /**
   * Read by AffiliateItemListener on each click rather than copied, so replacing it redirects
   * later clicks.
   */
  public CartActionListener affiliateListener;

  public MyAffiliateProgramDelegate(
      CartActionListener listener) {
    this.affiliateListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        BaseTabBinding.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    // Unchecked casts: the holder must be from createViewHolder here and the item must be an
    // AffiliateProgramModel.
    BindingViewHolder2<BaseTabBinding>
        viewHolder = (BindingViewHolder2<BaseTabBinding>) holder;
    AffiliateProgramModel model = (AffiliateProgramModel) item;
    viewHolder.binding
        .setItem(model);
    viewHolder.binding
        .setPresenter(new AffiliateItemListener(this, viewHolder));
    viewHolder.binding.tabSubtitle.setText(model.terms);
    viewHolder.binding.tabBadge.setOnClickListener(new ClickHandler(this, viewHolder, 2));
    viewHolder.binding.tabSubtitle.setOnClickListener(new ActionClickListener(this, viewHolder, 1));
    // Posted because getLineCount is 0 before layout; once laid out, 5 lines show the badge and 3
    // lines hide it.
    viewHolder.binding.tabSubtitle.post(() -> viewHolder.binding.tabBadge.setVisibility(viewHolder.binding.tabSubtitle.getLineCount() > 3 ? View.VISIBLE : View.GONE));
    RecyclerView recyclerView = viewHolder.binding.tabList;
    // Each bind makes a new adapter, so a recycled holder's list never shows products from its
    // earlier item.
    DiffAdapter adapter = new DiffAdapter();
    // The nested rows report through this listener, which adds this row's position to each click.
    AffiliateItemListener cartPickListener = new AffiliateItemListener(this, viewHolder);
    adapter.registerRenderer(new SmallProductDelegate(cartPickListener, false));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    adapter.submitList(model.products);
  }

  public void collapseText(TextView textView, ImageView expand){
    // Nothing happens at three lines or fewer, or before layout, when getLineCount is 0.
    if(textView.getLineCount() > 3){
      // The animator runs from the current maxLines to the full line count; the duration is
      // lineCount - 3 milliseconds, so 8 lines take 5 ms; the expand icon is then hidden.
      ObjectAnimator scrollDown = ObjectAnimator.ofInt(textView, "maxLines", textView.getLineCount());
      // Set the duration for the animation
      scrollDown.setDuration(textView.getLineCount() - 3);
      // Start the animation
      scrollDown.start();
      expand.setVisibility(View.GONE);
    }
  }
}
