/*
 * Creates a CombinedFeedViewModel from two new loaders, a PagedProductLoader followed by a
 * FilteredProductLoader; it holds no state, so every create call builds independent loaders.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.CombinedFeedViewModel;
import app.listing.FilteredProductLoader;
import app.listing.PagedProductLoader;

public final class CombinedViewModelFactory implements ViewModelProvider.Factory {
    public CombinedViewModelFactory() {
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CombinedFeedViewModel(new PagedProductLoader(), new FilteredProductLoader());
    }
}
