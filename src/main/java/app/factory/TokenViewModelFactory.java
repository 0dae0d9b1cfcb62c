/*
 * Creates a SearchViewModel from a string token.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.SearchViewModel;
import app.listing.CategoryProductLoader;

public final class TokenViewModelFactory implements ViewModelProvider.Factory {
    public String token;

    public TokenViewModelFactory(String token) {
        this.token = token;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The token is used twice: to build the CategoryProductLoader and as SearchViewModel's own
        // argument.
        return (T) new SearchViewModel(new CategoryProductLoader(token), token);
    }
}
