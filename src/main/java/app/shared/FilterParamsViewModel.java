package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * The product filter's query parameters, set by the filter screen and read by the product feed.
 */
public class FilterParamsViewModel extends ViewModel {
    public final MutableLiveData<HashMap> filterParams = new MutableLiveData<>();
}
