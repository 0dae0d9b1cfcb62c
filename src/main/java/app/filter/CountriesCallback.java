/*
 * Takes loaded country summaries, caches them in FilterViewModel and publishes them as picker
 * options, but only while the country picker is still the pending selection.
 */
package app.filter;

import app.model.OptionModel;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class CountriesCallback implements ResultCallback {

    public final FilterViewModel viewModel;

    public CountriesCallback(FilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List itemModels) {

    }

    @Override
    public final void onSuccess(Object countryModels) {
        List list = (List) countryModels;
        if ("country".equals(viewModel.pendingSelection)) {
            // Once this cache is non-empty, opening the country picker again reuses it instead of
            // loading again.
            viewModel.countries = list;
            // Country options go out on the currencies LiveData, which the country and currency
            // pickers share.
            viewModel.currencies.setValue(OptionModel.fromList(list));
        }
    }

    @Override
    public final void onError(Throwable errorCode) {

    }
}
