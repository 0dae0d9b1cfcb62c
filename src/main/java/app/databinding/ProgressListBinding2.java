/*
 * Abstract binding base with a RecyclerView and a loading ProgressBar, holding a DataSource that
 * subclasses bind through setDataSource.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DataSource;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public DataSource dataSource;

    public ProgressListBinding2(Object _bindingComponent, View _root, RecyclerView recyclerViewView, ProgressBar loadingBarView) {
        // One observed-field slot is reserved; the OptionListBinding3 subclass uses it for the
        // source's loading flag.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerViewView;
        this.loadingBar = loadingBarView;
    }

    public abstract void setDataSource(DataSource dataSource2);
}
