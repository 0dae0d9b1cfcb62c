package listener;

/**
 * Told where a nested horizontal list of row rowPosition has scrolled to, so the feed can load that
 * section's next page.
 */
public interface RefreshListener {
    void checkLoadMore(int rowPosition, int visibleItemCount, int totalItemCount, int firstVisibleItemPosition);
}
