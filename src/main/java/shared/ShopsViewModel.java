package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The shop search tab's query, typed in the search bar (SearchTabsFragment) and searched by the tab.
 */
public class ShopsViewModel extends ViewModel {
    public final MutableLiveData<String> items = new MutableLiveData<>();

    public void letSetSelectedShop(String query) {
        items.setValue(query);
    }
}
