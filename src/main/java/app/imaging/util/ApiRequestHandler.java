package app.imaging.util;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.affiliate.ui.ProfileMenuFragment;
import app.auth.SignInViewModel;
import app.feed2.NewPostsFragment;
import app.feed2.PostsPagerFragment;
import app.feed2.RecommendationPostsFragment;
import app.listener.ItemClickListener;
import app.content.ResponseMapper;
import app.feed.HistoryViewModel;
import app.model.CartProductModel;
import app.model.ErrorModel;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import app.model2.Post;
import app.player.model.EditListingViewModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ProgressCallback;
import app.model.bookmark.ProgressRequestBody;
import app.model.item.ProductModel;
import app.model2.CartProduct;
import app.navigation.ScreenNavigator;
import app.order.CheckoutViewModel;
import app.order.OrderDetailViewModel;
import app.presenter.video.ProductViewModel;
import app.profile.ProductListCallback;
import app.profile.ProductListViewModel;
import app.task.TaskCallback;
import app.ui.adapter.ProductHeaderDelegate;
import okhttp3.MultipartBody;
import retrofit2.Call;

/**
 * One class for many small callbacks, chosen by kind; target must have the type its kind casts
 * to. Which method runs depends on the slot the instance fills: the signed-in listener or the
 * fallback of a RequestTask, the action of an ErrorBuilder, a row click, a background task's
 * result, upload progress, or the request that ConvertCallback makes again with a new token.
 */
public final class ApiRequestHandler implements ActionListener, ActionRunnable, ErrorBuilder.Callback,
        ItemClickListener, TaskCallback<Object>, ProgressRequestBody.ProgressListener, ConvertCallback.ApiCall {
    public final Object target;
    public final int kind;

    public ApiRequestHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The signed-in half: kinds 7, 11, 12, 17, 19, 21, 22, 24 and 27.
     */
    @Override
    public final void onAction(User user) {
        switch (kind) {
            case 7: {
                MainActivity activity = (MainActivity) target;
                activity.bindService(new Intent(activity, ExpiredTokenRefreshService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
                return;
            }
            case 11: {
                // Signed in, the pager keeps its tabs and shows "News" beside "Popular". onLoggedIn
                // adds "News" only on a sign-in made while the pager is open: it replays no earlier one.
                PostsPagerFragment fragment = (PostsPagerFragment) target;
                fragment.pagerAdapter.addFragment(new RecommendationPostsFragment(), fragment.getString(R.string.popular));
                fragment.pagerAdapter.addFragment(new NewPostsFragment(), fragment.getString(R.string.news));
                fragment.pagerAdapter.notifyDataSetChanged();
                return;
            }
            case 12:
                ((ProfileMenuFragment) target).menuModel.loadProfile();
                return;
            case 17: {
                CheckoutViewModel viewModel = (CheckoutViewModel) target;
                call(user.accessToken).enqueue(new ConvertCallback<>(user.refreshToken, viewModel.submitCallback, ResultMapper.mapperSeventeen, this));
                return;
            }
            case 21:
            case 22: {
                // 21 creates the post, 22 saves the one being edited.
                app.player.model.ListingViewModel viewModel = (app.player.model.ListingViewModel) target;
                call(user.accessToken).enqueue(new ConvertCallback<>(user.refreshToken, viewModel.uploadCallback, new ResponseMapper(kind == 21 ? 23 : 24), this));
                return;
            }
            case 24: {
                // The viewing history is the signed-in user's, paged by the last post's id and date.
                HistoryViewModel viewModel = (HistoryViewModel) target;
                viewModel.repository.loadRelated(user.accessToken, user.refreshToken, viewModel.lastId, viewModel.lastKey, new ResultCallback<List<PostModel>>() {
                    @Override
                    public void onSuccess(List<PostModel> result) {
                        if (!result.isEmpty()) {
                            viewModel.lastId = result.get(result.size() - 1).id;
                            viewModel.lastKey = result.get(result.size() - 1).createdAt;
                        }
                        viewModel.onLoadSucceeded();
                        viewModel.setItems(result);
                    }

                    @Override
                    public void onItemsLoaded(List<ErrorModel> items) {
                        viewModel.onLoadFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.onLoadFailed();
                    }
                });
                return;
            }
            case 19: {
                OrderDetailViewModel viewModel = (OrderDetailViewModel) target;
                viewModel.repository.loadItems(user.accessToken, user.refreshToken, viewModel.orderId, viewModel.loadCallback);
                return;
            }
            default: {
                // 27: the affiliate program the list belongs to.
                ProductListViewModel viewModel = (ProductListViewModel) target;
                Long programId = viewModel.shopId;
                App.api.getAffiliateProgram(programId, user.accessToken).enqueue(new app.model.bookmark.ConvertCallback<>(user.refreshToken,
                        new ProductListCallback(viewModel), ResultMapper.mapperEleven, token -> App.api.getAffiliateProgram(programId, token)));
            }
        }
    }

    /**
     * The fallback half: 13, a saved account that could not be restored, ends the loading; 16, a
     * guest has no events, so that section counts as loaded.
     */
    @Override
    public final void run() {
        if (kind == 13) {
            ((SignInViewModel) target).loading.set(false);
        } else {
            app.filter.FeedViewModel viewModel = (app.filter.FeedViewModel) target;
            viewModel.loadedEvents = true;
            app.filter.FeedViewModel.updateLoadingFlag(viewModel);
        }
    }

    /**
     * What an ErrorBuilder runs for a 404: 20 and 28 load again, 23 leaves the post that is gone,
     * 25 and 26 record that the shop has no other products and that the product is not in a cart.
     */
    @Override
    public final void onAction() {
        switch (kind) {
            case 20:
                ((OrderDetailViewModel) target).onClick(R.id.try_again);
                return;
            case 25: {
                ProductViewModel viewModel = (ProductViewModel) target;
                ProductModel product = viewModel.productState.getValue().copy();
                product.shopProducts = new ArrayList<>();
                viewModel.productState.setValue(product);
                return;
            }
            case 26: {
                ProductViewModel viewModel = (ProductViewModel) target;
                ProductModel product = viewModel.productState.getValue().copy();
                product.isAddedToCart = false;
                viewModel.productState.setValue(product);
                return;
            }
            case 28:
                ((ProductListCallback) target).viewModel.refreshProducts();
                return;
            default:
                // 23
                ScreenNavigator.goBackToPrevious();
        }
    }

    /**
     * Kind 9: a product of the shop's list under the product header.
     */
    @Override
    public final void onItemClick(int viewId, int position) {
        ((ProductHeaderDelegate) target).eventHandler.onNestedItemClick(viewId, 0, position);
    }

    /**
     * Kind 18: the affiliate code stored for this shop and these products, or null.
     */
    @Override
    public final void onResult(Object result) {
        ((CheckoutViewModel) target).orderToken = (String) result;
    }

    /**
     * Kind 5: progress of an upload, handed to the ProgressCallback in target.
     */
    @Override
    public final void onProgress(int percent) {
        ((ProgressCallback) target).onProgress(percent);
    }

    /**
     * The request with the given access token: 6 uploads the video part in target again; 21 and 22
     * send the post of the listing screen, new or edited; 17 sends the order of a checkout (PUT
     * users/orders/{cart id}).
     */
    @Override
    public final Call call(String accessToken) {
        if (kind == 6) {
            return App.api.uploadVideo((MultipartBody.Part) target, accessToken);
        }
        if (kind == 21 || kind == 22) {
            app.player.model.ListingViewModel viewModel = (app.player.model.ListingViewModel) target;
            Post.PostBuilderImpl builder = new Post.PostBuilderImpl();
            builder.text = viewModel.title.get();
            builder.files = viewModel.getPhotoUrls();
            builder.attachedProductId = viewModel.productId;
            if (kind == 21) {
                return App.api.createPost(new Post(builder), accessToken);
            }
            return App.api.updatePost(((EditListingViewModel) viewModel).editingProductId, new Post(builder), accessToken);
        }
        CheckoutViewModel viewModel = (CheckoutViewModel) target;
        // Each line: {"id", "piece", "product_options": [{"id", "value_id"} for a picked value, {"id", "value"} for text]}.
        com.google.gson.JsonArray products = new com.google.gson.JsonArray();
        for (CartProductModel cartProduct : viewModel.cart.getValue().products) {
            com.google.gson.JsonObject line = new Gson().toJsonTree(new CartProduct(cartProduct.id, cartProduct.piece)).getAsJsonObject();
            com.google.gson.JsonArray options = new com.google.gson.JsonArray();
            for (app.model.item.ProductOptionModel option : cartProduct.productOptions) {
                com.google.gson.JsonObject chosen = new com.google.gson.JsonObject();
                chosen.addProperty("id", option.id);
                if (option.type == 1 && option.currentProductOptionValue.id != null) {
                    chosen.addProperty("value_id", option.currentProductOptionValue.id);
                } else if (option.type == 2 && option.currentProductOptionValue.value != null && !option.currentProductOptionValue.value.trim().isEmpty()) {
                    chosen.addProperty("value", option.currentProductOptionValue.value.trim());
                } else {
                    continue;
                }
                options.add(chosen);
            }
            line.add("product_options", options);
            products.add(line);
        }
        // couponCode holds the postal code, orderToken the affiliate code.
        return App.api.updateOrder(viewModel.shopId, accessToken, viewModel.countryId, viewModel.address.get(),
                viewModel.couponCode, App.currencyManager.getCurrency() == null ? null : App.currencyManager.getCurrency().code, viewModel.orderToken, new Gson().toJson(products));
    }
}
