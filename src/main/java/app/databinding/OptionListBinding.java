/*
 * Abstract binding for a layout with an option RecyclerView and a ProgressBar, holding a
 * LiveSelectionViewModel. The one reserved field slot is what OptionListBindingImpl uses to
 * observe options.enabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.LiveSelectionViewModel;

public abstract class OptionListBinding extends ViewDataBinding {

    public final RecyclerView optionList;

    public final ProgressBar progressBar;

    public LiveSelectionViewModel options;

    public OptionListBinding(Object _bindingComponent, View _root, RecyclerView optionList, ProgressBar progressBar) {
        super(_bindingComponent, _root, 1);
        this.optionList = optionList;
        this.progressBar = progressBar;
    }

    public abstract void setOptions(LiveSelectionViewModel liveSelectionViewModel);


}
