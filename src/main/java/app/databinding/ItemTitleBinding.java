/*
 * Abstract binding for a title row that keeps its root LinearLayout, tracks no observable slots
 * and leaves setTitle to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public static final int ZERO;
    public final LinearLayout root;
    public String title;

    static {
        ZERO = 0;
    }

    public abstract void setTitle(String str);

    public ItemTitleBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.root = linearLayout;
    }
}
