/*
 * Abstract binding for one text row that keeps its TextView, tracks no observable slots and leaves
 * setItem, which takes a MessageModel, to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.MessageModel;

public abstract class ItemTextBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextView textView;
    public MessageModel text;

    static {
        ZERO = 0;
    }

    public abstract void setItem(MessageModel messageModel);

    public ItemTextBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
