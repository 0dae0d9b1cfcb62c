package app.callback;

import android.widget.RatingBar;

/** Rating listener that a binding puts on its RatingBar; forwards to the binding. */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    final RatingChangeHandler mListener;

    public RatingListener(RatingChangeHandler listener) {
        mListener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        mListener.onRatingChanged(ratingBar, rating, fromUser);
    }

    public interface RatingChangeHandler {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
