/*
 * Creates a ProductListViewModel from the Long id held in its public field, read when create runs
 * rather than when the factory is built.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.profile.ProductListViewModel;

public final class IdViewModelFactory implements ViewModelProvider.Factory {
    public Long id;

    public IdViewModelFactory(Long id) {
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProductListViewModel(id);
    }
}
