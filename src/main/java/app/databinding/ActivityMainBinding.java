/*
 * Holds the main screen's bottom bar buttons, header and colour strip for the subclass that binds
 * them. It declares the two setters through which the presenter and tint colour reach the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.main.MainViewModel;

/**
 * Base of the main activity layout (activity_main): the bottom bar buttons, the header and the colour
 * strip. presenter and tintColor stay null until their setters assign them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageButton button1;
    public final ImageButton button2;
    public final RelativeLayout header;
    public final ImageButton button3;
    public final LinearLayout colorView;
    public final ImageButton button4;
    public final ImageButton button5;
    /**
     * button6 is a LinearLayout, not an ImageButton, so code that handles the bar buttons alike
     * cannot cast it as one.
     */
    public final LinearLayout button6;
    public MainViewModel presenter;
    public Integer tintColor;

    public ActivityMainBinding(Object bindingComponent, View root, ImageButton button1, ImageButton button2,
            RelativeLayout header, ImageButton button3, LinearLayout colorView, ImageButton button4,
            ImageButton button5, LinearLayout button6) {
        // Three is the number of observable slots the subclass may register for its bound values.
        super(bindingComponent, root, 3);
        this.button1 = button1;
        this.button2 = button2;
        this.header = header;
        this.button3 = button3;
        this.colorView = colorView;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
    }

    public abstract void setPresenter(MainViewModel presenter);

    public abstract void setTintColor(Integer tintColor);
}
