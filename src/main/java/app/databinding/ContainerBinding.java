/*
 * Holds the root LinearLayout of a layout that observes no fields, as the count 0 passed to the
 * base constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public ContainerBinding(Object _bindingComponent, View _root,
                               LinearLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }


}
