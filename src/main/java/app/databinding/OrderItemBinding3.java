/*
 * Binds a dialog list row from a DialogModel and its interlocutor. The row shows either a shop
 * block or a user block, plus a verified badge, the date, the last message or a photo placeholder,
 * an unread count and an order number. setCategory and setPresenter store their value, set bit 1
 * or bit 0, notify and request a rebind. When bit 1 or the full-rebind bit is set, executeBindings
 * derives every text and visibility first and then applies them all in one block. Clicks on
 * container go to the presenter with the clicked view's id.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindings;
import app.model.DialogModel;
import app.model.InterlocutorModel;
import callback.ClickHandler;
import com.welsatec.marketplace.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.presenter.ClickPresenter;

public final class OrderItemBinding3 extends CategoryBinding implements ClickHandler.Listener {

    // Bit 0: presenter set, bit 1: category set, bit 2: full rebind.
    public long mDirtyFlags = -1L;
    public final TextView footerText;
    public final LinearLayout headerPanel;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconSecondary;
    public final TextView labelText;
    public final ClickHandler mCallback1;

    public final CardView logoCard;
    public final LinearLayout rowLayout;
    public final CardView secondaryCard;
    public final ImageView thumbnailImage;
    public final TextView photoLabel;
    public final TextView countText2;
    public final TextView titleText2;

    public OrderItemBinding3(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots, and each index must match the casts below. Slot 0 (container) and
        // slot 12 (titleText) go to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null));
    }

    private OrderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[12]);
        this.countText2 = (TextView) bindings[14];
        this.countText2.setTag(null);
        this.footerText = (TextView) bindings[9];
        this.footerText.setTag(null);
        this.headerPanel = (LinearLayout) bindings[8];
        this.headerPanel.setTag(null);
        this.iconLeft = (ImageView) bindings[2];
        this.iconLeft.setTag(null);
        this.iconRight = (ImageView) bindings[7];
        this.iconRight.setTag(null);
        this.iconSecondary = (ImageView) bindings[4];
        this.iconSecondary.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);
        this.logoCard = (CardView) bindings[1];
        this.logoCard.setTag(null);
        this.photoLabel = (TextView) bindings[13];
        this.photoLabel.setTag(null);
        this.rowLayout = (LinearLayout) bindings[5];
        this.rowLayout.setTag(null);
        this.secondaryCard = (CardView) bindings[3];
        this.secondaryCard.setTag(null);
        this.titleText2 = (TextView) bindings[11];
        this.titleText2.setTag(null);
        this.thumbnailImage = (ImageView) bindings[10];
        this.thumbnailImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogModel dialogModel = this.category;
        String localDate;
        String shopName;
        int verifiedVisibility;
        int userVisibility;
        int countVisibility;
        boolean isContainMediaContent;
        int shopVisibility;
        String interlocutor_logo;
        String unreadMessagesString;
        int orderNumberVisibility;
        String interlocutor_avatar;
        String orderNumberString;
        String interlocutor_userName;
        // Mask 6 means the category was set or a full rebind is due. A null category gives no
        // interlocutor, a null date and order id, no media and 0 unread messages.
        if ((dirtyFlags & 6) != 0) {
            InterlocutorModel interlocutor;
            int unreadMessages;
            Long orderId;
            if (dialogModel != null) {
                interlocutor = dialogModel.interlocutor;
                localDate = dialogModel.localDate;
                isContainMediaContent = dialogModel.isContainMediaContent;
                unreadMessages = dialogModel.getUnreadMessages();
                orderId = dialogModel.orderId;
            } else {
                interlocutor = null;
                localDate = null;
                orderId = null;
                isContainMediaContent = false;
                unreadMessages = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isContainMediaContent) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            boolean isVerified;
            boolean isUser;
            // A null interlocutor gives null names and images, and counts as neither verified nor
            // a user. As a result, the shop block is shown and the user block and badges are
            // hidden.
            if (interlocutor != null) {
                interlocutor_logo = interlocutor.logo;
                isVerified = interlocutor.isVerified;
                shopName = interlocutor.shopName;
                isUser = interlocutor.isUser;
                interlocutor_userName = interlocutor.userName;
                interlocutor_avatar = interlocutor.avatar;
            } else {
                interlocutor_userName = null;
                interlocutor_avatar = null;
                isVerified = false;
                shopName = null;
                isUser = false;
                interlocutor_logo = null;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isVerified ? 4096 : 2048;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isUser ? 256 : 128;
            }
            // Example: with 3 unread the count shows "3" and is visible. With 0 it still gets the
            // text "0" but becomes 4 (View.INVISIBLE), so the view keeps its space.
            boolean hasUnreadMessages = unreadMessages > 0;
            unreadMessagesString = String.valueOf(unreadMessages);
            Resources resources = this.titleText.getResources();
            Object[] objArr = new Object[1];
            objArr[0] = orderId;
            // The order text is formatted even when orderId is null. In that case titleText is
            // hidden further down through orderNumberVisibility.
            orderNumberString = resources.getString(R.string.order_number, objArr);
            boolean orderIdNull = orderId == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasUnreadMessages ? 1024 : 512;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= orderIdNull ? 16384 : 8192;
            }
            // A verified interlocutor shows both thumbnailImage and iconRight; otherwise both are
            // 8 (View.GONE).
            if (isVerified) {
                verifiedVisibility = 0;
            } else {
                verifiedVisibility = 8;
            }
            // userVisibility drives secondaryCard and rowLayout, so the avatar and user name
            // appear only for users.
            if (isUser) {
                userVisibility = 0;
            } else {
                userVisibility = 8;
            }
            boolean isNotUser = !isUser;
            countVisibility = hasUnreadMessages ? 0 : 4;
            orderNumberVisibility = orderIdNull ? 8 : 0;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isNotUser ? 16 : 8;
            }
            // shopVisibility is the opposite of userVisibility. For a user it is 8, hiding
            // logoCard and headerPanel; for a non-user it is 0. Exactly one of the two groups is
            // shown.
            shopVisibility = !isNotUser ? 8 : 0;
        } else {
            interlocutor_userName = null;
            orderNumberString = null;
            interlocutor_avatar = null;
            shopVisibility = 0;
            countVisibility = 0;
            localDate = null;
            verifiedVisibility = 0;
            shopName = null;
            userVisibility = 0;
            isContainMediaContent = false;
            unreadMessagesString = null;
            interlocutor_logo = null;
            orderNumberVisibility = 0;
        }
        // Bit 32 is set above only when the message has no media, so the real message text is read
        // only then.
        String lastMessage = (dirtyFlags & 32) != 0 && dialogModel != null ? dialogModel.lastMessage : null;
        if ((dirtyFlags & 6) != 0) {
            // Messages with media show a placeholder text instead of the message body.
            if (isContainMediaContent) {
                lastMessage = this.photoLabel.getResources().getString(R.string.photo);
            }
        } else {
            lastMessage = null;
        }
        // Every row view is written in this one block under the same mask, so a category change
        // refreshes the row as a whole.
        if ((dirtyFlags & 6) != 0) {
            this.logoCard.setVisibility(shopVisibility);
            this.thumbnailImage.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.titleText2, localDate);
            TextViewBindingAdapter.setText(this.photoLabel, lastMessage);
            TextViewBindingAdapter.setText(this.countText2, unreadMessagesString);
            this.countText2.setVisibility(countVisibility);
            ImageBindings.loadCropped(this.iconLeft, interlocutor_logo);
            this.secondaryCard.setVisibility(userVisibility);
            ImageBindings.loadCropped(this.iconSecondary, interlocutor_avatar);
            this.rowLayout.setVisibility(userVisibility);
            TextViewBindingAdapter.setText(this.labelText, interlocutor_userName);
            this.iconRight.setVisibility(verifiedVisibility);
            this.headerPanel.setVisibility(shopVisibility);
            TextViewBindingAdapter.setText(this.footerText, shopName);
            TextViewBindingAdapter.setText(this.titleText, orderNumberString);
            this.titleText.setVisibility(orderNumberVisibility);
        }
        // The container listener never changes and is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        ClickPresenter clickPresenter = this.presenter;
        // Clicks are ignored until a presenter is set, and the presenter is read when the click
        // happens.
        if ((clickPresenter != null ? 1 : 0) != 0 && view != null) {
            clickPresenter.onItemClick(view.getId());
        }
    }

    @Override
    public final void setCategory(DialogModel category) {
        this.category = category;
        synchronized (this) {
            // Bit 1 is inside mask 6, so the next pass recomputes the whole row from the new
            // model.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(ClickPresenter clickPresenter) {
        this.presenter = clickPresenter;
        synchronized (this) {
            // Bit 0 is outside masks 6 and 4, so setting the presenter redraws nothing.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
}
