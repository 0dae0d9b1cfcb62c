/*
 * Declares the loading row's binding with zero observable slots and a static factory that inflates
 * the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

/**
 * Base of the light loading row (item_progress_light), which binds nothing.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /**
     * Delegates to inflateInternal with the row's layout and a null binding component;
     * attachToRoot decides whether the inflated row is added to root.
     */
    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_progress_light, root, attachToRoot, null);
    }
}
