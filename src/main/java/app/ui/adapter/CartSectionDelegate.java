/*
 * Renders a cart section. Each bind sets the CartModel on the comment layout, attaches an
 * EventDispatcher, and fills the nested productList with at most three of the section's products.
 * It uses a fresh DiffAdapter that registers only CartProductDelegate.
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
import app.databinding.CommentBinding;
import app.model.CartModel;
import app.socket.EventDispatcher;
import app.listener.ItemClickListener;

public final class CartSectionDelegate extends ItemRenderer {

    public ItemClickListener listener;
    public Context context;

    public CartSectionDelegate(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(CommentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final CartModel payload = (CartModel) item;
        final CommentBinding binding = (CommentBinding) holder.binding;
        binding.setComment(payload);
        binding.setListener(new EventDispatcher(this, holder, 7));

        final RecyclerView list = binding.productList;

        // Trim example: 5 products submit subList(0, 3), a view backed by the model's list rather
        // than a copy; 3 or fewer submit the list itself, and an empty list gives an empty nested
        // list.
        final DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new CartProductDelegate());

        // Built from the constructor's context, not the parent view's, as a vertical, non-reversed
        // layout.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        // only the first three products are previewed
        adapter.submitList(payload.products.size() > 3 ? payload.products.subList(0, 3) : payload.products);
    }

}
