/*
 * Renders a cart product that carries options. Each bind sets the product on the toolbar layout,
 * attaches a DispatchCallback, and fills the layout's nested resultList with the product's options
 * through a new DiffAdapter holding two option renderers. The nested lists of all rows bound by
 * one instance share a single RecycledViewPool created in the constructor.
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
import app.databinding.ToolbarBinding;
import app.imaging.util.DispatchCallback;
import app.model.CartProductModel;
import app.socket.EventDispatcher;
import app.listener.CartActionListener;

public final class CartProductWithOptionsDelegate extends ItemRenderer {

    public CartActionListener callback;
    /**
     * Created once per delegate and set on each nested list in onBind, so option rows scrolled out
     * of one product's list can be reused in another's.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    public Context context;

    public CartProductWithOptionsDelegate(Context context, CartActionListener callback) {
        this.context = context;
        this.callback = callback;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public final int getViewType() { return 1; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(ToolbarBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final CartProductModel payload = (CartProductModel) item;

        final ToolbarBinding binding = (ToolbarBinding) holder.binding;
        binding.setState(payload);
        binding.setInfo(new DispatchCallback(this, holder, 6));

        final RecyclerView list = binding.resultList;

        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A new adapter and layout manager are made on every bind, so a recycled row does not keep
        // the previous product's options.
        final DiffAdapter adapter = new DiffAdapter();

        // Built from the same delegate, holder and 6 as the row callback above, and handed only to
        // CartOptionSwitchDelegate.
        final EventDispatcher itemEvents = new EventDispatcher(this, holder, 6);

        adapter.registerRenderer(new CartOptionSwitchDelegate(itemEvents));
        adapter.registerRenderer(new CartOptionTextDelegate());

        list.setAdapter(adapter);
        list.setRecycledViewPool(recycledViewPool);
        list.setLayoutManager(manager);
        // The options are submitted last, once the adapter, shared pool and layout manager are
        // attached to the list.
        adapter.submitList(payload.productOptions);
    }

}
