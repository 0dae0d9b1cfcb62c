/*
 * Renders text messages with the light message text layout under view type 7. Each bind sets the
 * MessageModel on the binding and puts a long-click listener on the text view. That listener uses
 * this adapter's callback to open the message menu.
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
import app.databinding.ItemTextBinding;
import app.listener.ItemClickListener;
import app.model.MessageModel;

import com.welsatec.marketplace.R;

public final class MessageTextLightAdapter extends ItemRenderer {
    /**
     * Assigns the callback field that is declared further down the class.
     */
    public MessageTextLightAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        // Kept apart from type 6, which the image message renderer uses.
        return 7;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_message_text_light, parent, false,
                null);
        // The holder keeps the root view; onBind reads its binding as ItemTextBinding.
        return new BindingViewHolder2<ItemTextBinding>(binding.getRoot());
    }

    /**
     * ItemLongClickListener reads this field when the long press happens and casts it to
     * BaseChatViewModel.
     */
    @Nullable
    public ItemClickListener callback;

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var binding = ((BindingViewHolder2<ItemTextBinding>) holder).binding;
        // Items must be MessageModel instances, or this cast throws.
        final var state = (MessageModel) item;
        binding.setItem(state);
        // Only the text view gets a listener, so long presses elsewhere in the row open nothing. A
        // new listener replaces the one set for the holder's previous message.
        binding.textView.setOnLongClickListener(new ItemLongClickListener(
                this, (BindingViewHolder2) holder));
    }
}
