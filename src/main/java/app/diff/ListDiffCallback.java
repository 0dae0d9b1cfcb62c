package app.diff;

import androidx.recyclerview.widget.p;

import java.util.List;

import app.cart.holder.ItemSource;

/**
 * Both lists must be assigned before diffing, and a null getItem() on the old side throws.
 */
public class ListDiffCallback<T extends ItemSource> extends p.b_2 {

    public List<T> oldList;
    public List<T> newList;

    // Two positions hold the same item when the items' keys are equal
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getItem().equals(newList.get(newItemPosition).getItem());
    }
}
