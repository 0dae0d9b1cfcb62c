/*
 * Creates a ShopViewModel from the Long id given at construction, returning it for whatever class
 * the provider asks for.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.tab.ShopViewModel;

public final class SingleIdViewModelFactory implements ViewModelProvider.Factory {
    public Long id;

    public SingleIdViewModelFactory(Long id) {
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ShopViewModel(id);
    }
}
