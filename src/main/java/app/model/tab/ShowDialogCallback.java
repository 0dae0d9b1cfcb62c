/*
 * Runs after addFavorite for the shop's affiliate program. On success it opens
 * AffiliateProductsFragment for that program in the full-screen container and on the back stack;
 * an error list is shown with code 108 added.
 */
package app.model.tab;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.affiliate.ui.AffiliateProductsFragment;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import dto.ShopIdArgs;

public final class ShowDialogCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public ShowDialogCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        FragmentRequest.ActivityLaunchBuilder request = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                .fragment();
        request.fragmentClass = AffiliateProductsFragment.class;
        // Reads affiliateProgramId from the current shop again, so the shop value must still be
        // set when the response arrives.
        request.setArguments(new ShopIdArgs(viewModel.shop.getValue().affiliateProgramId));
        request.replaceExisting = true;
        request.addToBackStack = true;
        request.containerId = R.id.full_screen;
        LiveDataCache.appendEntry(request.build());
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
        ErrorBuilder.Handler request = ErrorBuilder.of(errors);
        request.addCode(108);
        request.show();
    }
}
