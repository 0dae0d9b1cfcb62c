/*
 * Abstract binding for a layout with one RecyclerView and a HomeViewModel item. Subclasses supply
 * setItem, and the count 1 passed to the base constructor reserves one observed field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.HomeViewModel;

public abstract class AffiliateProgramBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    public HomeViewModel item;

    public AffiliateProgramBinding(Object _bindingComponent, View _root,
                                      RecyclerView itemList) {
        super(_bindingComponent, _root, 1);
        this.itemList = itemList;
    }

    public abstract void setItem(HomeViewModel item);


}
