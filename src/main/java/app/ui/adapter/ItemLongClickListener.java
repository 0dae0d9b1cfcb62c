/*
 * Opens the message menu on a long press of a text message. The message is looked up by the row's
 * adapter position in the chat view model's message list.
 */
package app.ui.adapter;

import android.view.View;

import app.chat.MessageEditCallback;
import app.chat.BaseChatViewModel;
import app.cart.holder.BindingViewHolder2;
import app.listener.ItemClickListener;
import app.model.MessageModel;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Read at press time, so a callback set after construction is still seen.
     */
    public final MessageTextLightAdapter MessageTextLightAdapter;
    public final BindingViewHolder2 holder;

    public ItemLongClickListener(final MessageTextLightAdapter MessageTextLightAdapter,
                                 final BindingViewHolder2 holder) {
        this.MessageTextLightAdapter = MessageTextLightAdapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        ItemClickListener listener = MessageTextLightAdapter.callback;
        view.getId();
        int position = holder.getBindingAdapterPosition();
        // An unbound holder reports -1, and the press is then ignored.
        if (position < 0) {
            return false;
        }
        // The adapter's callback must be a BaseChatViewModel, or this cast throws
        // ClassCastException.
        BaseChatViewModel viewModel = (BaseChatViewModel) listener;
        // The position indexes the current messages list, so that list must line up with the
        // adapter's items.
        MessageModel message = viewModel.messages.getValue().get(position);
        viewModel.messageMenu.show(viewModel.messages.getValue().get(position).id,
                new MessageEditCallback(viewModel, message, position));
        // Returns false on both paths, so the long click is not marked as consumed.
        return false;
    }
}
