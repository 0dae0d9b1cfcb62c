/*
 * Holds the banner layout's button, two side containers and two text views, plus the sign-up view
 * model they display; a concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.auth.SignUpViewModel;

public abstract class BannerBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public SignUpViewModel viewModel;

    public BannerBinding(Object bindingComponent, View root, TextView titleView, RelativeLayout leftLayout, TextView subtitleView, RelativeLayout rightLayout, Button actionButton) {
        // Passes seven observable field slots to ViewDataBinding, so the subclass can watch up to
        // seven observables for changes.
        super(bindingComponent, root, 7);
        this.titleView = titleView;
        this.leftLayout = leftLayout;
        this.subtitleView = subtitleView;
        this.rightLayout = rightLayout;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(SignUpViewModel item);
}
