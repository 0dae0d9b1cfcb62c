/*
 * Renders one product option: it binds the option to the row and lists its values in a wrapping
 * flexbox, with one OptionValueDelegate per value. For options of type 2, the value list is
 * replaced by a single placeholder that reads the "any" string, with id -1 and price 0.0.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.databinding.ProductListBinding3;
import app.model.item.ProductOptionModel;
import app.model.item.ProductOptionValueModel;

public final class ProductOptionDelegate extends ItemRenderer {

    /**
     * Creates view holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ProductListBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_product_option, viewGroup, false);
          return new BindingViewHolder2<ProductListBinding3>(binding.getRoot());
    }

    /**
     * Binds.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        BindingViewHolder2<ProductListBinding3> holder = (BindingViewHolder2<ProductListBinding3>) viewHolder;
        ProductOptionModel option = (ProductOptionModel) item;
        holder.binding.setItem(option);

        if (option.type == 2) {
            ProductOptionValueModel val = new ProductOptionValueModel(-1L, 0.0, holder.binding.getRoot().getContext().getString(R.string.any), option.currencyCode, false);
            // This overwrites productOptionValues on the model itself, so the replacement stays
            // after this bind.
            option.productOptionValues = Collections.singletonList(val);
        }

        RecyclerView list = holder.binding.list;
        // A new adapter and layout manager are made on every bind, so a recycled row does not keep
        // the previous option's values.
        DiffAdapter adapter = new DiffAdapter<>();

        FlexboxLayoutManager flex = new FlexboxLayoutManager(holder.binding.getRoot().getContext());

        // Flexbox constants: direction 0 is row, and wrap 1 lets values flow onto further lines.
        flex.setFlexDirection(0);
        flex.setFlexWrap(1);

        adapter.registerRenderer(new OptionValueDelegate());

        list.setLayoutManager(flex);
        list.setAdapter(adapter);


        adapter.submitList(option.productOptionValues);
    }
}
