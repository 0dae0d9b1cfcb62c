/*
 * Abstract binding holding a RecyclerView and an OpenNoticeViewModel, with setState left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.OpenNoticeViewModel;

public abstract class ListBinding2 extends ViewDataBinding {

    public OpenNoticeViewModel state;
    public final RecyclerView list;

    public ListBinding2(Object bindingComponent, View root, RecyclerView localFieldId) {
        // Reserves one observable local-field slot for the subclass to use.
        super(bindingComponent, root, 1);
        this.list = localFieldId;
    }

    public abstract void setState(OpenNoticeViewModel state);
}
