/*
 * Creates a UserListViewModel for the stored id with the subscribers string resource and a new
 * ApiAvailableSource as its data source.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.affiliate.data.ApiAvailableSource;
import app.subscription.UserListViewModel;
import com.welsatec.marketplace.R;

public final class SubscribersViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public SubscribersViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Uses the same title resource as the detail variant, so only the source object differs;
        // resolving it needs a non-null application.
        return (T) new UserListViewModel(id, application.getResources().getString(R.string.subscribers), new ApiAvailableSource());
    }
}
