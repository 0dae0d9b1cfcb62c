/*
 * Renders image messages with the light message image layout under view type 6. Each bind attaches
 * the MessageModel and a new event dispatcher to the row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ImageBinding2;
import app.listener.ItemClickListener;
import app.model.MessageModel;
import app.socket.EventDispatcher;

import com.welsatec.marketplace.R;

public final class MessageImageLightAdapter extends ItemRenderer {
    /**
     * Nullable; onBind attaches a dispatcher whether or not this is set.
     */
    @Nullable
    public ItemClickListener callback;

    public MessageImageLightAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        // Returned as this renderer's view type; MessageTextLightAdapter returns 7, so the two
        // message layouts stay apart.
        return 6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here; RecyclerView attaches the holder view.
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_message_image_light, parent, false,
                null);
        return new BindingViewHolder2<ImageBinding2>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<ImageBinding2>) holder;
        // Every item routed here must be a MessageModel.
        final var state = (MessageModel) item;
        bindingHolder.binding.setItem(state);
        // A new dispatcher with kind 12 is made on each bind and replaces the one left by the
        // holder's previous message.
        bindingHolder.binding.setListener(new EventDispatcher(this,
                bindingHolder, 12));
    }
}
