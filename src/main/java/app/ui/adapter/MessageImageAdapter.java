/*
 * Shows an image message as view type 4 using the gray image layout. Each bind sets the
 * MessageModel as the profile model and a DispatchCallback (this renderer, the holder, code 10) as
 * the action model. The click callback from the constructor is kept in a public field.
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
import app.databinding.AvatarBinding;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;
import app.model.MessageModel;

public final class MessageImageAdapter extends ItemRenderer {
    public ItemClickListener callback;

    @Override
    public final int getViewType() {
        return 4;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        AvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_image_gray, parent, false);

        return new BindingViewHolder2<>(binding.getRoot());
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, ItemSource item) {
        BindingViewHolder2<AvatarBinding> h = (BindingViewHolder2<AvatarBinding>) holder;
        // The item must be a MessageModel; any other ItemSource fails this cast with
        // ClassCastException before anything is bound.
        MessageModel model = (MessageModel) item;

        h.binding.setProfileModel(model);
        h.binding.setActionModel(new DispatchCallback(this, h, 10));
    }

    public MessageImageAdapter(ItemClickListener callback) {
        this.callback = callback;
    }
}
