/*
 * Abstract binding for a category row: a LinearLayout holding a title text, fed a DialogModel and
 * a ClickPresenter through setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.DialogModel;
import app.presenter.ClickPresenter;

public abstract class CategoryBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final LinearLayout root;
    public final TextView titleText;
    // The name the dialog row impl binds its clickable root by.
    public final LinearLayout container;
    public DialogModel category;
    public ClickPresenter presenter;

    /**
     * root and container both receive the same LinearLayout, so either name reaches one view. The
     * zero means no observable local fields are reserved.
     */
    public CategoryBinding(Object bindingComponent, View root, LinearLayout localFieldId, TextView view) {
        super(bindingComponent, root, 0);
        this.root = localFieldId;
        this.titleText = view;
        this.container = localFieldId;
    }

    public abstract void setCategory(DialogModel category);

    public abstract void setPresenter(ClickPresenter presenter);
}
