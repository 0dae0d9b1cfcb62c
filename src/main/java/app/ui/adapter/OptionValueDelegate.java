/*
 * Renders one product option value as a text label, and appends the formatted price in the value's
 * currency only when that price is not zero.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.math.BigDecimal;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.OptionValueBinding;
import app.model.item.ProductOptionValueModel;

public final class OptionValueDelegate extends ItemRenderer {


    /**
     * Creates view holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        OptionValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_product_option_value, viewGroup, false);
        return new BindingViewHolder2<OptionValueBinding>(binding.getRoot());
    }

    /**
     * Binds.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        BindingViewHolder2<OptionValueBinding> holder = (BindingViewHolder2<OptionValueBinding>) viewHolder;
        // The item must be a ProductOptionValueModel with a non-null price.
        ProductOptionValueModel value = (ProductOptionValueModel) item;

        // A zero price shows only the value text, as for the placeholder that
        // ProductOptionDelegate builds with price 0.0. Otherwise a value "Red" with price 2.5
        // shows "Red (" followed by the currency manager's formatting of 2.5 in currencyCode and
        // then ")".
        if (value.price.doubleValue() == 0) {
            holder.binding.valueText.setText(((ProductOptionValueModel) item).value);
        } else
            holder.binding.valueText.setText(value.value + " (" + App.currencyManager.format(BigDecimal.valueOf(value.price.doubleValue()), value.currencyCode) + ")");
    }
}
