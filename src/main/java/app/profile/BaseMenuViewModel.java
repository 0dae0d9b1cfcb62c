package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.ArrayList;
import java.util.List;

import app.common.SingleLiveEvent;
import app.content.ListFetchers;
import app.model.CurrencyModel;
import app.model.ErrorModel;
import app.model.OptionModel;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;

/**
 * The profile menu shown to guests: about, instagram, start selling and support links, and the
 * currency picker, whose options go out through categories and come back as onShopItemClick.
 */
public class BaseMenuViewModel extends ViewModel {
    public final MutableLiveData<List<OptionModel>> categories = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> aboutEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> startSellEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> instagramEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> supportEvent = new SingleLiveEvent<>();

    public void onMenuItemClick(int id) {
        if (id == R.id.about) {
            aboutEvent.setValue(true);
        } else if (id == R.id.instagram) {
            instagramEvent.setValue(true);
        } else if (id == R.id.start_selling) {
            startSellEvent.setValue(true);
        } else if (id == R.id.support) {
            supportEvent.setValue(true);
        } else if (id == R.id.currency) {
            List<OptionModel> options = new ArrayList<>();
            for (CurrencyModel currency : App.currencyManager.currencies) {
                OptionModel.OptionModelBuilder builder = OptionModel.builder();
                builder.value = currency.code;
                options.add(new OptionModel(builder));
            }
            categories.setValue(options);
            ScreenNavigator.openFullScreenDialog();
        }
    }

    /**
     * Kind 0 is a click on the currency picker's option at position.
     */
    public void onShopItemClick(int kind, int position) {
        if (kind == 0) {
            // The held rates are against the previous pick: as the filter's CurrencyCallback does,
            // the picked code's rates are loaded first, then the list and the pick are stored.
            new ListFetchers().loadDetails(App.currencyManager.currencies.get(position).code, new ResultCallback<List<CurrencyModel>>() {
                @Override
                public void onSuccess(List<CurrencyModel> currencies) {
                    App.currencyManager.setCurrencies(currencies);
                    App.currencyManager.setCurrency(currencies.get(position));
                }

                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onItemsLoaded(List<ErrorModel> errors) {
                }
            });
            ScreenNavigator.openAccountHome();
        }
    }
}
