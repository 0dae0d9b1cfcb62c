/*
 * Creates a ShopProductsViewModel from the Long id given at construction, whatever class the
 * provider requests.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.tab.ShopProductsViewModel;

public final class CacheIdViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Public and mutable, so create reads whatever value it holds when it is called.
     */
    public Long id;

    public CacheIdViewModelFactory(Long id) {
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ShopProductsViewModel(id);
    }
}
