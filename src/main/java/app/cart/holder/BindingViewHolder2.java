/*
 * Wraps a RecyclerView row view and binds it to its generated data-binding class once, in the
 * constructor, so row renderers can reach it through binding.
 */
package app.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder2(View itemView) {
        super(itemView);
        binding = androidx.databinding.DataBindingUtil.bind(itemView);
    }
}
