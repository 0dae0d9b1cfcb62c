/*
 * Renders a start page section as a title and a horizontal product carousel that asks for more
 * items while scrolling. A full bind builds the inner DiffAdapter with a progress delegate and a
 * small product delegate. It then sizes items with CenteredLayoutManager and attaches a
 * ProductScrollListener. A partial bind reuses that inner adapter and only resubmits the list and
 * title.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.TextRecyclerListBinding;
import app.imaging.util.DispatchCallback;
import app.listener.CartActionListener;
import listener.RefreshListener;
import app.model.StartPageSection;
import app.model.item.ProductModel;
import app.socket.EventDispatcher;

import com.welsatec.marketplace.R;

public final class ProductsSectionAdapter extends ItemRenderer {
    @Nullable
    public CartActionListener callback;
    /**
     * Read by ProductScrollListener, which casts it to FeedViewModel.
     */
    public RefreshListener listener;

    public ProductsSectionAdapter(final @Nullable CartActionListener callback,
                                   final RefreshListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_products_section, parent, false, null);
        return new BindingViewHolder2<TextRecyclerListBinding>(binding.getRoot());
    }

    @Override
    public void onBindPartial(@NonNull RecyclerView.ViewHolder holder, ItemSource item, @Nullable Bundle payload) {
        final var bindingHolder = (BindingViewHolder2<TextRecyclerListBinding>) holder;
        final var section = (StartPageSection) item;
        // Relies on onBind having set a DiffAdapter on this holder's list; without one,
        // itemAdapter is null and submitList throws.
        final var itemAdapter = (DiffAdapter) bindingHolder.binding.listView.getAdapter();
        // The title is the category of the first product, cast to ProductModel; for an empty list
        // the previous title stays.
        if (!section.list.isEmpty()) {
            bindingHolder.binding.titleView.setText(((ProductModel) section.list.get(0)).category);
        }
        itemAdapter.submitList(section.list);
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<TextRecyclerListBinding>) holder;
        final var section = (StartPageSection) item;
        final var carouselView = (RecyclerView) bindingHolder.binding.listView;
        if (!section.list.isEmpty()) {
            bindingHolder.binding.titleView.setText(((ProductModel)
                    section.list.get(0)).category);
        }
        // A new inner adapter on each full bind, so the list from the holder's previous section is
        // not carried over.
        final var itemAdapter = new DiffAdapter();
        // Registered before the product delegate.
        itemAdapter.registerRenderer(new ProgressLightDelegate());
        // Clicks on small products go through a DispatchCallback with kind 18.
        itemAdapter.registerRenderer(new SmallProductDelegate(
                new DispatchCallback(this, bindingHolder, 18), true));
        // The binding gets its own EventDispatcher with the same kind, 18.
        bindingHolder.binding.setViewModel(new EventDispatcher(this,
                bindingHolder, 18));
        carouselView.setAdapter(itemAdapter);
        // Items take the fixed share of the carousel width that CenteredLayoutManager sets.
        final var layoutManager = new CenteredLayoutManager(bindingHolder.binding.getRoot().getContext());
        carouselView.setLayoutManager(layoutManager);
        // Without this, a recycled holder would keep the listener from its last bind, and each
        // state change would call checkLoadMore twice.
        carouselView.clearOnScrollListeners();
        final var loadListener = new ProductScrollListener(this,
                carouselView,
                layoutManager,
                bindingHolder);
        carouselView.addOnScrollListener(loadListener);
        // Submitted after the adapter and layout manager are set on the carousel.
        itemAdapter.submitList(section.list);
    }
}
