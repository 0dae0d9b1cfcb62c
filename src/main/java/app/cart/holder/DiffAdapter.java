package app.cart.holder;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.diff.ListDiffCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows are drawn by ItemRenderers chosen per item view type. submitList computes a
 * Myers diff between the current and new lists and dispatches only the changed positions.
 */
public final class DiffAdapter<T extends ItemSource> extends RecyclerView.e_2 {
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

    public final void registerRenderer(ItemRenderer renderer) {
        int viewType = renderer.getViewType();
        // The first renderer registered for a view type wins. Later ones with the same type are
        // ignored.
        if (renderers.get(viewType) == null) {
            renderers.append(viewType, renderer);
        }
    }

    public final void submitList(List<T> newItems) {
        // oldList is the adapter's own list, not a copy, so the list must stay untouched until
        // dispatch has finished.
        diffCallback.oldList = items;
        diffCallback.newList = newItems;
        int oldSize = items.size();
        int newSize = diffCallback.newList.size();

        // Myers diff: split each range around its middle snake until no range is left
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        stack.add(new androidx.recyclerview.widget.p.f(oldSize, newSize));
        // The arrays hold one slot per diagonal k from -D-1 to D+1, shifted by center. For old 3
        // and new 4: max = 8/2*2+1 = 9, center = 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int center = max / 2;
        int[] backward = new int[max];
        ArrayList rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            androidx.recyclerview.widget.p.f range = (androidx.recyclerview.widget.p.f) stack.remove(stack.size() - 1);
            int oldEnd = range.b;
            int oldStart = range.a;
            int oldRangeSize = oldEnd - oldStart;
            androidx.recyclerview.widget.p.g_2 snake;
            search: {
                if (oldRangeSize >= 1) {
                    int newRangeSize = range.d - range.c;
                    if (newRangeSize >= 1) {
                        int maxD = (newRangeSize + oldRangeSize + 1) / 2;
                        // Seeding slot k=1 makes the d=0 step start at the range's first old index
                        // (forward) and last old index (backward).
                        forward[1 + center] = oldStart;
                        backward[1 + center] = oldEnd;
                        for (int d = 0; d < maxD; d++) {
                            // Standard Myers rule: with an odd size difference the paths can only
                            // meet during the forward pass, and with an even one only during the
                            // backward pass.
                            boolean checkBackward = Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1;
                            int delta = range.b - range.a - (range.d - range.c);
                            snake = null;
                            // forward pass
                            for (int k = -d; k <= d; k += 2) {
                                int startX;
                                int x;
                                // Take the neighbour diagonal that has reached further. At the
                                // edges k=-d and k=d there is only one neighbour.
                                if (k != -d && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                    startX = forward[k - 1 + center];
                                    x = startX + 1;
                                } else {
                                    startX = forward[k + 1 + center];
                                    x = startX;
                                }
                                // Diagonal k satisfies (x - oldStart) - (y - newStart) = k, so y
                                // follows from x.
                                int y = x - range.a + range.c - k;
                                // When x did not advance, the step was vertical, so the start
                                // point is one row higher. At d=0 no step was taken.
                                int startY = d != 0 && x == startX ? y - 1 : y;
                                while (x < range.b && y < range.d && diffCallback.a(x, y)) {
                                    x++;
                                    y++;
                                }
                                forward[k + center] = x;
                                if (checkBackward) {
                                    int backwardK = delta - k;
                                    // The backward pass has only run up to d-1 here, so only
                                    // diagonals within that band hold valid values.
                                    if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                        snake = new androidx.recyclerview.widget.p.g_2();
                                        snake.a = startX;
                                        snake.b = startY;
                                        snake.c = x;
                                        snake.d = y;
                                        snake.e = false;
                                        break;
                                    }
                                }
                            }
                            if (snake != null) {
                                break search;
                            }
                            boolean checkForward = delta % 2 == 0;
                            // backward pass
                            for (int k = -d; k <= d; k += 2) {
                                int startX;
                                int x;
                                if (k != -d && (k == d || backward[k + 1 + center] >= backward[k - 1 + center])) {
                                    startX = backward[k - 1 + center];
                                    x = startX - 1;
                                } else {
                                    startX = backward[k + 1 + center];
                                    x = startX;
                                }
                                // This is the same diagonal relation, measured from the range's
                                // end corner.
                                int y = range.d - (range.b - x - k);
                                int startY = d != 0 && x == startX ? y + 1 : y;
                                while (x > range.a && y > range.c && diffCallback.a(x - 1, y - 1)) {
                                    x--;
                                    y--;
                                }
                                backward[k + center] = x;
                                if (checkForward) {
                                    int forwardK = delta - k;
                                    // The forward pass for this d has already run, so the full
                                    // band -d..d is valid.
                                    if (forwardK >= -d && forwardK <= d && forward[forwardK + center] >= x) {
                                        snake = new androidx.recyclerview.widget.p.g_2();
                                        snake.a = x;
                                        snake.b = y;
                                        snake.c = startX;
                                        snake.d = startY;
                                        snake.e = true;
                                        break;
                                    }
                                }
                            }
                            if (snake != null) {
                                break search;
                            }
                        }
                    }
                }
                // This is reached when either side of the range is empty. Such a range yields no
                // diagonal and is only recycled.
                snake = null;
            }
            if (snake != null) {
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yDiff = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xDiff = endX - startX;
                    androidx.recyclerview.widget.p.c_2 diagonal;
                    // Unequal x and y spans mean the snake starts or ends with one insert or
                    // delete. Only the matching run is a diagonal.
                    if (yDiff != xDiff) {
                        if (snake.e) {
                            diagonal = new androidx.recyclerview.widget.p.c_2(startX, startY, snake.a());
                        } else {
                            // A forward snake has its single edit step at the start, so the
                            // diagonal begins one past it. A backward snake has it at the end.
                            if (yDiff > xDiff) {
                                startY++;
                            } else {
                                startX++;
                            }
                            diagonal = new androidx.recyclerview.widget.p.c_2(startX, startY, snake.a());
                        }
                    } else {
                        diagonal = new androidx.recyclerview.widget.p.c_2(startX, startY, xDiff);
                    }
                    diagonals.add(diagonal);
                }
                // The range is split around the snake: the left part runs from the range start to
                // the snake start, and the range object is reused for the part after the snake.
                androidx.recyclerview.widget.p.f left;
                if (rangePool.isEmpty()) {
                    left = new androidx.recyclerview.widget.p.f();
                } else {
                    left = (androidx.recyclerview.widget.p.f) rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                stack.add(left);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                stack.add(range);
            } else {
                // Finished ranges are pooled and reused as left halves.
                rangePool.add(range);
            }
        }
        // Diagonals are found in stack order, not list order, so they must be sorted before
        // dispatch.
        Collections.sort(diagonals, androidx.recyclerview.widget.p.a);
        androidx.recyclerview.widget.p.d_2 result = new androidx.recyclerview.widget.p.d_2(diffCallback, diagonals, forward, backward);

        androidx.recyclerview.widget.b_2 adapterCallback = new androidx.recyclerview.widget.b_2(this);
        androidx.recyclerview.widget.c_2 batch;
        if ((Object) adapterCallback instanceof androidx.recyclerview.widget.c_2) {
            batch = (androidx.recyclerview.widget.c_2) (Object) adapterCallback;
        } else {
            batch = new androidx.recyclerview.widget.c_2(adapterCallback);
        }

        // current list size
        int currentListSize = result.e;
        ArrayDeque<androidx.recyclerview.widget.p.e_2> deletionPool = new ArrayDeque<>();

        // ends of the ranges not yet dispatched
        int postponedUpdateDiffPos = result.e;
        int restoreIndex = result.f;

        // Walk from the list end towards the start. Each change then touches positions at or after
        // the cursor, and earlier indices stay valid.
        for (int i = diagonals.size() - 1; i >= 0; i--) {
            androidx.recyclerview.widget.p.c_2 diagonal = result.a.get(i);
            int snakeX = diagonal.a;
            int snakeY = diagonal.b;
            final int endX = snakeX + diagonal.c;
            final int endY = snakeY + diagonal.c;

            // old list items after this diagonal: removed or moved
            while (postponedUpdateDiffPos > endX) {
                postponedUpdateDiffPos--;
                int status = result.b[postponedUpdateDiffPos];
                // 0xc: the item was moved
                if ((status & 0xc) != 0) {
                    int listIndexToMatch = status >> 4;
                    androidx.recyclerview.widget.p.e_2 update = androidx.recyclerview.widget.p.d_2.a(deletionPool, listIndexToMatch, false);
                    if (update != null) {
                        // the matching addition was already seen
                        final int updateNewPos = currentListSize - update.b - 1;
                        batch.b(postponedUpdateDiffPos, updateNewPos);
                        // 4: moved and changed
                        if ((status & 4) != 0) {
                            batch.d(updateNewPos, 1, result.d.b(postponedUpdateDiffPos, listIndexToMatch));
                        }
                    } else {
                        // first time we are seeing this, we'll see a matching addition
                        deletionPool.add(new androidx.recyclerview.widget.p.e_2(postponedUpdateDiffPos,
                                currentListSize - postponedUpdateDiffPos - 1,
                                true));
                    }
                } else {
                    // simple removal
                    batch.a(postponedUpdateDiffPos, 1);
                    // currentListSize tracks the list as the receiver sees it during dispatch.
                    currentListSize--;
                }
            }
            // new list items after this diagonal: added or moved
            while (restoreIndex > endY) {
                restoreIndex--;
                int status = result.c[restoreIndex];
                if ((status & 0xc) != 0) {
                    int listIndexToMatch = status >> 4;
                    androidx.recyclerview.widget.p.e_2 update = androidx.recyclerview.widget.p.d_2.a(deletionPool, listIndexToMatch, true);
                    if (update == null) {
                        // first time we are seeing this, we'll see a matching removal
                        deletionPool.add(new androidx.recyclerview.widget.p.e_2(restoreIndex,
                                currentListSize - postponedUpdateDiffPos,
                                false));
                    } else {
                        // this is the remove, match the addition
                        final int updateNewPos = currentListSize - update.b - 1;
                        batch.b(updateNewPos, postponedUpdateDiffPos);
                        if ((status & 4) != 0) {
                            batch.d(postponedUpdateDiffPos, 1,
                                    result.d.b(listIndexToMatch, restoreIndex));
                        }
                    }
                } else {
                    batch.c(postponedUpdateDiffPos, 1);
                    currentListSize++;
                }
            }
            int snakeX1 = diagonal.a;
            int snakeY1 = diagonal.b;
            // Items on a diagonal are matched in place. Only those flagged as changed get an
            // update.
            for (int j = 0; j < diagonal.c; j++) {
                // 2: changed in place
                if ((result.b[snakeX1] & 0xf) == 2) {
                    batch.d(snakeX1, 1, result.d.b(snakeX1, snakeY1));
                }
                snakeX1++;
                snakeY1++;
            }
            // snap back for the next diagonal
            postponedUpdateDiffPos = diagonal.a;
            restoreIndex = diagonal.b;
        }

        batch.e();
        // Swap contents only now. Clearing earlier would also clear diffCallback.oldList, which
        // still feeds comparisons and payloads.
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // getCount serves as the view type and must equal the matching renderer's getViewType.
        return ((ItemSource) items.get(position)).getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.a0_2 holder, int position) {
        // An empty payload list forces a full bind.
        onBindViewHolder(holder, position, new ArrayList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.a0_2 holder, int position, List payloads) {
        ItemSource item = (ItemSource) items.get(position);

        ItemRenderer renderer = renderers.get(item.getCount());
        Bundle partialChanges = new Bundle();

        if (!payloads.isEmpty()) {
            // Only the first payload is used, and it must be a Bundle or the cast throws.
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
    public final RecyclerView.a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRenderer renderer = renderers.get(viewType);
        RecyclerView.a0_2 holder;
        if (renderer != null) {
            // Uses the same fallback order as binding, so creation and binding pick the same
            // renderer.
            holder = renderer.createViewHolder(parent);
        } else if (renderers.get(0) != null) {
            holder = renderers.get(0).createViewHolder(parent);
        } else {
            throw new RuntimeException("ViewRender not fount");
        }

        return holder;
    }
}
