/*
 * Base for per-row renderers: a subclass creates the view holder and fills it, fully or from a
 * change Bundle. The default view type 0 makes a renderer the adapter's fallback.
 */
package app.cart.holder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRenderer<T extends ItemSource, VH extends RecyclerView.ViewHolder> {
    public void onBind(VH holder, T item) {
    }

    public int getViewType() {
        return 0;
    }

    public void onBindPartial(VH holder, T item, Bundle payload) {
    }

    public abstract VH createViewHolder(ViewGroup parent);
}
