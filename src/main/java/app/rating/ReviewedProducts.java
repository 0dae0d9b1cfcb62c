package app.rating;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Scoped by the activity: the id of the product a review was just sent for (by RatingDialog), so the
 * product screen below it can show the product's new rating.
 */
public class ReviewedProducts extends ViewModel {
    public final MutableLiveData<Long> reviewed = new MutableLiveData<>();
}
