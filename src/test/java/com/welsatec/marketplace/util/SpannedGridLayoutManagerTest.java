/*
 * Lays out seven items in a 300 x 1000 px RecyclerView with SpannedGridLayoutManager and checks
 * where each one lands. Row carries an id and a view type. Cell registers one renderer per type
 * with DiffAdapter, and each renderer makes a plain view that fills whatever cell it gets. bounds
 * reads the laid-out view for a position.
 */
package com.welsatec.marketplace.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemRenderer;
import app.cart.holder.ItemSource;
import app.imaging.util.SpanSizeProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recommendation grid: view type 10 takes 2x2 cells, types 1/2 a full row, the rest one cell. */
@RunWith(RobolectricTestRunner.class)
public class SpannedGridLayoutManagerTest {

    static final class Row implements ItemSource<Integer> {
        final int id, type;
        Row(int id, int type) { this.id = id; this.type = type; }
        /**
         * Returns the type number, not a count of anything.
         */
        public int getCount() { return type; }
        public Integer getItem() { return id; }
    }

    static final class Cell extends ItemRenderer<Row, RecyclerView.ViewHolder> {
        final int type;
        Cell(int type) { this.type = type; }
        @Override public int getViewType() { return type; }
        @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            View cell = new View(parent.getContext());
            // item layouts fill the cell they are given
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) { };
        }
    }

    @Test
    public void bigCellTakesTwoByTwoAndSmallCellsFlowAroundIt() {
        DiffAdapter<Row> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new Cell(0));
        adapter.registerRenderer(new Cell(1));
        adapter.registerRenderer(new Cell(10));
        List<Row> rows = new ArrayList<>();
        int[] types = {10, 0, 0, 0, 0, 0, 1};
        for (int i = 0; i < types.length; i++) rows.add(new Row(i, types[i]));
        adapter.submitList(rows);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // SpanSizeProvider wraps the adapter and is given 7, which matches the number of rows
        // submitted.
        list.setLayoutManager(new SpannedGridLayoutManager(new SpanSizeProvider(adapter, 7)));
        list.setAdapter(adapter);
        // Exact specs force the width to 300 px, the width the expected rectangles are built on.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 1000);

        // 3 columns of 100 px, square cells
        assertEquals(new Rect(0, 0, 200, 200), bounds(list, 0));
        assertEquals(new Rect(200, 0, 300, 100), bounds(list, 1));
        // row 1: columns 0 and 1 are still held by the big cell
        assertEquals(new Rect(200, 100, 300, 200), bounds(list, 2));
        // Item 3 starts row 2 in column 0 once the big cell ends. Item 4 (not checked) takes
        // column 1 and item 5 column 2.
        assertEquals(new Rect(0, 200, 100, 300), bounds(list, 3));
        assertEquals(new Rect(200, 200, 300, 300), bounds(list, 5));
        // a type-1 row spans all three columns
        assertEquals(new Rect(0, 300, 300, 400), bounds(list, 6));
    }

    /**
     * findViewByPosition returns null for an item that was not laid out. The 1000 px height fits
     * all four 100 px rows, so every checked position has a view.
     */
    private static Rect bounds(RecyclerView list, int position) {
        View v = list.getLayoutManager().findViewByPosition(position);
        return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
