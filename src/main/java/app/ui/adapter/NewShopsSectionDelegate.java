/*
 * Renders a start-page section as a titled, horizontally scrolling shop list. Each bind writes the
 * new_shops string into the title view and fills shopList with the section's list through a fresh
 * DiffAdapter that holds a NewShopDelegate. Events from the nested rows go to an EventDispatcher
 * built from this delegate, the outer holder and 13, and partial rebinds reuse the full bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.HeaderListBindingBase;
import app.model.StartPageSection;
import app.socket.EventDispatcher;
import app.listener.CartActionListener;

public final class NewShopsSectionDelegate extends ItemRenderer {

    public CartActionListener callback;

    public NewShopsSectionDelegate(CartActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getViewType() { return 15; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) { return new BindingViewHolder2<>(HeaderListBindingBase.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot()); }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final StartPageSection payload = (StartPageSection) item;

        HeaderListBindingBase binding = (HeaderListBindingBase) holder.binding;

        // Set from a string resource on each bind, so the title is the same for every section
        // bound here, whatever the payload holds.
        binding.titleView.setText(R.string.new_shops);
        final RecyclerView list = binding.shopList;

        final DiffAdapter adapter = new DiffAdapter();

        final EventDispatcher itemEvents = new EventDispatcher(this, holder, 13);
        adapter.registerRenderer(new NewShopDelegate(itemEvents));

        // The context comes from the inflated row view, so this delegate needs no context of its
        // own.
        final Context context = holder.binding.getRoot().getContext();

        // Horizontal and not reversed, so the first shop in payload.list sits at the start edge.
        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        adapter.submitList(payload.list);
    }

    /** A changed section list (the "list" payload) binds the row again with the new shops. */
    @Override
    public void onBindPartial(RecyclerView.ViewHolder holder, ItemSource item, android.os.Bundle payload) {
        // The Bundle is ignored: any partial update rebuilds the nested adapter and resubmits the
        // whole list.
        onBind(holder, item);
    }
}
