/*
 * Abstract binding for one list screen. It holds that screen's views as final references: a root
 * and a header, back and action buttons, an image, a RecyclerView and a footer. It also holds an
 * EditListingViewModel, which subclasses receive through setData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.EditListingViewModel;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout footer;
    public final LinearLayout header;
    public final ImageView imageView;
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ImageButton actionButton;
    public EditListingViewModel data;

    public abstract void setData(EditListingViewModel editListingViewModel);

    public ActivityListBinding(Object obj, View view, LinearLayout linearLayout, ImageButton imageButton, LinearLayout linearLayout2, ImageView imageView, RecyclerView recyclerView, ImageButton imageButton2, LinearLayout linearLayout3) {
        // The 5 is the number of observable slots ViewDataBinding keeps for this layout. Arguments
        // arrive as root, back button, header, image, list, action button and footer, which is not
        // the order of the field declarations.
        super(obj, view, 5);
        this.root = linearLayout;
        this.backButton = imageButton;
        this.header = linearLayout2;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionButton = imageButton2;
        this.footer = linearLayout3;
    }
}
