/*
 * Runs once a session is restored and sends the affiliate program list request for
 * AffiliateProgramViewModel. It uses the user's tokens and the view model's paging and filter
 * values. Mode 0 starts a new search from lastProductId 0 with the list cleared; any other mode
 * asks for the page after the current lastProductId. Either way, the previous request in
 * productRepository.listCall is cancelled and replaced by the new one, and the response goes to
 * productCallback.
 */
package app.profile;

import java.util.List;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.content.FavoritesRequester;
import app.content.TrackSelectionHandler;
import app.imaging.util.EntityMapper;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.AffiliateProgram;
import app.model.AffiliateProgramModel;

public final class SearchPageCallback implements ActionListener {

    /**
     * 0 starts a new search; any other value fetches the next page.
     */
    public final int mode;
    public final AffiliateProgramViewModel viewModel;

    public SearchPageCallback(AffiliateProgramViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(User user) {
        switch (this.mode) {
            case 0:
                AffiliateProgramViewModel affiliateProgramViewModel = this.viewModel;
                // Reset before it is read below, so a new search always requests from 0.
                affiliateProgramViewModel.lastProductId = 0L;
                // When the label is null or empty, or the label is "0", size is 1. Otherwise the
                // label is parsed, so "5" gives 5 and a non-numeric label throws
                // NumberFormatException.
                int size = (android.text.TextUtils.isEmpty(affiliateProgramViewModel.countryLabel.get()) || affiliateProgramViewModel.countryLabel.get().equals("0")) ? 1
                        : Integer.parseInt(affiliateProgramViewModel.countryLabel.get());
                FavoritesRequester favoritesRepository = affiliateProgramViewModel.productRepository;
                String str = user.accessToken;
                String str2 = user.refreshToken;
                Long l = affiliateProgramViewModel.lastProductId;
                Long l2 = affiliateProgramViewModel.countryId;
                Long l3 = affiliateProgramViewModel.categoryId;
                ResultCallback resultCallback = affiliateProgramViewModel.productCallback;
                PagingDataSource<List<AffiliateProgram>, List<AffiliateProgramModel>> listCall = favoritesRepository.listCall;
                // The earlier request, if there is one, is cancelled before the new one replaces
                // it in listCall.
                if (listCall != null) {
                    listCall.cancel();
                }
                // Only a new search clears the list and shows loading here; in the paging branch,
                // loadMore has already called startLoading.
                affiliateProgramViewModel.clearItems();
                affiliateProgramViewModel.startLoading();
                retrofit2.Call apiResponse =
                        App.api.getAffiliatePrograms(str, l, size, l2, l3);
                // The new data source is stored in listCall within the same expression that
                // enqueues it, so the next call can cancel it. It also receives the refresh token
                // and the same query values.
                apiResponse.enqueue(favoritesRepository.listCall = new PagingDataSource<>(str2, apiResponse, resultCallback,
                        EntityMapper.mapperTwentyTwo,
                        new TrackSelectionHandler(l, size, l2, l3)));
                break;
            default:
                // Same request as in mode 0, but the items stay and lastProductId continues from
                // the last page.
                AffiliateProgramViewModel affiliateProgramViewModel1 = this.viewModel;
                int size1 = (android.text.TextUtils.isEmpty(affiliateProgramViewModel1.countryLabel.get()) || affiliateProgramViewModel1.countryLabel.get().equals("0")) ? 1
                        : Integer.parseInt(affiliateProgramViewModel1.countryLabel.get());
                FavoritesRequester favoritesRepository1 = affiliateProgramViewModel1.productRepository;
                String str5 = user.accessToken;
                String str6 = user.refreshToken;
                Long l5 = affiliateProgramViewModel1.lastProductId;
                Long l6 = affiliateProgramViewModel1.countryId;
                Long l7 = affiliateProgramViewModel1.categoryId;
                ResultCallback resultCallback2 = affiliateProgramViewModel1.productCallback;
                PagingDataSource<List<AffiliateProgram>, List<AffiliateProgramModel>> listCall1 = favoritesRepository1.listCall;
                if (listCall1 != null) {
                    listCall1.cancel();
                }
                retrofit2.Call listResponse =
                        App.api.getAffiliatePrograms(str5, l5, size1, l6, l7);
                listResponse.enqueue(favoritesRepository1.listCall = new PagingDataSource<>(str6, listResponse,
                        resultCallback2, EntityMapper.mapperTwentyTwo,
                        new TrackSelectionHandler(l5, size1, l6, l7)));
                break;
        }
    }
}
