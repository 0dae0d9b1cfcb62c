/*
 * Applies a currency pick once the currency details have loaded. It replaces the currency
 * manager's list, makes the entry at the chosen position current, then queues a request to close
 * the currency picker sheet.
 */
package app.filter;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.model.CurrencyModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.picker.CurrencyPickerSheet;
import app.routing.FragmentRouter;
import app.routing.DismissSheet;

public final class CurrencyCallback implements ResultCallback {

    public final FilterViewModel viewModel;

    /**
     * This is the position clicked in the picker, which was filled from
     * App.currencyManager.currencies.
     */
    public final int currencyIndex;

    public CurrencyCallback(FilterViewModel viewModel, int currencyIndex) {
        this.viewModel = viewModel;
        this.currencyIndex = currencyIndex;
    }

    @Override
    public final void onItemsLoaded(List itemModels) {

    }

    @Override
    public final void onSuccess(Object currencyModels) {
        List list = (List) currencyModels;
        App.currencyManager.setCurrencies(list);
        // The stored position is applied to the newly loaded list, so that list must keep the same
        // order as the one the picker showed. A position past its end throws
        // IndexOutOfBoundsException.
        App.currencyManager.setCurrency((CurrencyModel) list.get(currencyIndex));

        // Close the currency picker
        DismissSheet.Builder builder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).removePopup();
        // The tag is the picker's class name, which picks out which popup MainActivity should
        // remove.
        builder.tag = CurrencyPickerSheet.class.getCanonicalName();
        LiveDataCache.appendEntry(builder.build());
    }

    @Override
    public final void onError(Throwable errorCode) {

    }
}
