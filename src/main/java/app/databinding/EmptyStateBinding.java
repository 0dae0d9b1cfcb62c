/*
 * Abstract binding that carries a ReviewModel summary and observes no field slots. inflate builds
 * it from the item_review layout, and concrete subclasses apply the summary through setSummary.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.ReviewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public ReviewModel summary;

    public static final int DEFAULT_STATE =
            0;

    public EmptyStateBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setSummary(ReviewModel state);


    /**
     * Returns the binding generated for item_review, typed as this class; no binding component is
     * passed.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_review, root, attachToRoot, null);
    }
}
