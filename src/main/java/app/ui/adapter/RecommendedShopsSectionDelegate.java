/*
 * Renders the featured-shops section: a header and a horizontal list of RecommendationShopDelegate
 * cards that snaps one page per fling. Each full or partial bind builds a new DiffAdapter wired to
 * an EventDispatcher, attaches a fresh PagerSnapHelper and submits the section's list. getViewType
 * reports 16.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderListBinding2;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.listener.CartActionListener;
import app.model.StartPageSection;
import app.socket.EventDispatcher;

import com.welsatec.marketplace.R;

public final class RecommendedShopsSectionDelegate
    extends ItemRenderer {

  /**
   * Section-level action target supplied by the constructor; public and non-final.
   */
  public CartActionListener sectionListener;

  public RecommendedShopsSectionDelegate(
      CartActionListener sectionListener) {
    this.sectionListener = sectionListener;
  }


  @Override
  public void onBind(
      RecyclerView.ViewHolder holder,
      ItemSource item) {
    BindingViewHolder2<HeaderListBinding2>
        viewHolder = (BindingViewHolder2<HeaderListBinding2>) holder;
    // The cast throws ClassCastException for any item that is not a StartPageSection.
    StartPageSection data = (StartPageSection) item;
    // Resources come from the list view; any view in the row would give the same string.
    viewHolder.binding
        .header
        .setText(viewHolder.binding
            .list
            .getResources()
            .getText(
                R.string.featured_stores
            ));
    RecyclerView recyclerView = viewHolder.binding.list;
    DiffAdapter adapter = new DiffAdapter();
    // Nested shop clicks go through this dispatcher, built with this section delegate, its holder
    // and the value 19.
    EventDispatcher cartPickListener = new EventDispatcher(this, viewHolder, 19);
    adapter.registerRenderer(new RecommendationShopDelegate(cartPickListener));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener is
    // already set. Rebinding a recycled holder would otherwise hit the previous helper's listener,
    // so it is cleared first.
    recyclerView.setOnFlingListener(null);
    new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
    adapter.submitList(data.list);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(
      ViewGroup parent) {
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new BindingViewHolder2<>(
        HeaderListBinding2.inflate(inflater, parent, false).getRoot()
    );
  }

  @Override
  public int getViewType() {
    return 16;
  }

  /** A changed section list (the "list" payload) binds the row again with the new shops. */
  @Override
  public void onBindPartial(RecyclerView.ViewHolder holder, ItemSource item, android.os.Bundle payload) {
    // Rebuilds the adapter and snap helper exactly as a full bind does, which the fling-listener
    // reset above allows.
    onBind(holder, item);
  }
}
