/*
 * Creates a HistoryViewModel around a new SearchProductLoader on each call; it keeps no state and
 * ignores the requested class.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.HistoryViewModel;
import app.listing.SearchProductLoader;

public final class DefaultViewModelFactory implements ViewModelProvider.Factory {
    public DefaultViewModelFactory() {
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HistoryViewModel(new SearchProductLoader());
    }
}
