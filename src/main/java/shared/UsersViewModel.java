package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The user search tab's query, typed in the search bar (SearchTabsFragment) and searched by the tab.
 */
public class UsersViewModel extends ViewModel {
    public final MutableLiveData<String> items = new MutableLiveData<>();

    public void letSetSelectedItem(String query) {
        items.setValue(query);
    }
}
