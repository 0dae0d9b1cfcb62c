/*
 * Lays out RecyclerView items in a vertically scrolling grid of equal-height rows, where one item
 * may cover several columns and rows. onLayoutChildren derives column edges and cell height from
 * the width, spanCount and aspectRatio. It then places every item into a CellSpan and records, for
 * each row, the position where that row's items start, and finally attaches rows from the anchor
 * down until the height is filled. While scrolling, fillRange and removeRow attach and recycle
 * whole rows. They keep the attached children contiguous, so a child's index equals its position
 * minus firstVisiblePosition. An item's span comes from the adapter's item view type.
 */
package com.welsatec.marketplace.util;

import app.imaging.util.SpanSizeProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GridSmoothScroller;

import java.util.ArrayList;

import app.cart.holder.DiffAdapter;

import com.welsatec.marketplace.R;

public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Placement of each adapter position, rebuilt on every onLayoutChildren and null after an
     * adapter change until the next layout.
     */
    public SparseArray<CellSpan> cellSpans;
    /**
     * One entry per row holding the position of the first item placed in it; a row covered only by
     * the lower part of a tall item repeats the start of the row where that item begins, so equal
     * neighbouring entries mark rows that fillRange lays out together.
     */
    public ArrayList rowStarts;
    /**
     * Attached children cover positions firstVisiblePosition..lastVisiblePosition in adapter
     * order, which removeRow and findViewByPosition rely on for their index arithmetic.
     */
    public int firstVisiblePosition;
    public int firstVisibleRow;
    public int lastVisiblePosition;
    public int lastVisibleRow;
    /**
     * Largest bottom row over all columns after placement; it can differ from getRowCount(), which
     * counts rowStarts entries.
     */
    public int totalRowCount;
    public int spanCount = 1;
    public int cellHeight;
    /**
     * spanCount+1 x coordinates of the column edges: an item in column c spanning s columns lies
     * between columnOffsets[c] and columnOffsets[c+s].
     */
    public int[] columnOffsets;
    public float aspectRatio = 1.0f;
    public SpanSizeLookup spanSizeLookup;

    /**
     * Set by scrollToPosition so that the next layout puts firstVisibleRow at the top instead of
     * keeping the current first child's offset.
     */
    public boolean pendingScrollToPosition;
    /**
     * Scratch rectangle refilled for each child by calculateItemDecorationsForChild, so it must be
     * read before the next child is measured.
     */
    public final Rect decorInsets = new Rect();

    /**
     * Uses three columns, so the 3x1 span given to view types 1 and 2 fills a whole row.
     */
    public SpannedGridLayoutManager(SpanSizeLookup spanSizeLookup) {
        super();
        this.spanSizeLookup = spanSizeLookup;
        this.spanCount = 3;
        this.aspectRatio = 1.0f;
        setAutoMeasureEnabled(true);
    }

    @Keep
    public SpannedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpannedGridLayoutManager, defStyleAttr, defStyleRes);
        spanCount = a.getInt(2, 1);
        String aspectRatioStr = a.getString(1);
        boolean isInvalid = false;
        if (aspectRatioStr != null) {
            int colonIndex = aspectRatioStr.indexOf(':');
            if (colonIndex >= 0 && colonIndex < aspectRatioStr.length() - 1) {
                String w = aspectRatioStr.substring(0, colonIndex);
                String h = aspectRatioStr.substring(colonIndex + 1);
                if (w.length() > 0 && h.length() > 0) {
                    try {
                        float width = Float.parseFloat(w);
                        float height = Float.parseFloat(h);
                        if (width > 0.0f && height > 0.0f) {
                            aspectRatio = Math.abs(width / height);
                        } else {
                            isInvalid = true;
                        }
                    } catch (NumberFormatException e) {
                        isInvalid = true;
                    }
                } else {
                    isInvalid = true;
                }
            } else {
                isInvalid = true;
            }
        } else {
            isInvalid = true;
        }
        if (isInvalid) throw new IllegalArgumentException("Could not parse aspect ratio: '" + aspectRatioStr + "'");
        a.getInt(0, 1);
        a.recycle();
        setAutoMeasureEnabled(true);
    }

    /**
     * Every child gets SpannedLayoutParams so fillRange can cast them and store spans;
     * checkLayoutParams rejects other types, which makes RecyclerView convert them through
     * generateLayoutParams.
     */
    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new SpannedLayoutParams();
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new SpannedLayoutParams(context, attrs);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new SpannedLayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new SpannedLayoutParams(lp);
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof SpannedLayoutParams;
    }

    /**
     * Positions from the old adapter do not apply to the new one, so all views and cached
     * placement are dropped; spanCount, aspectRatio and totalRowCount are left as they are.
     */
    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        cellSpans = null;
        rowStarts = null;
        firstVisiblePosition = 0;
        firstVisibleRow = 0;
        lastVisiblePosition = 0;
        lastVisibleRow = 0;
        cellHeight = 0;
        pendingScrollToPosition = false;
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0)
            return 0;
        // Rows above the first visible one plus the part of the first child scrolled off the top:
        // paddingTop 0, firstVisibleRow 2, cellHeight 360 and first child top -50 give 770.
        return getPaddingTop() + (firstVisibleRow * cellHeight) - getDecoratedTop(getChildAt(0));
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {
        if (rowStarts == null) return 0;
        // Treats every row as cellHeight tall; returns 0 before the first layout has built
        // rowStarts.
        return getPaddingTop() + getRowCount() * cellHeight + getPaddingBottom();
    }

    /**
     * Each call attaches at most one row and recycles at most one row, and may consume less than
     * dy at the top or bottom edge; the returned value tells RecyclerView how far the content
     * actually moved.
     */
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) return 0;

        int firstChildOffset = getDecoratedTop(getChildAt(0));
        if (dy < 0) { // going up
            if (firstVisibleRow == 0) {
                // At row 0 the scroll stops when the first child reaches the top padding:
                // paddingTop 0, first child top -100 and dy -300 give dy -100.
                int topDiff = -(getPaddingTop() - firstChildOffset);
                dy = Math.max(dy, topDiff);
            }
            // Once the first child's top would reach 0 or below, the row above is attached; the
            // offset passed is the y of row 0, so row*cellHeight inside fillRange puts it right
            // above the current first row.
            if (firstChildOffset - dy >= 0) {
                int newRow = firstVisibleRow - 1;
                if (newRow >= 0) {
                    fillRange(newRow, firstChildOffset - firstVisibleRow * cellHeight, recycler, state);
                }
            }

            // The bottom row is recycled once its starting item's top would move below the view.
            int lastChildPosition = getRowStartIndex(lastVisibleRow);
            View lastChild = getChildAt(lastChildPosition - firstVisiblePosition);
            if (getDecoratedTop(lastChild) - dy > getHeight()) {
                removeRow(lastVisibleRow, recycler, state);
            }
        } else { // going down
            int bottomOffset = getDecoratedBottom(getChildAt(getChildCount() - 1));
            // With the last item attached, the bottom is clamped to the bottom padding: height
            // 1000, last bottom 1100, paddingBottom 0 and dy 300 give dy 100.
            if (lastVisiblePosition == getItemCount() - 1) {
                final int maxScrollY = getHeight() - bottomOffset;
                final int bottomDiff = Math.max(-maxScrollY + getPaddingBottom(), 0);
                dy = Math.min(dy, bottomDiff);
            }
            // The next row is attached when the last child's bottom would rise above the bottom
            // edge; nothing is added past the last row.
            if (bottomOffset - dy < getHeight()) {
                int newRow = lastVisibleRow;
                if (newRow >= 0) {
                    newRow += 1;
                    if (newRow < getRowCount()) {
                        fillRange(newRow, firstChildOffset - firstVisibleRow * cellHeight, recycler, state);
                    }
                }
            }

            // The first row is recycled once its last item's bottom would leave the top edge.
            View firstChild = getChildAt(getRowEndIndex(firstVisibleRow, state) - firstVisiblePosition);
            if (getDecoratedBottom(firstChild) - dy < 0) {
                removeRow(firstVisibleRow, recycler, state);
            }
        }
        // Attaching and recycling above work with the positions from before the scroll, so the
        // children are shifted only afterwards.
        offsetChildrenVertical(-dy);
        return dy;
    }

    @Override
    public final void scrollToPosition(int position) {
        // Positions past the end are clamped to the last item; the views are rebuilt by the
        // requested layout, which sees pendingScrollToPosition.
        firstVisibleRow = getRowOf(position >= getItemCount() ? getItemCount() - 1 : position);
        updateVisibleRange();
        pendingScrollToPosition = true;
        removeAllViews();
        requestLayout();
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller;
        scroller = new GridSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position >= getItemCount()
                ? getItemCount() - 1 : position);
        startSmoothScroll(scroller);
    }

    /**
     * Relies on the contiguous child order; a position outside the attached range returns null.
     */
    @Override
    public final View findViewByPosition(int position) {
        if (position < firstVisiblePosition || position > lastVisiblePosition)
            return null;
        return getChildAt(position - firstVisiblePosition);
    }

    /**
     * Skips rows that share the same start position. With rowStarts [0, 0, 3], row 0 gives row 2.
     */
    public final int getNextRowStart(int row) {
        int nextStart = getRowStartIndex(row);
        do {
            row += 1;
        } while (row < getRowCount() && getRowStartIndex(row) == nextStart);
        return row;
    }

    public final int getRowStartIndex(int row) {
        return (int) this.rowStarts.get(row);
    }

    public final int getRowEndIndex(int row, RecyclerView.State state) {
        // Last position belonging to the row: the position before the next distinct row start, or
        // the last item when no later row exists. With rowStarts [0, 0, 3], row 0 ends at position
        // 2.
        return (getNextRowStart(row) != getRowCount() ? getRowStartIndex(getNextRowStart(row)) : state.getItemCount()) - 1;
    }

    /**
     * Returns -1 for a position not placed by the last layout.
     */
    public final int getRowOf(int position) {
        if (position < cellSpans.size()) {
            return cellSpans.get(position).row;
        } else {
            return -1;
        }
    }

    /**
     * Bottom row covered by the item: an item at row 0 spanning 2 rows gives 1, and an unplaced
     * position gives -1.
     */
    public final int getLastRowOf(int position) {
        if (position < cellSpans.size()) {
            CellSpan cellSpan = cellSpans.get(position);
            return cellSpan.row + cellSpan.rowSpan - 1;
        } else {
            return -1;
        }
    }

    public final int getRowCount() {
        return rowStarts.size();
    }

    /**
     * Appends only when fewer than row+1 entries exist, so a row already recorded keeps its first
     * start position.
     */
    public final void addRowStart(int row, int position) {
        if (getRowCount() < row + 1)
            rowStarts.add(position);
    }

    /**
     * Shrinks an AT_MOST or EXACTLY spec by both sides' margins and insets, for example EXACTLY
     * 360 with 8 and 8 becomes EXACTLY 344; an UNSPECIFIED spec, or zero on both sides, is
     * returned unchanged.
     */
    public final int getChildMeasureSpec(int parentSize, int padding, int margin) {
        if (padding == 0 && margin == 0)
            return parentSize;

        final int specMode = View.MeasureSpec.getMode(parentSize);
        if (specMode == View.MeasureSpec.AT_MOST || specMode == View.MeasureSpec.EXACTLY)
            return View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(parentSize) - padding - margin, specMode);
        return parentSize;
    }

    /**
     * Views are removed from the last position back to the first, so each child index, position
     * minus firstVisiblePosition, still points at the right view while earlier views are present.
     */
    public final void removeRow(int rowIndex, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int removeStart = getRowStartIndex(rowIndex);
        final int removeEnd = getRowEndIndex(rowIndex, state);
        for (int i = removeEnd; i >= removeStart; i--) {
            removeAndRecycleViewAt(i - firstVisiblePosition, recycler);
        }
        if (rowIndex == firstVisibleRow) {
            firstVisiblePosition = removeEnd + 1;
            firstVisibleRow = getRowOf(firstVisiblePosition);
        }
        if (rowIndex == lastVisibleRow) {
            lastVisiblePosition = removeStart - 1;
            lastVisibleRow = getLastRowOf(lastVisiblePosition);
        }
    }

    /**
     * Attaches, measures and lays out every item from the row's start to its end position and
     * returns the pixel height of the rows they cover. With items at rows 0 (span 2) and 1 (span
     * 1) and cellHeight 360, that is 2 rows, or 720.
     */
    public final int fillRange(int row, int offsetY, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int startIndex = getRowStartIndex(row);
        int endIndex = getRowEndIndex(row, state);
        // A row above the visible range is inserted from child index 0 upward, keeping children in
        // position order.
        boolean addToStart = row < firstVisibleRow;
        int i = addToStart ? 0 : getChildCount();

        boolean invalidateAfter = false;
        int position = startIndex;
        while (position <= endIndex) {
            View child = recycler.getViewForPosition(position);
            SpannedLayoutParams params = (SpannedLayoutParams) child.getLayoutParams();
            invalidateAfter |= params.isItemRemoved();
            CellSpan cellSpan = cellSpans.get(position);
            addView(child, i);

            // The width comes from the column edges the item spans, and the height is cellHeight
            // times its row span.
            int widthSpec = getChildMeasureSpec(columnOffsets[cellSpan.column + cellSpan.columnSpan] -
                    columnOffsets[cellSpan.column], View.MeasureSpec.EXACTLY, 0, params.width, false);
            int heightSpec = getChildMeasureSpec(cellHeight * cellSpan.rowSpan, View.MeasureSpec.EXACTLY,
                    0, params.height, true);
            // Margins and decoration insets are then subtracted so that the decorated view fills
            // exactly its cells.
            calculateItemDecorationsForChild(child, this.decorInsets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            widthSpec = getChildMeasureSpec(widthSpec, lp.leftMargin + decorInsets.left, lp.rightMargin + this.decorInsets.right);
            heightSpec = getChildMeasureSpec(heightSpec, lp.topMargin + decorInsets.top, lp.bottomMargin + this.decorInsets.bottom);
            child.measure(widthSpec, heightSpec);
            int left = columnOffsets[cellSpan.column] + params.leftMargin;
            // offsetY is the y of row 0, so each row's top is its index times cellHeight added to
            // that.
            int top = cellSpan.row * cellHeight + offsetY + params.topMargin;
            int right = left + getDecoratedMeasuredWidth(child);
            int bottom = top + getDecoratedMeasuredHeight(child);
            Rect itemDecorInsets = this.decorInsets;
            child.layout(left + itemDecorInsets.left, top + itemDecorInsets.top, right - itemDecorInsets.right, bottom - itemDecorInsets.bottom);
            // The spans are stored on the view so onLayoutChildren can reuse them if this item is
            // removed in a later pre-layout.
            params.columnSpan = cellSpan.columnSpan;
            params.rowSpan = cellSpan.rowSpan;
            position += 1;
            i += 1;
        }
        // The visible range only widens here; removeRow is what narrows it.
        if (startIndex < firstVisiblePosition) {
            firstVisiblePosition = startIndex;
            firstVisibleRow = getRowOf(startIndex);
        }
        if (endIndex > lastVisiblePosition) {
            lastVisiblePosition = endIndex;
            lastVisibleRow = getLastRowOf(endIndex);
        }
        // When a child is flagged as removed, the row is reported as taking no space, so the
        // layout loop does not count it against the remaining height.
        if (invalidateAfter) {
            return 0;
        }
        final CellSpan last = cellSpans.get(endIndex);
        final CellSpan first = cellSpans.get(startIndex);
        final int row_span = last.row + last.rowSpan - first.row;
        return row_span * cellHeight;
    }

    public final void updateVisibleRange() {
        // Rows that fit on screen plus one: height 1000 and cellHeight 360 give 4. With
        // totalRowCount 10, firstVisibleRow is capped at the row of the item that starts row 6, so
        // the grid cannot scroll past its end; the range then shrinks to one position for
        // fillRange to grow.
        int totalVisibleRows = (int) Math.ceil(getHeight() / (float) cellHeight) + 1;
        int lastPossibleFirstRow = totalRowCount < totalVisibleRows ? 0 : getRowOf(getRowStartIndex(totalRowCount - totalVisibleRows));
        if (firstVisibleRow > lastPossibleFirstRow)
            firstVisibleRow = lastPossibleFirstRow;
        firstVisiblePosition = getRowStartIndex(firstVisibleRow);
        lastVisibleRow = firstVisibleRow;
        lastVisiblePosition = firstVisiblePosition;
    }

    /**
     * Rebuilds the whole placement on every call, then attaches rows from firstVisibleRow down
     * using an anchor chosen from the pending scroll, the current first child, or the top padding.
     */
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int effectiveWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Width 1080 with no padding, three columns and ratio 1 gives cells 360 wide and 360 high;
        // a ratio of 4:3 gives 270 high.
        int cellWidth = (int) Math.floor(effectiveWidth / spanCount);
        cellHeight = (int) Math.floor(cellWidth * (1 / aspectRatio));

        columnOffsets = new int[spanCount + 1];
        final int totalSpace = getWidth() - getPaddingLeft() - getPaddingRight();
        int columnWidth = totalSpace / spanCount;
        int spaceRemainder = totalSpace % spanCount;
        final int startOffset = getPaddingLeft();
        columnOffsets[0] = startOffset;
        // the remainder of the width is spread over the columns one pixel at a time
        int currentOffset = startOffset;
        int totalOffset = 0;
        // Each column adds the remainder, and a column grows by one pixel when the total catches
        // up. For 1000 pixels and three columns the widths are 333, 333 and 334, so the edges end
        // exactly at the right padding.
        for (int column = 1; column <= spanCount; column ++) {
            totalOffset += spaceRemainder;
            int width;
            if (totalOffset > 0 && spanCount - totalOffset < spaceRemainder) {
                width = columnWidth + 1;
                totalOffset -= spanCount;
            } else {
                width = columnWidth;
            }
            currentOffset += width;
            columnOffsets[column] = currentOffset;
        }

        final int itemCount = state.getItemCount();
        cellSpans = new SparseArray<>(itemCount);
        rowStarts = new ArrayList<>();
        addRowStart(0, 0);

        // For each column, the first row not yet covered by an item; an item can take column c of
        // the current row only while heightPerColumn[c] is not above row.
        final int[] heightPerColumn = new int[spanCount];
        int row = 0;
        int column = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanSize spanSize;
            // -1 marks an item removed in this pre-layout; its span is read back from the view's
            // stored SpannedLayoutParams, or treated as 1x1 when no such view is attached.
            final int adapterPosition = recycler.convertPreLayoutPositionToPostLayout(position);
            if (adapterPosition == -1) {
                spanSize = SpanSize.DEFAULT;
                for (int i = 0; i < getChildCount(); i++) {
                    final View child = getChildAt(i);
                    if (position == getPosition(child)) {
                        final SpannedLayoutParams lp = (SpannedLayoutParams) child.getLayoutParams();
                        spanSize = new SpanSize(lp.columnSpan, lp.rowSpan);
                        break;

                    }
                }
            } else {
                // span size depends on the adapter's item view type
                DiffAdapter adapter = (DiffAdapter) ((SpanSizeProvider) spanSizeLookup).adapter;
                // The lookup must be a SpanSizeProvider whose adapter is a DiffAdapter, or these
                // casts throw ClassCastException.
                int itemViewType = adapter.getItemViewType(adapterPosition);
                if (itemViewType == 1 || itemViewType == 2) {
                    spanSize = new SpanSize(3, 1);
                } else if (itemViewType == 10) {
                    spanSize = new SpanSize(2, 2);
                } else {
                    spanSize = new SpanSize(1, 1);
                }
            }
            // will this item fit within current row?
            if (spanSize.columnSpan > spanCount)
                spanSize.columnSpan = spanCount;
            if (column + spanSize.columnSpan > spanCount) {
                //nope, so start a new row
                row += 1;
                addRowStart(row, position);
                column = 0;
            }
            // find position to place this item
            while (heightPerColumn[column] > row) {
                column += 1;
                if (column + spanSize.columnSpan > spanCount) {
                    //jump into new row
                    row += 1;
                    addRowStart(row, position);
                    column = 0;
                }
            }
            // layout item
            cellSpans.put(position, new CellSpan(row, spanSize.rowSpan, column, spanSize.columnSpan));
            // update heightPerColumn for each column this item takes, until fast-forwarding
            // to the next row.
            for (int i = 0; i < spanSize.columnSpan; i++) {
                heightPerColumn[column + i] = row + spanSize.rowSpan;
            }
            // add a row start for each spanned row
            if (spanSize.rowSpan > 1) {
                // The rows under a tall item repeat its row's start position. A 2x2 item at
                // position 0 in row 0 makes row 1 start at 0, so rowStarts becomes [0, 0].
                final int startIndex = getRowStartIndex(row);
                for (int i = 1; i < spanSize.rowSpan; i++) {
                    addRowStart(row + i, startIndex);
                }
            }
            // fast forward to next row
            column += spanSize.columnSpan;
        }
        // The occupied row count is the largest bottom over all columns.
        totalRowCount = heightPerColumn[0];
        for (int i = 1; i < spanCount; i++) {
            if (heightPerColumn[i] > totalRowCount)
                totalRowCount = heightPerColumn[i];
        }

        // With no items, every view is scrapped and the range is reset to row 0 before returning.
        if (state.getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            firstVisibleRow = 0;
            updateVisibleRange();
            return;
        }

        int anchorScrollY;
        int anchorScrollFromBottomY;
        int childHeight = 0;
        if (pendingScrollToPosition) {
            // After scrollToPosition the target row is placed at y 0 by moving row 0 up by its
            // height.
            anchorScrollY = -(firstVisibleRow * cellHeight);
            anchorScrollFromBottomY = 0;
            pendingScrollToPosition = false;
        } else {
            if (getChildCount() == 0) {
                anchorScrollY = getPaddingTop();
                anchorScrollFromBottomY = 0;
            } else {
                // The first child's current top is kept, so a relayout does not jump;
                // remainingSpace is counted from that top.
                final int anchorOffset = getDecoratedTop(getChildAt(0));
                anchorScrollY = anchorOffset - firstVisibleRow * cellHeight;
                anchorScrollFromBottomY = anchorOffset;
                updateVisibleRange();
            }
        }

        // Views are scrapped only after the anchor has been read from the first child, so
        // fillRange can reuse them from the recycler.
        detachAndScrapAttachedViews(recycler);
        int startRow = firstVisibleRow;
        int remainingSpace = getHeight() - anchorScrollFromBottomY;
        final int lastItemPosition = state.getItemCount() - 1;
        // a single item is laid out once even without remaining space
        boolean shouldPopulate = lastVisiblePosition == 0 && lastItemPosition == 0;
        // Rows are added until the height is used up or the last item is attached, each step
        // jumping to the next distinct row start.
        while (shouldPopulate || (remainingSpace > 0 && lastVisiblePosition < lastItemPosition)) {
            childHeight = fillRange(startRow, anchorScrollY, recycler, state);
            remainingSpace -= childHeight;
            startRow = getNextRowStart(startRow);
            shouldPopulate = false;
        }

    }

    /**
     * Cell placement of one item: the top-left row and column plus how many rows and columns it
     * covers.
     */
    public static final class CellSpan {
        public final int row;
        public final int rowSpan;
        public final int column;
        public final int columnSpan;

        public CellSpan(int row, int rowSpan, int column, int columnSpan) {
            this.row = row;
            this.rowSpan = rowSpan;
            this.column = column;
            this.columnSpan = columnSpan;
        }
    }

    /**
     * Holds the spans fillRange last gave this view; onLayoutChildren reads them back for items
     * removed in pre-layout.
     */
    public static final class SpannedLayoutParams extends RecyclerView.LayoutParams {
        public int columnSpan;
        public int rowSpan;

        public SpannedLayoutParams() {
            // -2 is WRAP_CONTENT for both width and height.
            super(-2, -2);
        }

        public SpannedLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public SpannedLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public SpannedLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    /**
     * onLayoutChildren casts this lookup to SpanSizeProvider to reach its adapter.
     */
    public interface SpanSizeLookup {
    }

    /**
     * columnSpan is mutable because onLayoutChildren clamps it to spanCount; DEFAULT is one shared
     * 1x1 instance.
     */
    public static final class SpanSize {

        public static final SpanSize DEFAULT = new SpanSize(1, 1);
        public int columnSpan;
        public int rowSpan;

        public SpanSize(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }
}
