package app.listener;

/**
 * A row that holds a nested list: clicks on the row itself, and clicks on an item of the nested
 * list with the row's position and the item's position in it.
 */
public interface CartActionListener {
    void onItemClick(int viewId, int position);

    void onNestedItemClick(int viewId, int position, int childPosition);
}
