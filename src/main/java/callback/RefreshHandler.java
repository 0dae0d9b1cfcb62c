package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh listener that a binding puts on its SwipeRefreshLayout; forwards to the binding. */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;

    public RefreshHandler(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }

    public interface Listener {
        void onRefresh();
    }
}
