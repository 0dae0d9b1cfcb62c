package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.cart.holder.ItemSource;

/**
 * Both lists must be assigned before diffing, and a null getItem() on the old side throws.
 */
public class ListDiffCallback<T extends ItemSource> extends DiffUtil.Callback {

    public List<T> oldList;
    public List<T> newList;

    // Two positions hold the same item when the items' keys are equal
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getItem().equals(newList.get(newItemPosition).getItem());
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    // Same items whose fields all match need no rebind
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
