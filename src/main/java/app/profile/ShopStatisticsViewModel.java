/*
 * Shows affiliate statistics one day at a time, as a paged list of rows plus a summary for that
 * day. currentPage holds the day as a string; the previous and next buttons move it through
 * AppUtils.addDaysToDate, and period shows it formatted. loadMore asks StatisticsPageCallback mode
 * 1 for the page after lastPageId. refreshStatistics resets lastPageId to 0 and uses mode 0, which
 * clears the list first. Both deliver to statisticsCallback, which moves lastPageId, shows the
 * rows and replaces the summary.
 */
package app.profile;

import androidx.databinding.ObservableField;

import app.model.bookmark.LoadState;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.List;

import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.content.FavoritesRequester;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;
import app.payment.PaymentSummary;
import app.payment.PriceInfo;
import app.payment.StatisticsPage;
import app.player.model.NavigationAction;
import app.util.AppUtils;
import viewmodel.AffiliateViewModel;

public final class ShopStatisticsViewModel extends AffiliateViewModel {

    public FavoritesRequester statisticsRepository;

    /**
     * Date string of the day shown. Every request sends it, and period shows it formatted.
     */
    public String currentPage;

    /**
     * Paging cursor: the id of the last row received. It is null until the first non-empty page,
     * and refreshStatistics sets it to 0.
     */
    public Long lastPageId;

    public ObservableField<String> period;

    public ObservableField<PriceInfo> statistics;

    public ResultCallback statisticsCallback;

    // The names the statistics screen binds by: the list's load state and the summary.
    public ObservableField<LoadState> state = loadState;

    public ObservableField<PriceInfo> stats;

    public ShopStatisticsViewModel() {
        this.statisticsRepository = new FavoritesRequester();
        this.currentPage = AppUtils.addDaysToDate(null, 1);
        this.period = new ObservableField<>();
        this.statistics = new ObservableField<>();
        this.stats = this.statistics;
        this.statisticsCallback = new ResultCallback() {

            @Override
            public final void onItemsLoaded(List errorList) {
                ShopStatisticsViewModel.this.showError();
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.from(errorList);
                errorBuilder.addCode(108);
                errorBuilder.show();
            }

            @Override
            public final void onSuccess(Object obj) {
                StatisticsPage statisticsPage = (StatisticsPage) obj;
                // lastPageId takes the last item's id. An empty page keeps the
                // previous value.
                if (!statisticsPage.items.isEmpty()) {
                    ShopStatisticsViewModel.this.lastPageId = statisticsPage.items.get(statisticsPage.items.size() - 1).id;
                }
                ShopStatisticsViewModel.this.showItems(statisticsPage.items);
                // The summary is replaced on every page that arrives.
                ShopStatisticsViewModel.this.statistics.set(statisticsPage.summary);
            }

            @Override
            public final void onError(Throwable th) {
                ShopStatisticsViewModel.this.showError();
            }
        };
        // period is set before the first request, so the day is shown while that request loads.
        this.period.set(AppUtils.formatDisplayDate(this.currentPage, false));
        loadMore();
    }

    public final void onClick(int id) {
        if (id == R.id.affiliate_program_statistics_previous) {
            // Previous and next differ only in the second argument to addDaysToDate. Both restart
            // the list for the new day.
            this.currentPage = AppUtils.addDaysToDate(this.currentPage, 0);
            refreshStatistics();
        } else if (id == R.id.affiliate_program_statistics_next) {
            this.currentPage = AppUtils.addDaysToDate(this.currentPage, 2);
            refreshStatistics();
        } else if (id == R.id.try_again) {
            // Try again stops loading first, then runs loadMore again from the current lastPageId.
            this.stopLoading();
            loadMore();
        }
    }

    @Override
    public final void onItemClick(int index, int id) {
        super.onItemClick(index, id);
        if (index == R.id.shop_open) {
            // items is a raw list in this class, so the row is cast to PaymentSummary to reach its
            // shop.
            ScreenNavigator.openItemPreview(((PaymentSummary) ((List) this.items.getValue()).get(id)).shop.id);
        }
    }

    @Override
    public final ItemSource createLoadingItem() {
        return new PaymentSummary(null, false, null, null, null, 0, Long.valueOf(-2), null, 2);
    }

    @Override
    public final ItemSource createEmptyItem() {
        return new PaymentSummary(null, false, null, null, null, 0, Long.valueOf(-1), null, 1);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createEmptyItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    @Override
    public final void loadMore() {
        this.startLoading();
        // Mode 1 keeps the rows and asks for the page after lastPageId for the same day.
        App.authManager.restoreSession(new RequestTask(new StatisticsPageCallback(this, 1), NavigationAction.resumeAction));
    }

    public final void refreshStatistics() {
        this.lastPageId = 0L;
        this.period.set(AppUtils.formatDisplayDate(this.currentPage, false));
        // The loading flag is cleared before mode 0, which then clears the items and calls
        // startLoading itself.
        this.pageState.loading = false;
        App.authManager.restoreSession(new RequestTask(new StatisticsPageCallback(this, 0), NavigationAction.pauseAction));
    }
}
