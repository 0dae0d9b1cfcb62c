/*
 * Binds a cart product row to a CartProductModel and routes taps on four controls to a
 * ClickPresenter. setStateModel and setActionModel store their object, set bit 1 or bit 2 in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then refreshes the
 * image, quantity, price and name when bit 1 or the first-pass bit 4 is set. The four ClickHandler
 * objects are attached on the first pass only. Each one reports its source id back into onClick,
 * which forwards the tapped view's id to the presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import java.math.BigDecimal;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.CartProductModel;
import app.presenter.ClickPresenter;

public final class QuantityBinding extends ToolbarActionsBinding implements ClickHandler.Listener {
    /**
     * This start value is replaced with 4 in the constructor before any binding pass reads it.
     */
    public long mDirtyFlags = -1L;

    public final ImageView mIcon;

    public final TextView mQuantityText;

    public final TextView mPriceText;

    public final ClickHandler mDeleteListener;
    public final ClickHandler mIncreaseListener;
    public final ClickHandler mDecreaseListener;
    public final ClickHandler mPlusListener;


    public QuantityBinding(DataBindingComponent bindingComponent, View rootView) {
        // No id table is passed, so all eight slots come from tagged layout views.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null));

    }


    private QuantityBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots 3, 7, 5 and 2 go to the parent, which exposes them as plusButton, increaseButton,
        // deleteButton and nameText used below.
        super(bindingComponent, rootView,
            (ImageButton) bindings[3],
            (ImageButton) bindings[7],
            (ImageButton) bindings[5],
            (TextView) bindings[2]);
        // Each layout tag that located a view is cleared once the view is held in a field.
        this.plusButton.setTag((Object) null);
        this.increaseButton.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag((Object) null);
        this.mQuantityText = (TextView) bindings[4];
        this.mQuantityText.setTag((Object) null);
        this.mPriceText = (TextView) bindings[6];
        this.mPriceText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        // Storing this binding under R.id.dataBinding lets the root view be mapped back to it.
        rootView.setTag(R.id.dataBinding, this);

        // onClick switches on source ids 1 to 4; executeBindings attaches each listener to its
        // view.
        this.mDeleteListener = new ClickHandler(this, 3);
        this.mIncreaseListener = new ClickHandler(this, 4);
        this.mDecreaseListener = new ClickHandler(this, 1);
        this.mPlusListener = new ClickHandler(this, 2);
        // Starting from bit 4 alone makes the first pass both attach the listeners and fill the
        // row, since mask 5 includes 4.
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int quantity = 0;
        String priceCurrency = null;
        String priceValue = null;
        BigDecimal priceAmount = null;
        String icon = null;
        String name = null;

        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change made during the pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProductModel stateModel = this.stateModel;

        if ((dirtyFlags & 5L) != 0) {
            // Without a model the quantity stays 0 and the other values stay null. The quantity
            // text then reads "0", and the image, price and name are empty.
            if (stateModel != null) {
                quantity = stateModel.piece;
                name = stateModel.name;
                icon = stateModel.preview;
                priceAmount = stateModel.price;
                priceCurrency = stateModel.currencyCode;
            }
            // The piece count is turned into text here; for example, piece 3 becomes "3" in
            // mQuantityText.
            priceValue = String.valueOf(quantity);
        }

        // Only the constructor sets bit 4, so the listeners are attached once and stay for the
        // life of the binding.
        if ((dirtyFlags & 4L) != 0) {
            this.plusButton.setOnClickListener(this.mPlusListener);
            this.increaseButton.setOnClickListener(this.mIncreaseListener);
            this.deleteButton.setOnClickListener(this.mDeleteListener);
            this.nameText.setOnClickListener(this.mDecreaseListener);
        }

        if ((dirtyFlags & 5L) != 0) {
            ImageBindings.loadCropped(this.mIcon, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mQuantityText, priceValue);
            // setPrice gets the amount and the currency code as separate values, with null as its
            // last argument.
            ImageBindings.setPrice(this.mPriceText, priceAmount, priceCurrency, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Nothing is registered through updateRegistration, so no field change can make this binding
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 triggers the view refresh, and notifyPropertyChanged announces the change to observers
     * of the binding.
     */
    @Override
    public final void setStateModel(CartProductModel StateModel) {
        this.stateModel = StateModel;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    /**
     * This only sets bit 2, which neither mask in executeBindings tests, because onClick reads
     * actionModel when a tap arrives.
     */
    @Override
    public final void setActionModel(ClickPresenter ActionModel) {
        this.actionModel = ActionModel;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * Every source id takes the same path, so the presenter must tell the controls apart by view
     * id. Ids other than 1 to 4 are ignored, and so are taps when no presenter is set.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        final boolean actionVmMissing;
        switch (sourceId) {
            case 1: {
                actionVmMissing = actionModel == null;
                if (!actionVmMissing && view != null) {
                    actionModel.onClick(view.getId());
                }
                break;
            }
            case 2: {
                actionVmMissing = actionModel == null;
                if (!actionVmMissing && view != null) {
                    actionModel.onClick(view.getId());
                }
                break;
            }
            case 3: {
                actionVmMissing = actionModel == null;
                if (!actionVmMissing && view != null) {
                    actionModel.onClick(view.getId());
                }
                break;
            }
            case 4: {
                actionVmMissing = actionModel == null;
                if (!actionVmMissing && view != null) {
                    actionModel.onClick(view.getId());
                }
                break;
            }
        }
    }
}
