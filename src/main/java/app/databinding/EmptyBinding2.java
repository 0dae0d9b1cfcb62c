/*
 * Abstract binding base with no views or variables of its own, observing no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {
    public EmptyBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
