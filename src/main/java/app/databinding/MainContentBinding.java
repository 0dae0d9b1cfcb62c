/*
 * Abstract binding for a layout with a back button, header and footer layouts, an image list and
 * two text views, with six field slots reserved. It holds an AffiliateViewModel and declares two
 * setViewModel overloads, one taking AffiliateViewModel and one taking MainViewModel. Which
 * overload runs is decided by the static type of the argument at the call site.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainViewModel;
import viewmodel.AffiliateViewModel;

public abstract class MainContentBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final LinearLayout headerLayout;

    public final RecyclerView imageList;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout footerLayout;

    /**
     * Typed AffiliateViewModel; no field here holds a MainViewModel passed to the other overload.
     */
    public AffiliateViewModel viewModel;

    public MainContentBinding(Object _bindingComponent, View _root,
                                 ImageButton backButton, LinearLayout headerLayout,
                                 RecyclerView imageList, TextView titleView,
                                 TextView subtitleView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, 6);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.imageList = imageList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(AffiliateViewModel state);



    /** The review form's view model, the one the fragment_review screen sets. */
    public abstract void setViewModel(MainViewModel viewModel);
}
