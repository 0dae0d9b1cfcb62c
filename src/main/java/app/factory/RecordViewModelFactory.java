/*
 * Creates a ShopDetailViewModel from the Application and Long id given at construction; each
 * create call returns a new instance and does not read modelClass.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.tab.ShopDetailViewModel;

public final class RecordViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public RecordViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ShopDetailViewModel(application, id);
    }
}
