package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no views or variables of its own beyond the root.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {


    public PlaceholderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
