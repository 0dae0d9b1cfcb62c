/*
 * Shares the product screen's loading flag; setLoading writes it for every observer of loading.
 */
package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the product screen is loading.
 */
public class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public void setLoading(boolean loading) {
        // setValue, so call it on the main thread only.
        this.loading.setValue(loading);
    }
}
