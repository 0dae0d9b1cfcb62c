package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ReviewModel;

/**
 * Binding with no views of its own, only the summary variable.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

    public ReviewModel summary;

    public static final int DEFAULT_STATE =
            0;

    public EmptyStateBinding(Object _bindingComponent, View _root) {
        // 0 observed-field slots.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setSummary(ReviewModel state);


}
