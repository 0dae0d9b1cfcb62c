/*
 * Renders ProductModel items with the affiliate program product layout. Each bind sets the product
 * as the row's view model and an event dispatcher as its presenter.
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
import app.databinding.ActivityVideoBinding;
import app.listener.ItemClickListener;
import app.model.item.ProductModel;
import app.socket.EventDispatcher;

import com.welsatec.marketplace.R;

public final class AffiliateProductAdapter extends ItemRenderer {
    /**
     * Nullable; onBind does not check it, and hands this adapter to the dispatcher as its owner.
     */
    @Nullable
    public ItemClickListener callback;

    public AffiliateProductAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The false argument leaves attaching the inflated view to RecyclerView.
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_affiliate_program_product, parent,
                false, null);
        return new BindingViewHolder2<ActivityVideoBinding>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<ActivityVideoBinding>) holder;
        // Items must be ProductModel instances; any other ItemSource makes this cast throw.
        ProductModel product = (ProductModel)item;
        bindingHolder.binding.setViewModel(product);
        // Built anew on each bind with the kind value 3, so the presenter always refers to the
        // holder being bound now.
        bindingHolder.binding.setPresenter(new EventDispatcher(this,
                bindingHolder, 3));
    }
}
