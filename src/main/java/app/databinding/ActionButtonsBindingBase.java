/*
 * Holds the three views of an attached-file row that a generated subclass passes in, so adapters
 * reach them as plain fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the attached-file row (item_attached_file): its action button, upload progress and image.
 */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    public final ImageButton button;
    public final ProgressBar progress;
    public final ImageView image;

    public ActionButtonsBindingBase(Object bindingComponent, View root, ImageButton button, ProgressBar progress,
            ImageView image) {
        // Zero observable slots: this base registers nothing for the binding to watch.
        super(bindingComponent, root, 0);
        this.button = button;
        this.progress = progress;
        this.image = image;
    }
}
