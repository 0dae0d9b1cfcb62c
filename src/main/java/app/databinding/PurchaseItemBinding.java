/*
 * Binds one payment summary row: status, shop logo and name, percentage, date, count and price
 * views are filled from a PaymentSummary and its ShopModel, and two layouts forward clicks to a
 * ClickPresenter. Each setter stores its value, ORs one bit into dirtyFlags under the object's
 * lock and requests a rebind. executeBindings later takes and clears those bits and writes only
 * the views tied to them: 0x4 is a new summary, 0x2 a state change, 0x8 the first bind and 0x1 a
 * new presenter. onClick handles source ids 1 and 2, the ids the two ClickHandler instances are
 * built with.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import callback.ClickHandler;
import app.model.ShopModel;
import app.payment.PaymentSummary;
import app.presenter.ClickPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;

public final class PurchaseItemBinding extends BaseSheetBinding implements ClickHandler.Listener {
    /**
     * Starts with every bit set; the constructor narrows it to 0x8, which is inside both the 0xc
     * and 0xe masks, so the first executeBindings writes every view and also attaches both click
     * listeners.
     */
    public long dirtyFlags = -1L;
    public final TextView statusView;
    public final ImageView photoView;
    public final TextView nameView;
    public final TextView percentageView;
    public final TextView dateView;
    public final TextView countView;
    public final TextView amountView;
    public final ClickHandler paidClickListener;
    public final ClickHandler unpaidClickListener;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views of the inflated layout into an array whose indices the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null));
    }

    private PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Indices 3, 1 and 5 are handed to the base class; the remaining indices are kept in this
        // class's fields, and each view's tag is cleared once it is taken.
        super(bindingComponent, root, (LinearLayout) boundObjects[3], (LinearLayout) boundObjects[1],
                (ImageView) boundObjects[5]);
        ((LinearLayout) boundObjects[0]).setTag(null);
        this.statusView = (TextView) boundObjects[10];
        this.statusView.setTag(null);
        this.photoView = (ImageView) boundObjects[2];
        this.photoView.setTag(null);
        this.nameView = (TextView) boundObjects[4];
        this.nameView.setTag(null);
        this.percentageView = (TextView) boundObjects[6];
        this.percentageView.setTag(null);
        this.dateView = (TextView) boundObjects[7];
        this.dateView.setTag(null);
        this.countView = (TextView) boundObjects[8];
        this.countView.setTag(null);
        this.amountView = (TextView) boundObjects[9];
        this.amountView.setTag(null);
        unpaidLayout.setTag(null);
        paidLayout.setTag(null);
        verifiedIcon.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be retrieved
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values onClick tells apart.
        this.paidClickListener = new ClickHandler(this, 1);
        this.unpaidClickListener = new ClickHandler(this, 2);
        // The lock guards dirtyFlags, which the setters also update under the same lock.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // 더티 플래그 읽고 초기화
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean stateData = this.state;
        PaymentSummary summary = sheetState;
        String percentageText;
        String dateText;
        String countText;
        BigDecimal amount;
        String logo;
        String name;
        int statusColor;
        int verifiedVisibility;
        String statusText;
        String currencyCode;
        // A presenter-only change (bit 0x1) fails this test and leaves every view untouched.
        if ((flags & 0xeL) != 0L) {
            // Summary-derived texts are computed only for the summary or first-bind bit; on a
            // state-only change they stay null and are never written.
            long summaryFlags = flags & 0xcL;
            if (summaryFlags != 0L) {
                boolean paid;
                Long date;
                int percentage;
                Long count;
                // A null summary reads as unpaid with zero percentage and null date and count.
                if (summary != null) {
                    paid = summary.paid;
                    date = summary.date;
                    percentage = summary.percentage;
                    count = summary.count;
                } else {
                    count = null;
                    paid = false;
                    date = null;
                    percentage = 0;
                }
                if (summaryFlags != 0L) {
                    long paidFlags;
                    long colorFlags;
                    // These higher bits record which branch was taken; the view writes below test
                    // only 0x2, 0x4 and 0x8, so they do not change what is written.
                    if (paid) {
                        paidFlags = flags | 0x20L;
                        colorFlags = 128L;
                    } else {
                        paidFlags = flags | 0x10L;
                        colorFlags = 64L;
                    }
                    flags = paidFlags | colorFlags;
                }
                // Paid picks the green colour and the paid string; unpaid, including a null
                // summary, picks red and the unpaid string.
                if (paid) {
                    statusColor = ViewDataBinding.getColorFromResource(statusView, R.color.colorGreen);
                } else {
                    statusColor = ViewDataBinding.getColorFromResource(statusView, R.color.colorRed);
                }
                statusText = statusView.getResources().getString(paid ? R.string.paid : R.string.unpaid);
                // safeUnbox turns a null Long into 0, so a missing date or count is shown as "0".
                long dateValue = ViewDataBinding.safeUnbox(date);
                percentageText = percentageView.getResources().getString(R.string.percentage, Integer.valueOf(percentage));
                long countValue = ViewDataBinding.safeUnbox(count);
                dateText = String.valueOf(dateValue);
                countText = String.valueOf(countValue);
            } else {
                statusColor = 0;
                statusText = null;
                dateText = null;
                countText = null;
                percentageText = null;
            }
            ShopModel shop;
            // Shop and amount are read outside the 0xc check because the price view is also
            // refreshed on a state-only change.
            if (summary != null) {
                shop = summary.shop;
                amount = summary.amount;
            } else {
                amount = null;
                shop = null;
            }
            long shopFlags = flags & 0xcL;
            if (shopFlags != 0L) {
                boolean verified;
                if (shop != null) {
                    logo = shop.logo;
                    verified = shop.isVerified;
                    name = shop.name;
                } else {
                    logo = null;
                    verified = false;
                    name = null;
                }
                boolean notVerified = !verified;
                if (shopFlags != 0L) {
                    flags |= notVerified ? 512L : 256L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so an unverified or missing shop hides the
                // verified icon.
                verifiedVisibility = notVerified ? 8 : 0;
            } else {
                logo = null;
                name = null;
                verifiedVisibility = 0;
            }
            if (shop != null) {
                currencyCode = shop.currencyCode;
            } else {
                currencyCode = null;
            }
        } else {
            verifiedVisibility = 0;
            currencyCode = null;
            amount = null;
            dateText = null;
            countText = null;
            percentageText = null;
            logo = null;
            name = null;
            statusColor = 0;
            statusText = null;
        }
        // Example: after onStateChanged alone, flags is 0x2, so this block is skipped and only the
        // price below is rewritten with the current amount, currency and the FALSE state.
        if ((0xcL & flags) != 0L) {
            TextViewBindingAdapter.setText(statusView, statusText);
            statusView.setTextColor(statusColor);
            ImageBindings.loadCropped(photoView, logo);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(percentageView, percentageText);
            TextViewBindingAdapter.setText(dateView, dateText);
            TextViewBindingAdapter.setText(countView, countText);
            verifiedIcon.setVisibility(verifiedVisibility);
        }
        if ((0xeL & flags) != 0L) {
            ImageBindings.setPrice(amountView, amount, currencyCode, stateData);
        }
        // Listeners are attached only on the first bind; onClick reads presenter when the click
        // arrives, so a later presenter change needs no rebind of them.
        if ((flags & 8L) != 0L) {
            unpaidLayout.setOnClickListener(unpaidClickListener);
            paidLayout.setOnClickListener(paidClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so none of them marks the binding dirty.
        return false;
    }

    @Override
    public final void setState(PaymentSummary sheetState) {
        // The summary is stored before its bit is set, so the rebind requested here already sees
        // it.
        this.sheetState = sheetState;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onStateChanged() {
        // Sets state to FALSE whatever it held before and marks bit 0x2, which refreshes only the
        // price view.
        this.state = Boolean.FALSE;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setPresenter(ClickPresenter clickPresenter) {
        // Bit 0x1 is not tested in executeBindings; the new presenter takes effect on the next
        // click.
        this.presenter = clickPresenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickPresenter;
        // Ids 1 and 2 forward the click the same way; any other id, or a missing presenter or
        // view, is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            clickPresenter = presenter;
            if (clickPresenter == null || view == null) {
                return;
            }
        } else {
            clickPresenter = presenter;
            if (clickPresenter == null || view == null) {
                return;
            }
        }
        // The presenter receives the clicked view's id, not the handler id, so it tells the paid
        // and unpaid layouts apart by their view ids.
        clickPresenter.onItemClick(view.getId());
    }
}
