/*
 * Switches the home list between grid and list modes each time isGridView emits. True gives 15dp
 * side padding, the grid adapter and the grid manager, with the snap helper detached. False
 * removes the padding, sets the linear adapter and the linear manager, and attaches the snap
 * helper. The same adapter and manager instances are reused on every switch, so each adapter keeps
 * the list it was last given.
 */
package app.ui;

import android.util.TypedValue;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.cart.holder.DiffAdapter;

public final class ListLayoutObserver implements Observer {
    public final HomeFragment homeFragment;
    public final DiffAdapter gridAdapter;
    public final GridLayoutManager gridLayoutManager;
    public final PagerSnapHelper spacingDecoration;
    public final DiffAdapter linearAdapter;
    public final LinearLayoutManager linearLayoutManager;

    public ListLayoutObserver(HomeFragment homeFragment, DiffAdapter gridAdapter, GridLayoutManager gridLayoutManager, PagerSnapHelper spacingDecoration, DiffAdapter linearAdapter, LinearLayoutManager linearLayoutManager) {
        this.homeFragment = homeFragment;
        this.gridAdapter = gridAdapter;
        this.gridLayoutManager = gridLayoutManager;
        this.spacingDecoration = spacingDecoration;
        this.linearAdapter = linearAdapter;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public final void onChanged(Object value) {
        final SnapHelper padding;
        NestedVideoRecyclerView e;
        // A null value throws NullPointerException when unboxed.
        if ((Boolean) value) {
            // Converts 15dp to pixels, and the cast drops the fraction. For example, 15 × 1.5 =
            // 22.5 gives 22px, and 15 × 2.0 gives 30px.
            final int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, homeFragment.getResources().getDisplayMetrics());
            homeFragment.recyclerView.setPadding(p, 0, p, 0);
            homeFragment.recyclerView.setAdapter(gridAdapter);
            homeFragment.recyclerView.setLayoutManager(gridLayoutManager);
            e = null;
        } else {
            homeFragment.recyclerView.setPadding(0, 0, 0, 0);
            homeFragment.recyclerView.setAdapter(linearAdapter);
            homeFragment.recyclerView.setLayoutManager(linearLayoutManager);
            e = homeFragment.recyclerView;
        }
        padding = spacingDecoration;
        // attachToRecyclerView(null) detaches the helper from its current view. Attaching it to
        // the view it is already on does nothing.
        padding.attachToRecyclerView(e);

    }
}
