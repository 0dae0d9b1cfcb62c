/*
 * Runs once a session is restored and sends the statistics request for ShopStatisticsViewModel:
 * the currentPage day, after lastPageId, with the user's tokens. Mode 0 first clears the list and
 * shows loading; any other mode keeps the rows already shown. Each call cancels the request held
 * in statisticsRepository.favoritesCall and stores the new one there. The response goes to
 * statisticsCallback.
 */
package app.profile;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.affiliate.statistics.AffiliateProgramDailyStatistics;
import app.content.FavoritesRequester;
import app.content.NameIdApiCall;
import app.imaging.util.EntityMapper;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.payment.StatisticsPage;

public final class StatisticsPageCallback implements ActionListener {

    /**
     * 0 restarts the day's list; any other value fetches the next page.
     */
    public final int mode;
    public final ShopStatisticsViewModel viewModel;

    public StatisticsPageCallback(ShopStatisticsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(User user) {
        switch (this.mode) {
            case 0:
                ShopStatisticsViewModel shopStatisticsViewModel = this.viewModel;
                FavoritesRequester favoritesRepository = shopStatisticsViewModel.statisticsRepository;
                String str = user.accessToken;
                String str2 = user.refreshToken;
                Long l = shopStatisticsViewModel.lastPageId;
                String str3 = shopStatisticsViewModel.currentPage;
                ResultCallback resultCallback = shopStatisticsViewModel.statisticsCallback;
                PagingDataSource<AffiliateProgramDailyStatistics, StatisticsPage> observableRequest = favoritesRepository.favoritesCall;
                // The earlier request, if there is one, is cancelled before the new one replaces
                // it.
                if (observableRequest != null) {
                    observableRequest.cancel();
                }
                // Only a restart clears the list and shows loading here; for the paging branch,
                // loadMore has already called startLoading.
                shopStatisticsViewModel.clearItems();
                shopStatisticsViewModel.startLoading();
                // Request values, in order: access token, day string, last id.
                retrofit2.Call apiResponse = App.api.getAffiliateStatistics(str, str3, l);
                // Stored in favoritesCall within the same expression that enqueues it, so a later
                // call can cancel it. NameIdApiCall receives the same day and id.
                apiResponse.enqueue(favoritesRepository.favoritesCall =
                        new PagingDataSource<>(str2,
                                apiResponse, resultCallback,
                                EntityMapper.mapperTwentyThree,
                                new NameIdApiCall(str3, l, 1)));
                break;
            default:
                ShopStatisticsViewModel shopStatisticsViewModel2 = this.viewModel;
                FavoritesRequester favoritesRepository2 = shopStatisticsViewModel2.statisticsRepository;
                String str4 = user.accessToken;
                String str5 = user.refreshToken;
                Long l2 = shopStatisticsViewModel2.lastPageId;
                String str6 = shopStatisticsViewModel2.currentPage;
                ResultCallback resultCallback2 = shopStatisticsViewModel2.statisticsCallback;
                PagingDataSource<AffiliateProgramDailyStatistics, StatisticsPage> observableRequest2 = favoritesRepository2.favoritesCall;
                if (observableRequest2 != null) {
                    observableRequest2.cancel();
                }
                // Same request as in mode 0, without clearing the rows already shown.
                retrofit2.Call apiResponse2 = App.api.getAffiliateStatistics(str4, str6, l2);
                apiResponse2.enqueue(favoritesRepository2.favoritesCall = new PagingDataSource<>(str5, apiResponse2,
                        resultCallback2, EntityMapper.mapperTwentyThree,
                        new NameIdApiCall(str6, l2, 1)));
                break;
        }
    }
}
