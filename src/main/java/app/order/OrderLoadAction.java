/*
 * Turns a restored session into a getCarts request for OrderListViewModel. Before storing the new
 * source in repository.draftsLoader, it cancels the previous one held there. The reply reaches
 * owner.loadCallback through a PagingDataSource that maps it with ResultMapper.CARTS.
 */
package app.order;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.ProfileFetchers;
import app.model2.Cart;
import app.imaging.util.ResultMapper;
import app.model.CartModel;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import retrofit2.Call;

/**
 * Loads carts for a session. Mode 0 fetches the next page after owner.lastId and owner.cursor.
 * Any other mode restarts from lastId 0 with no cursor and clears the list.
 */
public final class OrderLoadAction implements ActionListener {
    public final OrderListViewModel owner;
    public final int mode;

    public OrderLoadAction(OrderListViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAction(User session) {
        switch (mode) {
            case 0: {
                // The loading row is added before the request goes out.
                owner.markLoading();
                ProfileFetchers repository = owner.repository;
                String accessToken = session.accessToken;
                String refreshToken = session.refreshToken;
                // The keys are copied into locals, so the rebuilding lambda asks for the same page
                // even if the owner's keys change first.
                Long lastId = owner.lastId;
                String cursor = owner.cursor;
                ResultCallback callback = owner.loadCallback;
                PagingDataSource<List<Cart>, List<CartModel>> pending = repository.draftsLoader;
                if (pending != null) {
                    pending.cancel();
                }
                Call call = App.api.getCarts(accessToken, lastId, cursor);
                // The source receives the refresh token and a lambda that rebuilds the same
                // request for a new access token.
                call.enqueue(repository.draftsLoader = new PagingDataSource<>(refreshToken, call, callback, ResultMapper.CARTS, token -> App.api.getCarts(token, lastId, cursor)));
                break;
            }
            default: {
                // The keys are reset first, so the next mode 0 call continues from this fresh
                // first page.
                Long lastId = 0L;
                owner.lastId = lastId;
                owner.cursor = null;
                ProfileFetchers repository = owner.repository;
                String accessToken = session.accessToken;
                String refreshToken = session.refreshToken;
                ResultCallback callback = owner.loadCallback;
                PagingDataSource<List<Cart>, List<CartModel>> pending = repository.draftsLoader;
                if (pending != null) {
                    pending.cancel();
                }
                // The paging flags and the shown rows are cleared before the new request starts.
                owner.resetLoadState();
                owner.clearItems();
                Call call = App.api.getCarts(accessToken, lastId, null);
                call.enqueue(repository.draftsLoader = new PagingDataSource<>(refreshToken, call, callback, ResultMapper.CARTS, token -> App.api.getCarts(token, lastId, null)));
                break;
            }
        }
    }

}
