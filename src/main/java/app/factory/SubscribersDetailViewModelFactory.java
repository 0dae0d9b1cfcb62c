/*
 * Creates a UserListViewModel for the stored id, titled with the subscribers string resource and
 * backed by a new ApiMySource.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.affiliate.data.ApiMySource;
import app.subscription.UserListViewModel;
import com.welsatec.marketplace.R;

public final class SubscribersDetailViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public SubscribersDetailViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The title is resolved from Application resources at create time, so it follows the
        // configuration current at that moment.
        return (T) new UserListViewModel(id, application.getResources().getString(R.string.subscribers), new ApiMySource());
    }
}
