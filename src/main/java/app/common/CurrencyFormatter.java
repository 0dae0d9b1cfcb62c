/*
 * Holds the user's chosen display currency and a list of exchange rates, and turns amounts into
 * localized currency strings. The chosen code is saved under "currency_code" in the "user"
 * preferences. When the fetch in loadCurrencies succeeds, setCurrencies matches that code against
 * the fetched list to restore the full model. getCurrency instead falls back to a model holding
 * only the code. setCurrency saves a new choice and signals currencyLiveData, so the display
 * currency and the rate list are shared state read by format and convert.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.model.CurrencyModel;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class CurrencyFormatter {
    public SharedPreferences prefs;

    public StickyLiveData<Boolean> currencyLiveData;
    public List<CurrencyModel> currencies;

    public CurrencyModel currency;

    public CurrencyFormatter(Application application) {
        this.prefs = application.getSharedPreferences("user", Context.MODE_PRIVATE);
        this.currencyLiveData = new StickyLiveData<>();
        this.currencies = new ArrayList<>();
    }

    public final String format(BigDecimal number, String originCurrencyCode) {
        // Conversion happens only when a display currency exists and the origin code is among the
        // loaded rates. An empty list, as before loadCurrencies succeeds, leaves amounts in their
        // origin currency.
        if (currency != null) {
            for (CurrencyModel listed : currencies) {
                if (listed.code.equals(originCurrencyCode)) {
                    return formatAmount(convert(number, originCurrencyCode), currency.code);
                }
            }
        }
        return formatAmount(number, originCurrencyCode);
    }

    public final BigDecimal convert(BigDecimal number, String originCurrencyCode) {
        BigDecimal result = number;
        for (CurrencyModel currency : currencies) {
            if (currency.code.equals(originCurrencyCode)) {
                // The amount is divided by the origin entry's rate and rounded half-up to two
                // places. For example, a rate of 4.0 turns 10 into 2.50. An unlisted code returns
                // the input unchanged.
                result = number.divide(BigDecimal.valueOf(currency.rate), 2, BigDecimal.ROUND_HALF_UP);
                break;
            }
        }
        return result;
    }

    public final CurrencyModel getCurrency() {
        if (currency == null) {
            String code = prefs.getString("currency_code", null);
            if (code != null) {
                // The model built here carries only the saved code. setCurrencies replaces it with
                // the listed entry when one matches.
                CurrencyModel.Builder builder = new CurrencyModel.BuilderImpl();
                builder.code = code;
                currency = new CurrencyModel(builder);
            }
        }
        return currency;
    }

    public final void setCurrencies(List<CurrencyModel> currencies) {
        this.currencies = currencies;
        if (prefs.getString("currency_code", null) != null) {
            for (CurrencyModel currency : currencies) {
                // There is no break, so if codes repeat in the list the last match wins.
                if (currency.code.equals(prefs.getString("currency_code", null))) {
                    this.currency = currency;
                }
            }
        }
    }

    public final void setCurrency(CurrencyModel currency) {
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString("currency_code", currency.code);
        spe.apply();
        this.currency = currency;
        // Posting true notifies observers that the display currency changed. LiveData.setValue
        // must be called on the main thread.
        currencyLiveData.setValue(true);
    }

    public final String formatAmount(BigDecimal number, String originCurrencyCode) {
        if (number == null || originCurrencyCode == null) {
            return "";
        }
        // getCurrencyInstance takes symbol placement and separators from the device's default
        // locale; only the currency and the two-digit cap are set here. An unknown code makes
        // Currency.getInstance throw IllegalArgumentException.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMaximumFractionDigits(2);
        format.setCurrency(Currency.getInstance(originCurrencyCode));
        return format.format(number);
    }

    /**
     * Fetches the rate list against the saved currency (US dollars when none is saved) for the
     * pickers and convert; the app does this once at start.
     */
    public final void loadCurrencies() {
        new app.content.ListFetchers().loadDetails(prefs.getString("currency_code", null), new app.model.bookmark.ResultCallback<List<CurrencyModel>>() {
            @Override
            public void onSuccess(List<CurrencyModel> item) {
                setCurrencies(item);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onItemsLoaded(List<app.model.ErrorModel> errorModels) {
            }
        });
    }
}
