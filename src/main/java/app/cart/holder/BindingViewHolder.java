/*
 * Binds a row view to its data binding and finds its nested horizontal video list, and setPosition
 * passes the position to that list's playItem. The row layout must contain a content_list view of
 * that list type, or setPosition fails.
 */
package app.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

public final class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder
{
	public V binding;
	
	public HorizontalVideoPostRecyclerView recyclerView;
	
	public BindingViewHolder(final View itemView)
	{
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
		recyclerView = ((HorizontalVideoPostRecyclerView) itemView.findViewById(R.id.content_list));
	}

	public final void setPosition(int position)
	{
		recyclerView.playItem(position);
	}
}
