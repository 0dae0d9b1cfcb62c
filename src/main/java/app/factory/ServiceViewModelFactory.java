/*
 * Creates a FilePickerViewModel from the stored Application and a TransitionOptions value from the
 * dto package.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import filepicker.FilePickerViewModel;
import dto.TransitionOptions;

public final class ServiceViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    /**
     * Forwarded to the ViewModel as is on each create call; the field is public and may be
     * replaced between calls.
     */
    public TransitionOptions source;

    public ServiceViewModelFactory(Application application, TransitionOptions source) {
        this.application = application;
        this.source = source;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FilePickerViewModel(application, source);
    }
}
