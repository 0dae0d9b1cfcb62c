/*
 * Creates a PostViewModel from the stored Application and Long id; both fields are public and are
 * read when create runs.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.post.detail.PostViewModel;

public final class OwnerViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public OwnerViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PostViewModel(application, id);
    }
}
