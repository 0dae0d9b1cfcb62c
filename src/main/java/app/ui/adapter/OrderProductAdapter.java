/*
 * Shows one product line of an order as view type 0, using the layout without options. Each bind
 * sets the OrderProductModel as the detail model, calls refreshState on the binding and then
 * attaches a DispatchCallback with code 15 as the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ToggleBinding;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;
import app.model.OrderProductModel;

public final class OrderProductAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        ToggleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_product_without_options, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<ToggleBinding> h = (BindingViewHolder2<ToggleBinding>) holder;
        // The item has to be an OrderProductModel, otherwise this cast throws ClassCastException.
        OrderProductModel model = (OrderProductModel) item;

        h.binding.setDetailModel(model);
        h.binding.refreshState();
        // Code 15 is the same code OrderListAdapter passes to its EventDispatcher; here it goes to
        // a DispatchCallback.
        h.binding.setListener(new DispatchCallback(this, h, 15));
    }

    public OrderProductAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
