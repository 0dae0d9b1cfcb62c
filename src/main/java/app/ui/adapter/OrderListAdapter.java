/*
 * Shows an order card that embeds a short vertical list of the order's products. Each bind sets
 * the order as the status, calls clearState on the binding and attaches an EventDispatcher with
 * code 15. It then gives the nested RecyclerView a new layout manager and a DiffAdapter with a
 * single product renderer.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.PostDetailBinding;
import app.listener.ItemClickListener;
import app.model.OrderModel;
import app.socket.EventDispatcher;

public final class OrderListAdapter extends ItemRenderer {
    public ItemClickListener callback;
    public Context context;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        PostDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<PostDetailBinding> h = (BindingViewHolder2<PostDetailBinding>) holder;
        OrderModel model = (OrderModel) item;

        h.binding.setStatus(model);
        h.binding.clearState();
        h.binding.setListener(new EventDispatcher(this, h, 15));

        RecyclerView recyclerView = h.binding.productsView;
        // A fresh adapter on every bind keeps a recycled card from showing the previous order's
        // products.
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new OrderProductDelegate());

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // At most the first three products are shown. An order with five products submits indices
        // 0 to 2, and one with two submits both. subList returns a view backed by model.products,
        // not a copy.
        if (model.products.size() > 3) {
            adapter.submitList(model.products.subList(0, 3));
        } else {
            adapter.submitList(model.products);
        }
    }

    public OrderListAdapter(Context context, ItemClickListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
