/*
 * Abstract binding base holding one RecyclerView and the OpenListViewModel supplied through
 * setGrid; the super call reserves one observable local field for implementations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.OpenListViewModel;

public abstract class BaseGridBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public OpenListViewModel grid;

    public BaseGridBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setGrid(OpenListViewModel grid);
}
