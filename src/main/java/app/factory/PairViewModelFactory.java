/*
 * Creates an AffiliateShareViewModel from two strings.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.profile.AffiliateShareViewModel;

public final class PairViewModelFactory implements ViewModelProvider.Factory {
    public String first;
    public String second;

    public PairViewModelFactory(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Arguments are passed in reverse of the constructor: second comes first, then first.
        return (T) new AffiliateShareViewModel(second, first);
    }
}
