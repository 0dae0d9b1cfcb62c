/*
 * Declares the binding for a layout with two buttons and a WelcomeViewModel. Concrete subclasses
 * implement setState to hand the model to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.auth.WelcomeViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public WelcomeViewModel viewModel;
    public final Button firstButton;
    public final Button secondButton;

    public ActionButtonsBinding(Object bindingComponent, View root, Button localFieldId, Button view) {
        // Zero tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.firstButton = localFieldId;
        this.secondButton = view;
    }

    public abstract void setState(WelcomeViewModel viewModel);
}
