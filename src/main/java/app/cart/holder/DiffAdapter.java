/*
 * Adapter that keeps its own copy of the rows and hands creating and binding each row to an
 * ItemRenderer. The renderer is looked up by the item's getCount value, and the renderer
 * registered under view type 0 serves as a fallback. submitList passes the old and new lists to
 * the diff callback. The resulting changes are dispatched to this adapter, and only then is the
 * stored list replaced. Partial rebinding happens when a change arrives with a non-empty Bundle
 * payload.
 */
package app.cart.holder;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ListDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are drawn by ItemRenderers chosen per item view type. submitList computes a
 * Myers diff (DiffUtil) between the current and new lists and dispatches only the changed positions.
 */
public final class DiffAdapter<T extends ItemSource> extends RecyclerView.Adapter {
    /**
     * Backing list for every position lookup; it is the same object handed to diffCallback as the
     * old list.
     */
    public ArrayList items;
    public ListDiffCallback<T> diffCallback;
    public SparseArray<ItemRenderer> renderers;

    public DiffAdapter() {
        this(new ListDiffCallback<>());
    }

    public DiffAdapter(ListDiffCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
        renderers = new SparseArray<>();
        items = new ArrayList<>();
    }

    /**
     * Only the first renderer registered for a view type is kept; later ones with the same type
     * are ignored.
     */
    public final void registerRenderer(ItemRenderer renderer) {
        int viewType = renderer.getViewType();
        if (renderers.get(viewType) == null) {
            renderers.append(viewType, renderer);
        }
    }

    /**
     * The diff must run before items is cleared, because diffCallback.oldList points at this same
     * list object and would otherwise already be empty or hold the new rows.
     */
    public final void submitList(List<T> newItems) {
        diffCallback.oldList = items;
        diffCallback.newList = newItems;
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is whatever getCount returns, and it must match a registered renderer's
        // getViewType or fall back to type 0.
        return ((ItemSource) items.get(position)).getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A full bind goes through the payload overload with an empty list, which leads to an
        // empty Bundle and so to onBind.
        onBindViewHolder(holder, position, new ArrayList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemSource item = (ItemSource) items.get(position);

        ItemRenderer renderer = renderers.get(item.getCount());
        Bundle partialChanges = new Bundle();

        // Only the first payload is used and it is cast to Bundle; an empty Bundle means a full
        // rebind.
        if (!payloads.isEmpty()) {
            partialChanges = (Bundle) payloads.get(0);
        }
        if (renderer != null) {
            if (partialChanges.isEmpty()) {
                renderer.onBind(holder, item);
            } else {
                renderer.onBindPartial(holder, item, partialChanges);
            }

        } else if (renderers.get(0) != null) {
            if (partialChanges.isEmpty()) {
                renderers.get(0).onBind(holder, item);
            } else {
                renderers.get(0).onBindPartial(holder, item, partialChanges);
            }
        } else {
            throw new RuntimeException("Not supported View Holder: " + holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRenderer renderer = renderers.get(viewType);
        RecyclerView.ViewHolder holder;
        if (renderer != null) {
            holder = renderer.createViewHolder(parent);
        } else if (renderers.get(0) != null) {
            holder = renderers.get(0).createViewHolder(parent);
        } else {
            throw new RuntimeException("ViewRender not fount");
        }

        return holder;
    }
}
