/*
 * Abstract binding base holding an action button and its pending ActionItem, with one observable
 * slot reserved in the base constructor; setPendingItem simply delegates to the subclass's
 * setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.chat.ActionItem;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {

    public ActionItem pendingItem;
    public final ImageButton actionButton;

    public ImageButtonBaseBinding(Object _bindingComponent, View _root, ImageButton actionButton) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
    }

    public abstract void setItem(ActionItem PendingItem);

    public void setPendingItem(ActionItem pendingItem) {
        setItem(pendingItem);
    }

}
