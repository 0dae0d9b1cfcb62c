/*
 * Binds one message row from a MessageModel given to setProduct. The text and the local date fill
 * two text views, iconRead shows a read or unread drawable, and iconUnread is hidden once the
 * message is sent. setProduct marks bit 0x1 and calls requestRebind. executeBindings takes and
 * clears the bits and writes all four views whenever 0x1 or the first-pass bit 0x2 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.MessageModel;

public final class MessageItemBinding2 extends ProductBinding2 {

    /**
     * Pending-update bits, accessed under synchronized(this): 0x1 for a new product and 0x2 for
     * the first pass. The constructor sets 0x2 in place of the -1 start value.
     */
    public long mDirtyFlags = -1L;
    public final ImageView iconUnread;
    public final TextView titleText;
    public final ImageView iconRead;
    public final TextView subtitleText;

    public MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }

    private MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views here. The root LinearLayout in slot 0 is only cleared of
        // its tag and kept in no field.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconUnread = (ImageView) bindings[1];
        this.iconUnread.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconRead = (ImageView) bindings[3];
        this.iconRead.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setProduct(MessageModel product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageModel product = this.product;
        String productText = null;
        // Starts as 0, which is View.VISIBLE, and changes only to GONE for a sent message. So
        // isSent false, or no product at all, leaves iconUnread visible.
        int iconUnreadVisibility = 0;
        String productLocalDate;
        Drawable iconReadDrawable;

        // 0x3 matches both a new product and the first pass. Example on the first pass with
        // product still null: the title and subtitle get null text, iconRead gets the unread
        // drawable, and iconUnread stays visible.
        if ((dirtyFlags & 0x3L) != 0L) {
            boolean productIsRead;
            boolean productIsSent;
            if (product != null) {
                // read product.isRead
                productIsRead = product.isRead;
                // read product.isSent
                productIsSent = product.isSent;
                // read product.text
                productText = product.text;
                // read product.localDate
                productLocalDate = product.localDate;
            } else {
                productLocalDate = null;
                productIsRead = false;
                productIsSent = false;
            }
            if (productIsRead) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (productIsSent) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }

            // read product.isRead ? ic_read_message_16dp : ic_unread_message_16dp
            iconReadDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconRead.getContext(),
                    productIsRead ? R.drawable.ic_read_message_16dp : R.drawable.ic_unread_message_16dp);

            // read product.isSent ? View.GONE : View.VISIBLE
            if (productIsSent) {
                iconUnreadVisibility = View.GONE;
            }
        } else {
            productLocalDate = null;
            iconReadDrawable = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.iconUnread.setVisibility(iconUnreadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productText);
            // The drawable was resolved with iconRead's own context, so its theme attributes
            // follow this view.
            this.iconRead.setImageDrawable(iconReadDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productLocalDate);
        }
    }
}
