/*
 * Creates a MainViewModel from the stored count and a new ItemLoader built from the stored id.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.ItemLoader;
import app.viewmodel.MainViewModel;

public final class IntIdViewModelFactory implements ViewModelProvider.Factory {
    public Long id;
    public int count;

    public IntIdViewModelFactory(Long id, int count) {
        this.id = id;
        this.count = count;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // count goes straight to MainViewModel, while id only reaches it through the ItemLoader.
        return (T) new MainViewModel(count, new ItemLoader(id));
    }
}
