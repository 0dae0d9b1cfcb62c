package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;

/**
 * Base of the error row (item_error): one clickable LinearLayout. item stays null until setItem
 * assigns it.
 */
public abstract class ClickLinearBindingBase extends ViewDataBinding {
    public final LinearLayout root;
    public ClickPresenter item;

    public ClickLinearBindingBase(Object bindingComponent, View rootView, LinearLayout root) {
        super(bindingComponent, rootView, 0);
        this.root = root;
    }

    public abstract void setItem(ClickPresenter item);
}
