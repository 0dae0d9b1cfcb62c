/*
 * Renders a cart product without options. Each bind sets the CartProductModel as the state model
 * of the toolbar-actions layout and attaches a DispatchCallback built from this delegate, the
 * holder and 7 as its action model; unlike CartProductWithOptionsDelegate, there is no nested
 * list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ToolbarActionsBinding;
import app.imaging.util.DispatchCallback;
import app.model.CartProductModel;
import app.listener.CartActionListener;

public final class CartProductWithoutOptionsDelegate extends ItemRenderer {

    public CartActionListener callback;

    public CartProductWithoutOptionsDelegate(CartActionListener callback) {
        this.callback = callback;
    }

    /**
     * View type 0 differs from the 1 returned by CartProductWithOptionsDelegate, whose layout and
     * binding are different.
     */
    @Override
    public final int getViewType() { return 0; }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new BindingViewHolder2<>(ToolbarActionsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        final BindingViewHolder2 holder = (BindingViewHolder2) viewHolder;
        final CartProductModel payload = (CartProductModel) item;
        final ToolbarActionsBinding binding = (ToolbarActionsBinding) holder.binding;
        binding.setStateModel(payload);
        // A new callback object is made on every bind, so it is built with the holder currently
        // showing this product.
        binding.setActionModel(new DispatchCallback(this, holder, 7));
    }

}
