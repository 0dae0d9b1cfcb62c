/*
 * Creates a ProductViewModel from the Application and Long id captured at construction, ignoring
 * the requested class.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.presenter.video.ProductViewModel;

public final class ItemViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    /**
     * Boxed Long, so it may be null; create forwards it as is.
     */
    public Long id;

    public ItemViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProductViewModel(application, id);
    }
}
