/*
 * Renders PaymentSummary items with the shop daily statistics layout. Each bind pushes the summary
 * into the row binding and gives the row a presenter that carries this adapter and the holder.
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
import app.databinding.BaseSheetBinding;
import app.imaging.util.DispatchCallback;
import app.listener.ItemClickListener;
import app.payment.PaymentSummary;

import com.welsatec.marketplace.R;

public final class AffiliateDailyStatsAdapter extends ItemRenderer {
    /**
     * May be null; onBind sets a presenter on every row whether or not this is set.
     */
    @Nullable
    public ItemClickListener callback;

    public AffiliateDailyStatsAdapter(final @Nullable ItemClickListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached, because RecyclerView adds the holder view itself.
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater,
                R.layout.item_affiliate_program_shop_daily_statistics, parent, false, null);
        return new BindingViewHolder2<BaseSheetBinding>(binding.getRoot());
    }

    @Override
    public void onBind(final @NonNull RecyclerView.ViewHolder holder, final ItemSource item) {
        final var bindingHolder = (BindingViewHolder2<BaseSheetBinding>) holder;
        // Every item this renderer receives must be a PaymentSummary, or the cast throws.
        final var summary = (PaymentSummary)item;
        bindingHolder.binding.setState(summary);
        // Runs after setState, so it sees the summary that was just assigned.
        bindingHolder.binding.onStateChanged();
        // A fresh presenter with the kind value 4 is created on each bind and replaces any
        // presenter left from the holder's previous item.
        bindingHolder.binding.setPresenter(new DispatchCallback(this,
                bindingHolder, 4));
    }
}
