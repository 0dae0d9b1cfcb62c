package app.order;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.ProfileFetchers;
import app.imaging.util.ResultMapper;
import app.model.OrderModel;
import app.model.bookmark.PagingDataSource;
import app.model2.Order;
import retrofit2.Call;

/**
 * Loads the user's orders for ShopViewModel once the session is restored. Mode 0 starts over from
 * the first page and clears the list; any other mode fetches the page after owner.lastId and
 * owner.cursor.
 */
public final class ShopLoader implements ActionListener {
    public final ShopViewModel owner;
    public final int mode;

    public ShopLoader(ShopViewModel owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAction(User session) {
        if (mode == 0) {
            owner.lastId = 0L;
            owner.cursor = null;
            owner.clearItems();
            owner.showLoading();
        }
        ProfileFetchers repository = owner.repository;
        Long lastId = owner.lastId;
        String cursor = owner.cursor;
        PagingDataSource<List<Order>, List<OrderModel>> pending = repository.itemsLoader;
        // A page still on its way is cancelled, so it cannot land after the newer one.
        if (pending != null) {
            pending.cancel();
        }
        Call call = App.api.getOrders(session.accessToken, lastId, cursor);
        call.enqueue(repository.itemsLoader = new PagingDataSource<>(session.refreshToken, call, owner.loadCallback, ResultMapper.mapperTwentySix, token -> App.api.getOrders(token, lastId, cursor)));
    }
}
