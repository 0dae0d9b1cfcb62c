/*
 * Renders an order product together with its options. Each bind sets the OrderProductModel on the
 * filter layout, calls clearFilters, attaches an EventDispatcher built from this delegate, the
 * holder and 14, and fills the nested optionList through a fresh DiffAdapter. That adapter holds
 * the switch and text option renderers, whose view types 1 and 2 differ.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.FilterBinding;
import app.model.OrderProductModel;
import app.socket.EventDispatcher;
import app.listener.ItemClickListener;

public final class OrderProductWithOptionsDelegate extends ItemRenderer {

    public ItemClickListener listener;
    public Context context;

    public OrderProductWithOptionsDelegate(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(FilterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final OrderProductModel payload = (OrderProductModel) item;
        final FilterBinding binding = (FilterBinding) holder.binding;
        binding.setFilter(payload);
        // Runs after setFilter and before the listener is attached, on every bind.
        binding.clearFilters();
        binding.setInfo(new EventDispatcher(this, holder, 14));

        final RecyclerView list = binding.optionList;

        // Unlike CartProductWithOptionsDelegate, no shared RecycledViewPool is set, so each nested
        // list keeps its own default pool.
        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        final DiffAdapter adapter = new DiffAdapter();

        adapter.registerRenderer(new OrderProductOptionSwitchDelegate());
        adapter.registerRenderer(new OrderProductOptionTextDelegate());

        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        // The options are submitted last, once the adapter and layout manager are attached.
        adapter.submitList(payload.productOptions);
    }

}
