/*
 * Binding for a layout made of an image button, a progress bar and an image. It declares no
 * variables, only the three views handed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding2 extends ViewDataBinding {

    public final ImageButton button;
    public final ProgressBar progress;
    public final ImageView image;

    public LoadingBinding2(Object bindingComponent, View root, ImageButton localFieldId, ProgressBar view,
                          ImageView image) {
        super(bindingComponent, root, 0);
        this.button = localFieldId;
        this.progress = view;
        this.image = image;
    }
}
