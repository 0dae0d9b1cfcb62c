package app.shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.common.SingleLiveEvent;

/**
 * The categories the filter screen loaded, and the position picked in the category sheet.
 */
public class CategoryViewModel extends ViewModel {
    public final MutableLiveData<List> categories = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> selectedCategory = new SingleLiveEvent<>();
}
