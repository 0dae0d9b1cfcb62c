/*
 * Renders a MessageModel row by inflating the gray message-text layout into a ProductBinding2 and
 * handing the message to the binding's product variable.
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
import app.databinding.ProductBinding2;
import app.model.MessageModel;

public final class MessageTextDelegate extends ItemRenderer {

    /**
     * Creates view holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        ProductBinding2 binding2 = DataBindingUtil.inflate(inflater, R.layout.item_message_text_gray, parent, false);

        return new BindingViewHolder2<ProductBinding2>(binding2.getRoot());
    }

    /**
     * Binds.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        BindingViewHolder2<ProductBinding2> holder = (BindingViewHolder2<ProductBinding2>) viewHolder;
        // The item must be a MessageModel; any other ItemSource fails with ClassCastException.
        MessageModel messageItem = (MessageModel)item;
        holder.binding.setProduct(messageItem);
    }

    /**
     * Gets view type.
     */
    @Override
    public int getViewType() {
        // Fixed view type 3, reported for every row this renderer handles.
        return 3;
    }


}
