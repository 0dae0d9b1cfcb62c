/*
 * Concrete binding for a row that shows a user. setCartItem stores a UserModel and sets bit 0x1.
 * executeBindings then loads the avatar into iconView, the user name into titleView and the full
 * name into valueView. arrowView is shown only for verified users, and valueView is hidden when
 * there is no full name. Clicks on the container go through one ClickHandler to onClick, which
 * passes the view id to whatever ClickPresenter is held at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

public final class ItemVideoBinding extends app.databinding.CartItemBinding2 implements callback.ClickHandler.Listener {

    // views
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView arrowView;
    public final android.widget.TextView valueView;
    // listeners
    public final callback.ClickHandler mboundView1;

    // dirty flag
    public long dirtyFlags = -1L;

    public ItemVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gets 5 slots and no id-only views: index 0 is the container handed to the
        // superclass, and 1 to 4 are the icon, title, arrow and value views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }
    private ItemVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[3];
        this.arrowView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1 = new callback.ClickHandler(this, 1);
        synchronized(this) {
                // The first pass starts with bit 0x4 only. It attaches the click listener and,
                // because 0x4 is inside mask 0x5, it also binds the current user.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(app.presenter.ClickPresenter Listener) {
        this.clickListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings checks (0x4 and 0x5). onClick reads
            // clickListener when a click happens, so a new listener takes effect without any view
            // being rebound.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public void setCartItem(app.model.UserModel CartItem) {
        this.cartItem = CartItem;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so the next pass re-reads every user field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cartItemFullName = null;
        int cartItemVerifiedViewVisibility = 0;
        java.lang.String cartItemAvatar = null;
        boolean cartItemFullNameJavaLangStringNull = false;
        boolean cartItemIsVerified = false;
        java.lang.String cartItemUserName = null;
        int cartItemFullNameViewVisibility = 0;

        app.model.UserModel cartItem = this.cartItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user, the strings stay null and isVerified stays false, so arrowView
                // and valueView both end up GONE.
                if (cartItem != null) {
                    // read cartItem.fullName
                    cartItemFullName = cartItem.getFullName();
                    // read cartItem.isVerified
                    cartItemIsVerified = cartItem.isVerified;
                    // read cartItem.avatar
                    cartItemAvatar = cartItem.avatar;
                    // read cartItem.userName
                    cartItemUserName = cartItem.userName;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (cartItemIsVerified) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read cartItem.isVerified ? View.VISIBLE : View.GONE
                cartItemVerifiedViewVisibility = ((cartItemIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cartItem.fullName == null
                cartItemFullNameJavaLangStringNull = (cartItemFullName) == (null);
                // Only null counts as missing. A null full name makes valueView GONE, while a
                // non-null one, even an empty string, keeps it VISIBLE.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (cartItemFullNameJavaLangStringNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read cartItem.fullName == null ? View.GONE : View.VISIBLE
                cartItemFullNameViewVisibility = ((cartItemFullNameJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on the first pass, since only the constructor sets 0x4.
            this.container.setOnClickListener(mboundView1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.common.ImageBindings.loadCropped(this.iconView, cartItemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cartItemUserName);
            this.arrowView.setVisibility(cartItemVerifiedViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, cartItemFullName);
            this.valueView.setVisibility(cartItemFullNameViewVisibility);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // clickListener
        app.presenter.ClickPresenter clickListener = this.clickListener;
        // clickListener.onClick(view.getId())
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // callbackArg_0 is not consulted because there is a single handler, with id 1. A click
            // with no listener or no view is dropped; otherwise onItemClick receives the view's
            // id.
            if(callbackArg_1 != null) {

                callbackArg_1.getId();
                clickListener.onItemClick(callbackArg_1.getId());
            }
        }
    }
}
