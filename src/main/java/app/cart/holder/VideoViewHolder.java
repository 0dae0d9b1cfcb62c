/*
 * Holds an item view's data binding and its content_list VideoRecyclerView, both looked up once
 * when the holder is created.
 */
package app.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public final class VideoViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public VideoRecyclerView recyclerView;

    public VideoViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        recyclerView = view.findViewById(R.id.content_list);
    }
}
