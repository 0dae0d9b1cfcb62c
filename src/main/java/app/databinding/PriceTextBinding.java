package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.BaseMenuViewModel;

/**
 * Base of the affiliate profile screen (fragment_profile): holds the menu model and the currency
 * code that the prices are shown in.
 */
public abstract class PriceTextBinding extends ViewDataBinding {
    public BaseMenuViewModel priceInfo;
    public String currencyCode;

    public PriceTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setPriceInfo(BaseMenuViewModel priceInfo);

    public abstract void setCurrencyCode(String currencyCode);
}
