/*
 * Binding for the progress item layout, which has no bound views or variables. inflate builds it
 * from R.layout.item_progress with the default binding component and adds the view to root only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

public abstract class PlaceholderBinding extends ViewDataBinding {


    public PlaceholderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_progress, root, attachToRoot, null);
    }
}
