/*
 * Runs one authorized profile action with the signed-in user's tokens; the type given at
 * construction picks the action. Types 0 and 2 call the API directly and wrap the result in a
 * ConvertCallback that also carries the refresh token. Types 1, 4 and any other value go through
 * the view model's cacheRepository, and type 3 only opens a screen. Each result reaches a small
 * callback that writes back to the shared PostViewModel.
 */
package app.post.detail;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdLookupCall;
import app.listing.ProductCallbacks;
import app.model.bookmark.ConvertCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.ui.screens.DialogListFragment;
import dto.ShopDetailArgs;

public final class PostActionHandler implements ActionListener {

    public final int type;
    public final PostViewModel viewModel;

    public PostActionHandler(PostViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onAction(User accessRequestArgs) {
        // PostViewModel uses types 0 to 5: 0 while loading the profile, 1 for the more menu, 2 for
        // subscribe, 3 to open a dialogue, and 4 and 5 for the blocked and not blocked cases of
        // the third row.
        switch (type) {
            case 0: {
                App.api.isSubscribedToUser(viewModel.userId, accessRequestArgs.accessToken).enqueue(
                    new ConvertCallback<>(
                        accessRequestArgs.refreshToken,
                        new FollowCallback(viewModel),
                        ProductCallbacks.SUBSCRIPTION_STATUS,
                        new IdLookupCall(viewModel.userId, 9)
                    )
                );
                break;
            }
            case 1: {
                viewModel.cacheRepository.setDisliked(
                    accessRequestArgs.accessToken,
                    accessRequestArgs.refreshToken,
                    viewModel.userId,
                    new BlockCallback(viewModel));
                break;
            }
            case 2: {
                // followLoading holds the current subscription state, so false subscribes and true
                // unsubscribes; the matching callback flips it afterwards.
                if (!viewModel.followLoading.get()) {
                    App.api.subscribeToUser(viewModel.userId, accessRequestArgs.accessToken).enqueue(
                        new ConvertCallback<>(
                            accessRequestArgs.refreshToken,
                            new LikeIncrementCallback(viewModel),
                            ProductCallbacks.SUBSCRIBE,
                            new IdLookupCall(viewModel.userId, 14)
                        )
                    );

                } else {
                    App.api.unsubscribeFromUser(viewModel.userId, accessRequestArgs.accessToken).enqueue(
                        new ConvertCallback<>(
                            accessRequestArgs.refreshToken,
                            new LikeDecrementCallback(viewModel),
                            ProductCallbacks.UNSUBSCRIBE,
                            new IdLookupCall(viewModel.userId, 10)
                        )
                    );
                }
                break;
            }

            case 3: {
                FragmentRequest.ActivityLaunchBuilder requestBuilder
                    = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                requestBuilder.fragment = DialogListFragment.class;
                requestBuilder.addToHistory = true;
                requestBuilder.clearTop = true;
                requestBuilder.containerId = R.id.full_screen;
                // The dialogue screen takes the avatar, user name, verified flag and full name
                // from the loaded user, so post must already hold a value.
                requestBuilder.setArgument(new ShopDetailArgs(null,
                    viewModel.userId,
                    null,
                    viewModel.post.getValue().avatar,
                    null,
                    viewModel.post.getValue().userName,
                    viewModel.post.getValue().isVerified,
                    viewModel.post.getValue().getFullName(),
                    null,
                    true));
                LiveDataCache.appendEntry(requestBuilder.build());
                break;
            }
            case 4: {
                // Type 4 is used only while the profile is blocked; UnreportCallback sets
                // blockResult to false on success.
                viewModel.cacheRepository.setPinned(
                    accessRequestArgs.accessToken,
                    accessRequestArgs.refreshToken,
                    viewModel.userId,
                    new UnreportCallback(viewModel));
                break;
            }
            // Type 5, and any other number, ends up here; ReportCallback sets blockResult to true
            // on success.
            default: {
                viewModel.cacheRepository.cancelRating(
                    accessRequestArgs.accessToken,
                    accessRequestArgs.refreshToken,
                    viewModel.userId,
                    new ReportCallback(viewModel));
            }
        }
    }
}
