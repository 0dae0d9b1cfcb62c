package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The hashtag search tab's query, typed in the search bar (SearchTabsFragment) and searched by the tab.
 */
public class HashtagsViewModel extends ViewModel {
    public final MutableLiveData<String> items = new MutableLiveData<>();

    public void letSetSelectedHashtag(String query) {
        items.setValue(query);
    }
}
