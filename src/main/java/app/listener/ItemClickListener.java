package app.listener;

/**
 * Receives the id of the clicked view and the adapter position of its row.
 */
public interface ItemClickListener {
    void onItemClick(int viewId, int position);
}
