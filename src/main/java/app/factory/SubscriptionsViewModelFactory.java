/*
 * Creates a UserListViewModel for the stored id, titled from the subscriptions string resource and
 * backed by a new ApiStatsSource.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.affiliate.data.ApiStatsSource;
import app.subscription.UserListViewModel;
import com.welsatec.marketplace.R;

public final class SubscriptionsViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public SubscriptionsViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The title string is looked up through the Application's Resources on each create call,
        // not cached in the factory.
        return (T) new UserListViewModel(id, application.getResources().getString(R.string.subscriptions), new ApiStatsSource());
    }
}
