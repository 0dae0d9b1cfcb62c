/*
 * Creates a CheckoutViewModel from a single Long value held in a public field, read each time
 * create is called.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.order.CheckoutViewModel;

public final class LongViewModelFactory implements ViewModelProvider.Factory {
    public Long value;

    public LongViewModelFactory(Long value) {
        this.value = value;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CheckoutViewModel(value);
    }
}
