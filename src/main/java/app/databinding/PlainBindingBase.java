/*
 * Minimal binding base with no views, variables or observable slots of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    public PlainBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
