/*
 * Abstract binding base for a bottom sheet with a root layout, a content layout and a handle
 * image, plus a presenter, a PaymentSummary and two Boolean flags. The constructor also points the
 * paid, unpaid and verified names at those same three views. Implementations supply setPresenter,
 * setState and onStateChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.payment.PaymentSummary;
import app.presenter.ClickPresenter;

public abstract class BaseSheetBinding extends ViewDataBinding {

    public final static int sLayoutId = 0;
    public final LinearLayout sheetRoot;
    public final LinearLayout sheetContent;
    public final ImageView sheetHandle;
    public ClickPresenter presenter;
    public PaymentSummary sheetState;
    public Boolean visible;
    /** The purchase-row impl's names: its price state, the paid and unpaid rows and the verified badge. */
    public Boolean state;
    public LinearLayout paidLayout;
    public LinearLayout unpaidLayout;
    public ImageView verifiedIcon;

    public BaseSheetBinding(Object _bindingComponent, View _root, LinearLayout sheetRoot, LinearLayout sheetContent, ImageView sheetHandle) {
        // Zero observable local fields are reserved.
        super(_bindingComponent, _root, sLayoutId);
        this.sheetRoot = sheetRoot;
        this.sheetContent = sheetContent;
        this.sheetHandle = sheetHandle;
        // These are aliases, not new views: paidLayout is sheetContent, unpaidLayout is sheetRoot
        // and verifiedIcon is sheetHandle. They are non-final, so they can be reassigned later.
        this.paidLayout = sheetContent;
        this.unpaidLayout = sheetRoot;
        this.verifiedIcon = sheetHandle;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setState(PaymentSummary sheetState);

    public abstract void onStateChanged();
}
