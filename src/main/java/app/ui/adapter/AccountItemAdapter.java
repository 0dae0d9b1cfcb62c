/*
 * Renders OptionModel items as rows from the account item layout, binding the option and a new
 * click dispatcher to each row on every bind.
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
import app.listener.ItemClickListener;
import app.model.OptionModel;
import app.socket.EventDispatcher;
import app.databinding.TextSelectBinding;

import com.welsatec.marketplace.R;

public final class AccountItemAdapter extends ItemRenderer {
    @Nullable public ItemClickListener callback;

    public AccountItemAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The false argument leaves attaching the view to RecyclerView; the holder keeps only the
        // root view, and onBind reads its binding as TextSelectBinding.
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_account, parent, false, null);
        return new BindingViewHolder2<TextSelectBinding>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<TextSelectBinding>) holder;
        // Items routed to this renderer must be OptionModel instances, or this cast throws
        // ClassCastException.
        final var option = (OptionModel) item;
        bindingHolder.binding.setItem(option);
        // A new dispatcher is made on each bind, tying this adapter and the current holder
        // together with the kind value 2, so it never refers to the holder's previous item.
        bindingHolder.binding.setListener(new EventDispatcher(this,
                bindingHolder, 2));
    }
}
