/*
 * Abstract binding for a shop row that takes a ShopModel and a ClickPresenter, with a static
 * factory that inflates its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.ShopModel;
import app.presenter.ClickPresenter;

public abstract class SelectionBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final LinearLayout root;
    public ShopModel shopInfo;
    public ClickPresenter presenter;

    public SelectionBinding(Object bindingComponent, View root, LinearLayout localFieldId) {
        super(bindingComponent, root, 0);
        this.root = localFieldId;
    }

    public abstract void setShopInfo(ShopModel shopInfo);

    public abstract void setPresenter(ClickPresenter presenter);

    public static SelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.item_new_shop with no binding component and returns
        // the binding the library creates for it, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_shop, root, attachToRoot, null);
    }
}
