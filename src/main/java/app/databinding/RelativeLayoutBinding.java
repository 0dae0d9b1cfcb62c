/*
 * Declares a layout whose one bound view is a relative container, with a web-state view model that
 * a concrete subclass binds in setWebState. The 1 passed to the base constructor allows one
 * observable field to be watched.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.FacebookSignInViewModel;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public FacebookSignInViewModel mWebState;


    public RelativeLayoutBinding(Object bindingComponent, View root, RelativeLayout container) {
        super(bindingComponent, root, 1);
        this.container = container;
    }

    public abstract void setWebState(FacebookSignInViewModel webState);

}
