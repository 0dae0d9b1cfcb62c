/*
 * Routes callbacks from list adapters, session requests and the socket layer to a target chosen by
 * an integer kind fixed at construction. Each instance stores a target and an argument whose types
 * depend on that kind, and every method casts them before calling the matching listener, view
 * model or socket. The two onItemClick methods turn a click into the clicked holder's current
 * adapter position, onAction runs work that needs the signed-in user, and onConnected sends a
 * message on a ready socket. Objects that do not match the kind fail at the cast only when the
 * callback fires.
 */
package app.socket;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.List;

import app.account2.ActionListener;
import app.account2.RequestTask;
import app.account2.User;

import app.cart.holder.BindingViewHolder;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.VideoPlayerViewHolder;
import app.cart.holder.VideoViewHolder;

import app.chat.ChatViewModel2;
import app.chat.ChatViewModelDispatch;

import app.feed.PostFeedViewModel;
import app.feed.CombinedFeedViewModel;

import app.presenter.ClickPresenter;
import app.listener.ItemClickListener;

import app.listing.ActionRouter;
import app.listing.FilteredProductLoader;

import app.model.OptionModel;
import app.model.OptionModel.OptionModelBuilder;
import app.model.OptionModel.OptionModelBuilderImpl;

import app.navigation.ScreenNavigator;

import app.order.OrderDetailViewModel;

import app.player.model.PostDetailViewModel;

import app.presenter.video.ProductViewModel;

import app.ui.adapter.AccountItemAdapter;
import app.ui.adapter.AffiliateProductAdapter;
import app.ui.adapter.AttachedImageDelegate;
import app.ui.adapter.CartOptionSwitchDelegate;
import app.ui.adapter.CartProductWithOptionsDelegate;
import app.ui.adapter.CartSectionDelegate;
import app.ui.adapter.CommentItemDelegate;
import app.ui.adapter.DialogAdapter;
import app.ui.adapter.GalleryFileAdapter;
import app.ui.adapter.MessageImageLightAdapter;
import app.ui.adapter.NewShopsSectionDelegate;
import app.ui.adapter.OrderListAdapter;
import app.ui.adapter.OrderProductWithOptionsDelegate;
import app.ui.adapter.PostAdapter;
import app.ui.adapter.ProductVideoAdapter;
import app.ui.adapter.ProductsSectionAdapter;
import app.ui.adapter.RecommendedShopsSectionDelegate;
import app.ui.adapter.SmallProductDelegate;
import app.ui.adapter.UserItemDelegate;
import app.ui.adapter.VideoAdapter;
import app.ui.adapter.VideoPostDelegate;
import app.ui.adapter.VideoPostsSectionAdapter;

import messaging.MessageDto;
import network.ResultSubscriber;
import app.content.ListResponseMapper;

public final class EventDispatcher implements ActionListener, SocketManager.SocketCallback, ClickPresenter, ItemClickListener {
    // Selects which target type and action this instance dispatches to.
    public final int kind;

    /**
     * For click kinds this is the adapter or delegate that owns the listener; for kind 0 it is the
     * SocketManager; for onConnected it is the MessageDto to send.
     */
    public final Object target;
    /**
     * For click kinds this is the view holder of the row; for onAction kinds it is a per-kind
     * value such as a SocketCallback, an owner id, an options list, a position, a loader or a
     * product id; for onConnected it is the Ack.
     */
    public final Object argument;

    /**
     * Argument order is target, argument, kind, unlike the handler classes, which take the kind
     * last after the manager.
     */
    public EventDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onItemClick(int action) {
        // Kinds 2 to 21 name an adapter, except 6, 13 and 19, which are nested-click kinds; every
        // other kind, including 0, falls to the default and is treated as a VideoAdapter.
        switch (this.kind) {
            case 2:
                AccountItemAdapter accountItemAdapter = (AccountItemAdapter) this.target;
                // The position is read at click time, not bind time, so rows moved after binding
                // report their current index; an unbound holder gives RecyclerView.NO_POSITION
                // (-1), which is passed on unchanged.
                accountItemAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 3:
                AffiliateProductAdapter affiliateProductAdapter = (AffiliateProductAdapter) this.target;
                affiliateProductAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 4:
                AttachedImageDelegate attachedImageDelegate = (AttachedImageDelegate) this.target;
                attachedImageDelegate.imageListener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 5:
                CartOptionSwitchDelegate cartOptionSwitchDelegate = (CartOptionSwitchDelegate) this.target;
                cartOptionSwitchDelegate.optionListener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 7:
                CartSectionDelegate cartSectionDelegate = (CartSectionDelegate) this.target;
                cartSectionDelegate.listener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 8:
                CommentItemDelegate commentItemDelegate = (CommentItemDelegate) this.target;
                commentItemDelegate.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 9:
                DialogAdapter dialogAdapter = (DialogAdapter) this.target;
                dialogAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 10:
                GalleryFileAdapter galleryFileAdapter = (GalleryFileAdapter) this.target;
                galleryFileAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 11:
                VideoPostDelegate videoPostDelegate = (VideoPostDelegate) this.target;
                // Video rows use VideoPlayerViewHolder instead of BindingViewHolder2, so this cast
                // must match the holder the delegate creates.
                videoPostDelegate.handler.onItemClick(action, ((VideoPlayerViewHolder) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 12:
                MessageImageLightAdapter messageImageLightAdapter = (MessageImageLightAdapter) this.target;
                messageImageLightAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 14:
                OrderProductWithOptionsDelegate orderProductWithOptionsDelegate = (OrderProductWithOptionsDelegate) this.target;
                orderProductWithOptionsDelegate.listener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 15:
                OrderListAdapter orderListAdapter = (OrderListAdapter) this.target;
                orderListAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 16:
                PostAdapter postAdapter = (PostAdapter) this.target;
                postAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 17:
                ProductVideoAdapter productVideoAdapter = (ProductVideoAdapter) this.target;
                // This adapter's rows are VideoViewHolder, a third holder type.
                productVideoAdapter.callback.onItemClick(action, ((VideoViewHolder) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 18:
                ProductsSectionAdapter productsSectionAdapter = (ProductsSectionAdapter) this.target;
                productsSectionAdapter.callback.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 20:
                SmallProductDelegate smallProductDelegate = (SmallProductDelegate) this.target;
                smallProductDelegate.listener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            case 21:
                UserItemDelegate userItemDelegate = (UserItemDelegate) this.target;
                userItemDelegate.listener.onItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
            default:
                VideoAdapter videoAdapter = (VideoAdapter) this.target;
                videoAdapter.callback.onItemClick(action, ((VideoPlayerViewHolder) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition());
                return;
        }
    }

    @Override
    public final void onItemClick(int action, int childPosition) {
        // Nested clicks come from a row that holds its own child list; kinds 6, 13 and 19 are
        // named, and any other kind falls to the VideoPostsSectionAdapter default.
        switch (this.kind) {
            case 6:
                CartProductWithOptionsDelegate cartProductWithOptionsDelegate = (CartProductWithOptionsDelegate) this.target;
                // The outer position comes from the holder while childPosition comes from the
                // caller; e.g. the third item inside the row at adapter position 1 arrives as
                // (action, 1, 2).
                cartProductWithOptionsDelegate.callback.onNestedItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition(), childPosition);
                return;
            case 13:
                NewShopsSectionDelegate newShopsSectionDelegate = (NewShopsSectionDelegate) this.target;
                newShopsSectionDelegate.callback.onNestedItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition(), childPosition);
                return;
            case 19:
                RecommendedShopsSectionDelegate recommendedShopsSectionDelegate = (RecommendedShopsSectionDelegate) this.target;
                recommendedShopsSectionDelegate.sectionListener.onNestedItemClick(action, ((BindingViewHolder2) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition(), childPosition);
                return;
            default:
                VideoPostsSectionAdapter videoPostsSectionAdapter = (VideoPostsSectionAdapter) this.target;
                // Unlike the other nested kinds, this one expects a BindingViewHolder.
                videoPostsSectionAdapter.postListener.onNestedItemClick(action, ((BindingViewHolder) ((RecyclerView.ViewHolder) this.argument)).getBindingAdapterPosition(), childPosition);
                return;
        }
    }

    @Override
    public final void onAction(User user) {
        // SocketManager.whenConnected creates kind 0 and passes it to restoreSession inside a
        // RequestTask, so this branch runs with the user that request supplies.
        switch (this.kind) {
            case 0:
                SocketManager socketManager = (SocketManager) this.target;
                SocketManager.SocketCallback socketCallback = (SocketManager.SocketCallback) this.argument;
                // An earlier socket is closed before the field is replaced, so the manager does
                // not keep two open connections.
                Socket previousSocket = socketManager.socket;
                if (previousSocket != null) {
                    previousSocket.close();
                }
                IO.Options options = new IO.Options();
                // forceNew makes IO.socket build a new Manager instead of reusing a cached one for
                // the same URL, so the query with the current token is used.
                options.forceNew = true;
                // Websocket only, with no polling fallback.
                options.transports = new String[]{"websocket"};
                // The token travels in the connection query; e.g. a token abc gives
                // access_token=abc&as_user=true.
                options.query = "access_token=" + user.accessToken + "&as_user=true";
                try {
                    // IO.socket throws URISyntaxException when App.socketUrl cannot be parsed; the
                    // catch then prints the trace and the callback is not called.
                    socketManager.socket = IO.socket(App.socketUrl, options);
                    // Handlers are attached before connecting, so events from the first connection
                    // reach the manager's listeners.
                    socketManager.registerListeners();
                    Socket newSocket = socketManager.socket;
                    newSocket.connect();
                    // The callback runs right after connect() is requested, without waiting for
                    // the connect event; a null callback, as passed by SocketManager.connect, only
                    // opens the socket.
                    if (socketCallback != null) {
                        socketCallback.onConnected(socketManager.socket);
                        return;
                    }
                    return;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                ChatViewModel2 chatViewModel2 = (ChatViewModel2) this.target;
                // The argument is the chat owner's id; equals compares the boxed Long values, and
                // user.id must not be null.
                Long ownerId = (Long) this.argument;
                if (user.id.equals(ownerId)) {
                    chatViewModel2.ownerState.update(true);
                }
                // Owner state is set before the refresh, so the refresh sees it.
                chatViewModel2.refresh();
                // Two session-restoring requests are queued in this order, update then load, each
                // running its ChatViewModelDispatch kind once a user is available.
                App.authManager.restoreSession(new RequestTask(new ChatViewModelDispatch(chatViewModel2, 2), ActionRouter.CHAT_UPDATE));
                App.authManager.restoreSession(new RequestTask(new ChatViewModelDispatch(chatViewModel2, 0), ActionRouter.CHAT_LOAD));
                return;
            case 25:
                OrderDetailViewModel orderDetailViewModel = (OrderDetailViewModel) this.target;
                // Passes both tokens and the order id from the argument; results arrive on the
                // view model's loadCallback.
                orderDetailViewModel.repository.loadItems(user.accessToken, user.refreshToken, (Long) this.argument, orderDetailViewModel.loadCallback);
                return;
            case 26:
                PostDetailViewModel postDetailViewModel = (PostDetailViewModel) this.target;
                List list = (List) this.argument;
                // Only the post's author gets the extra options; post.getValue() must be set, and
                // a post without a user gets none.
                if (postDetailViewModel.post.getValue().user != null && postDetailViewModel.post.getValue().user.id.equals(user.id)) {
                    OptionModelBuilder optionModelBuilder = new OptionModelBuilderImpl();
                    // Delete is id -15 and edit -14, so whatever handles the chosen entry has to
                    // match these ids.
                    optionModelBuilder.id = -15L;
                    optionModelBuilder.value = postDetailViewModel.context.getResources().getString(R.string.delete);
                    // The list is changed in place; e.g. a caller list of two options becomes
                    // four, with delete then edit appended.
                    list.add(new OptionModel(optionModelBuilder));
                    OptionModelBuilder optionModelBuilder2 = new OptionModelBuilderImpl();
                    optionModelBuilder2.id = -14L;
                    optionModelBuilder2.value = postDetailViewModel.context.getResources().getString(R.string.edit);
                    list.add(new OptionModel(optionModelBuilder2));
                }
                // Menu items are published before the dialog opens, so the dialog can read the
                // full list.
                postDetailViewModel.menuItems.setValue(list);
                ScreenNavigator.openFullScreenDialog();
                return;
            case 27:
                PostFeedViewModel postFeedViewModel = (PostFeedViewModel) this.target;
                Integer position = (Integer) this.argument;
                // Reports the selected post with the id of the extraItems entry at position; e.g.
                // selectedIndex 3 and position 1 use the fourth item and the second entry. A null
                // position fails when unboxed, and an index outside either list throws.
                postFeedViewModel.reportPost(user.accessToken, postFeedViewModel.items.getValue().get(postFeedViewModel.selectedIndex).id, postFeedViewModel.extraItems.getValue().get(position.intValue()).id);
                return;
            case 28:
                CombinedFeedViewModel productFeedViewModel = (CombinedFeedViewModel) this.target;
                FilteredProductLoader filteredProductLoader = (FilteredProductLoader) this.argument;
                // The two null arguments leave the loader's extra parameters unset; results go to
                // productsCallback.
                filteredProductLoader.loadPrimary(user.accessToken, user.refreshToken, null, null, productFeedViewModel.productsCallback);
                return;
            default:
                // Any kind not named above lands here and treats the argument as a product id; the
                // user is not used.
                ProductViewModel productViewModel = (ProductViewModel) this.target;
                // The response is handed to a ResultSubscriber with sourceMapper, which delivers
                // to productCallback.
                App.api.getProduct((Long) this.argument).enqueue(new ResultSubscriber(productViewModel.productCallback, ListResponseMapper.sourceMapper));
                return;
        }
    }

    @Override
    public final void onConnected(Socket socket) {
        // Used as a SocketCallback, this ignores kind and expects a MessageDto target and an Ack
        // argument; the Ack receives the server's acknowledgement.
        MessageDto messageDto = (MessageDto) this.target;
        Ack ack = (Ack) this.argument;
        // Emits under the same "message" event name that SocketMessageHandler listens on for
        // incoming messages.
        socket.emit("message", MessageDto.toJson(messageDto), ack);
    }
}
