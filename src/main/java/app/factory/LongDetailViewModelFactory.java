/*
 * Creates an OrderDetailViewModel from the Long id given at construction, without reading the
 * requested class.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.order.OrderDetailViewModel;

public final class LongDetailViewModelFactory implements ViewModelProvider.Factory {
    public Long id;

    public LongDetailViewModelFactory(Long id) {
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new OrderDetailViewModel(id);
    }
}
