package app.content;

import app.imaging.util.ResultMapper;
import com.welsatec.marketplace.App;
import app.model.CategoryModel;
import app.model.CountryModel;
import app.model.CurrencyModel;
import app.model.bookmark.ResultCallback;
import network.ResultSubscriber;

import java.util.List;

/**
 * Loads the country, currency and category lists.
 */
public final class ListFetchers {

    /**
     * Loads the countries and passes the mapped list to {@code callback}.
     *
     * @param callback the consumer for the mapped countries.
     */
    public void loadSummaries(ResultCallback<List<CountryModel>> callback) {
        // Countries are mapped by ResultMapper, not by a mapper from this package.
        App.api.getCountries().enqueue(new ResultSubscriber(callback, ResultMapper.countryListMapper));
    }

    /**
     * Loads the currencies for {@code slug}.
     *
     * @param slug     the request parameter.
     * @param callback the consumer for the mapped currency list.
     */
    public void loadDetails(String slug, ResultCallback<List<CurrencyModel>> callback) {
        retrofit2.Call call = App.api.getCurrencies(slug);
        // itemListMapper is kind 2, which turns each Currency2 into a CurrencyModel.
        call.enqueue(new ResultSubscriber(callback, ResponseMapper.itemListMapper));
    }

    /**
     * Loads the categories.
     *
     * @param callback the consumer for the mapped category list.
     */
    public void loadFeed(ResultCallback<List<CategoryModel>> callback) {
        // feedMapper is kind 1, which builds CategoryModel values.
        App.api.getCategories().enqueue(new ResultSubscriber(callback, ResponseMapper.feedMapper));
    }
}
