/*
 * Binds one comment row. A CommentModel given to setOrderData fills the author's avatar or logo,
 * the name, a verified badge, the date and the comment text. A click on the container is passed to
 * the ClickPresenter given to setListener. The setters only mark bits in mDirtyFlags and call
 * requestRebind; executeBindings later takes and clears those bits and writes the views. Whether
 * the author is a user decides which view group shows: the user's avatar and name, or the shop's
 * logo and name. The click handler is attached only on the first binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.AuthorModel;
import app.model.CommentModel;
import app.presenter.ClickPresenter;

public final class ListItemBinding extends OrderBinding implements ClickHandler.Listener {

    /**
     * Pending-update bits, read and written only under synchronized(this): 0x1 after setListener,
     * 0x2 after setOrderData, and 0x4 for the first full pass. The constructor replaces the -1
     * start value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView3;
    public final TextView textView3;
    public final TextView textView4;
    public final ClickHandler clickListener13;

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 8 tagged views into an array by index; with no id
        // table, every entry comes from a tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, passed to the parent as container, which later gets the
        // row click listener.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.textView1 = (TextView) bindings[3];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[4];
        this.textView2.setTag(null);
        this.imageView3 = (ImageView) bindings[5];
        this.imageView3.setTag(null);
        this.textView3 = (TextView) bindings[6];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[7];
        this.textView4.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener13 = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the first-pass bit is set, and 0x4 falls inside both the 0x6 test and the 0x4
            // test. So the first executeBindings fills every view and also attaches the click
            // listener.
            mDirtyFlags = 0x4L;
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
    public final void setOrderData(CommentModel orderData) {
        this.orderData = orderData;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings reread every CommentModel field and rewrite
            // all texts, images and visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 0x1 causes no view writes in executeBindings. onClick reads clickListener at
            // click time, so the new presenter takes effect from the next click without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding leaves fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommentModel orderData = this.orderData;
        String orderDataAuthorAvatar = null;
        String orderDataCreatedAt;
        String orderDataComment;
        String orderDataAuthorShopName;
        String orderDataAuthorUserName;
        String orderDataAuthorLogo;
        int userVisibility;
        int shopVisibility;
        int verifiedVisibility;

        // 0x6 covers a new orderData and the first pass, so the first pass runs even while
        // orderData is null. In that case every value below is null or false.
        if ((dirtyFlags & 0x6L) != 0L) {
            AuthorModel orderDataAuthor;
            if (orderData != null) {
                // read orderData.createdAt
                orderDataCreatedAt = orderData.createdAt;
                // read orderData.author
                orderDataAuthor = orderData.author;
                // read orderData.comment
                orderDataComment = orderData.comment;
            } else {
                orderDataComment = null;
                orderDataCreatedAt = null;
                orderDataAuthor = null;
            }

            boolean orderDataAuthorIsVerified;
            boolean orderDataAuthorIsUser;
            // A null author counts as a non-user that is not verified. The shop views show with
            // empty text, while the user views and the verified badge are hidden.
            if (orderDataAuthor != null) {
                // read orderData.author.isVerified
                orderDataAuthorIsVerified = orderDataAuthor.isVerified;
                // read orderData.author.shopName
                orderDataAuthorShopName = orderDataAuthor.shopName;
                // read orderData.author.isUser
                orderDataAuthorIsUser = orderDataAuthor.isUser;
                // read orderData.author.avatar
                orderDataAuthorAvatar = orderDataAuthor.avatar;
                // read orderData.author.userName
                orderDataAuthorUserName = orderDataAuthor.userName;
                // read orderData.author.logo
                orderDataAuthorLogo = orderDataAuthor.logo;
            } else {
                orderDataAuthorLogo = null;
                orderDataAuthorUserName = null;
                orderDataAuthorShopName = null;
                orderDataAuthorAvatar = null;
                orderDataAuthorIsVerified = false;
                orderDataAuthorIsUser = false;
            }
            if (orderDataAuthorIsVerified) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (orderDataAuthorIsUser) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }

            // read orderData.author.isVerified ? View.VISIBLE : View.GONE
            verifiedVisibility = orderDataAuthorIsVerified ? View.VISIBLE : View.GONE;

            // read !orderData.author.isUser
            boolean orderDataAuthorIsNotUser = !orderDataAuthorIsUser;

            // read orderData.author.isUser ? View.VISIBLE : View.GONE
            userVisibility = orderDataAuthorIsUser ? View.VISIBLE : View.GONE;

            if (orderDataAuthorIsNotUser) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read !orderData.author.isUser ? View.VISIBLE : View.GONE
            shopVisibility = orderDataAuthorIsNotUser ? View.VISIBLE : View.GONE;
        } else {
            orderDataAuthorLogo = null;
            orderDataCreatedAt = null;
            orderDataComment = null;
            orderDataAuthorUserName = null;
            orderDataAuthorShopName = null;
            shopVisibility = 0;
            userVisibility = 0;
            verifiedVisibility = 0;
        }
        // Example: an author with isUser true and isVerified false gives userVisibility VISIBLE,
        // shopVisibility GONE and verifiedVisibility GONE. imageView1 and textView1 then show the
        // avatar and user name, while imageView2, textView2 and imageView3 are hidden.
        if ((dirtyFlags & 0x6L) != 0L) {
            ImageBindings.loadCropped(this.imageView1, orderDataAuthorAvatar);
            this.imageView1.setVisibility(userVisibility);
            ImageBindings.loadCropped(this.imageView2, orderDataAuthorLogo);
            this.imageView2.setVisibility(shopVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, orderDataAuthorUserName);
            this.textView1.setVisibility(userVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, orderDataAuthorShopName);
            this.textView2.setVisibility(shopVisibility);
            this.imageView3.setVisibility(verifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, orderDataCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, orderDataComment);
        }
        // The container listener is set only on the first pass. The same ClickHandler object stays
        // attached, so a later presenter change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.container.setOnClickListener(this.clickListener13);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickPresenter listener = this.clickListener;

        // A click that arrives before setListener, or with a null view, is dropped. Otherwise the
        // presenter receives the clicked view's id, which here is the container's.
        if (listener != null && callbackArg_0 != null) {
            // listener.onItemClick(view.getId())
            listener.onClick(callbackArg_0.getId());
        }
    }
}
