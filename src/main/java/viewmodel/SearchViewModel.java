package viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.OptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * State of an option search screen: every option, the options the query keeps (the binding
 * filters them as the query changes) and whether options are still loading.
 */
public final class SearchViewModel extends ViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public ArrayList<OptionModel> options = new ArrayList<>();
    public final MutableLiveData<List<OptionModel>> filteredOptions = new MutableLiveData<>(options);
}
