/*
 * Shows one shop row: a logo, the shop name and a right-hand image that is visible only for
 * verified shops. A click on the root goes to the presenter. setShopInfo and setPresenter store
 * their value, set their dirty bit, notify and request a rebind. executeBindings then reads
 * shopInfo and applies it when bit 0 or the full-rebind bit is set. onClick reads the presenter
 * field at click time, so setting the presenter changes no view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindings;
import app.model.ShopModel;
import callback.ClickHandler;
import com.welsatec.marketplace.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.presenter.ClickPresenter;

public final class ClickableItemBinding extends SelectionBinding implements ClickHandler.Listener {

    // Bit 0: shop info set, bit 1: presenter set, bit 2: full rebind.
    public long mDirtyFlags = -1L;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ClickHandler mCallback1;
    public final TextView captionText;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.imageLeft = (ImageView) bindings[1];
        this.imageLeft.setTag((Object) null);
        this.imageRight = (ImageView) bindings[2];
        this.imageRight.setTag((Object) null);
        this.captionText = (TextView) bindings[3];
        this.captionText.setTag((Object) null);
        this.root.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is handed to onClick, which does not use it.
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean shopInfo_isVerified;
        int i = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works from one model even if
        // setShopInfo runs meanwhile.
        ShopModel shopInfo = this.shopInfo;
        String androidDatabindingViewDataBindingSafeUnboxShopInfo_name = null;
        String androidDatabindingViewDataBindingSafeUnboxShopInfo_logo = null;
        // Mask 5 means the shop info was set or a full rebind is due. With a null shopInfo, the
        // name and logo stay null and the shop counts as unverified.
        if ((dirtyFlags & 5) != 0) {
            if (shopInfo != null) {
                androidDatabindingViewDataBindingSafeUnboxShopInfo_name = shopInfo.name;
            }
            if (shopInfo != null) {
                androidDatabindingViewDataBindingSafeUnboxShopInfo_logo = shopInfo.logo;
            }
            if (shopInfo != null) {
                shopInfo_isVerified = shopInfo.isVerified;
            } else {
                shopInfo_isVerified = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (shopInfo_isVerified) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: with isVerified false, i becomes 8 (View.GONE) and imageRight is hidden.
            // With true, it stays 0 (View.VISIBLE).
            if (!shopInfo_isVerified) {
                i = 8;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // A null logo or name is passed through, so clearing shopInfo also clears the image
            // and caption.
            ImageBindings.loadCropped(this.imageLeft, androidDatabindingViewDataBindingSafeUnboxShopInfo_logo);
            this.imageRight.setVisibility(i);
            TextViewBindingAdapter.setText(this.captionText, androidDatabindingViewDataBindingSafeUnboxShopInfo_name);
        }
        // The click listener never changes, so it is set only on the full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.root.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        ClickPresenter clickPresenter = this.presenter;
        // A click is dropped when no presenter is set. The presenter gets the clicked view's id,
        // not the handler id.
        if ((clickPresenter != null ? 1 : 0) != 0 && view != null) {
            view.getId();
            clickPresenter.onItemClick(view.getId());
        }
    }

    @Override
    public final void setPresenter(ClickPresenter clickPresenter) {
        this.presenter = clickPresenter;
        synchronized (this) {
            // Bit 1 is outside masks 5 and 4, so this bit alone updates no view.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setShopInfo(ShopModel shopInfo) {
        this.shopInfo = shopInfo;
        synchronized (this) {
            // Bit 0 is in mask 5, so the next pass reloads the logo, the caption and the verified
            // image.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
