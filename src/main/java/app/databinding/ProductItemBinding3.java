/*
 * Binds a product row to the CartProductModel held in the base's state variable and routes taps on
 * three of the base's views to the ClickPresenter held in info. Setters record what changed as
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock, so several changes made between rebinds are applied in one pass. Bit 1 marks
 * state, bit 2 marks info and bit 4 marks the first bind. No observable is registered, so only the
 * setters can trigger a refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import java.math.BigDecimal;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.CartProductModel;
import app.presenter.ClickPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductItemBinding3 extends ToolbarBinding implements ClickHandler.Listener {
    /**
     * Puts the view with id R.id.option_list in slot 6 of the seven-slot bindings array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIds;

    public final ClickHandler firstClickListener;
    public final ClickHandler secondClickListener;
    public final ClickHandler thirdClickListener;
    public long dirtyFlags = -1L;
    public final ImageView icon;
    public final TextView title;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.option_list, 6);
    }

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
    }

    /**
     * Slots 5, 3, 2 and 6 go to the base as two buttons, a text view and the list. Slot 0 is the
     * root LinearLayout, and slots 1 and 4 become icon and title. Each bound view's tag is cleared
     * before the root is tagged with this binding.
     */
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[5], (ImageButton) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[6]);
        searchButton.setTag(null);
        closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        icon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[4];
        title = textView;
        textView.setTag(null);
        labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1, 2 and 3 let onClick tell the listeners apart. executeBindings attaches
        // them to labelView, closeButton and searchButton respectively.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        synchronized (this) {
            // Only the first-bind bit is set. Since 4 & 5 is nonzero, the first pass also pushes
            // state, which passes nulls to the views if setState has not been called.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CartProductModel product = state;
        // Mask 5 joins the state bit with the first-bind bit. For example, after setState alone
        // flags is 1, and 1 & 5 = 1, so the product is shown again; 1 & 4 = 0, so the listeners
        // are not reattached.
        long stateFlags = flags & 5L;
        BigDecimal price;
        String name;
        String image;
        String code;
        if (stateFlags != 0L && product != null) {
            price = product.price;
            name = product.name;
            image = product.preview;
            code = product.currencyCode;
        } else {
            code = null;
            price = null;
            name = null;
            image = null;
        }
        if ((flags & 4L) != 0L) {
            searchButton.setOnClickListener(thirdClickListener);
            closeButton.setOnClickListener(secondClickListener);
            labelView.setOnClickListener(firstClickListener);
        }
        if (stateFlags != 0L) {
            ImageBindings.loadCropped(icon, image);
            // The price goes through ImageBindings.setPrice together with the currency code, so
            // title receives the formatted amount rather than the product name; the name goes to
            // labelView.
            ImageBindings.setPrice(this.title, price, code, null);
            TextViewBindingAdapter.setText(labelView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // This binding registers no observable, so any field change is reported as not handled.
        return false;
    }

    @Override
    public void setState(CartProductModel stateValue) {
        state = stateValue;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setInfo(ClickPresenter infoValue) {
        // executeBindings never reads the info bit. onClick fetches info at tap time, so a new
        // presenter takes effect without a rebind.
        info = infoValue;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // All three sources behave the same way. The tap is dropped when no presenter is set or
        // the view is null; otherwise the presenter gets the tapped view's id. Unknown source ids
        // are ignored.
        ClickPresenter p;
        switch(sourceId) {
            case 1:
                p = info;
                if (p == null || view == null) {
                    return;
                }
                break;
            case 2:
                p = info;
                if (p == null || view == null) {
                    return;
                }
                break;
            case 3:
                p = info;
                if (p == null || view == null) {
                    return;
                }
                break;
            default:
                return;
        }
        p.onItemClick(view.getId());
    }
}
