/*
 * Binds a product's preview image, name and price, and dark-mode colors, onto an icon and two text
 * views inside a LinearLayout container. Each setter stores its value, ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits under the lock and
 * only touches the views whose bits are set. Taps on the container go through a ClickHandler to
 * onClick, which passes the tapped view's id to the current listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

public final class ColorOptionBinding extends LinearBinding implements ClickHandler.Listener {
    /**
     * Bit 1 is the item, 2 the listener, 4 the dark-mode flag and 8 the initial full pass. Higher
     * bits are only OR'd into the local copy inside executeBindings, and the field starts at -1
     * until the constructor narrows it.
     */
    public long dirtyFlags;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView priceView;
    public final ClickHandler clickHandler;

    public ColorOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array with no id index map: slot 0 is the container, 1 the
        // icon, 2 the name and 3 the price.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    private ColorOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (LinearLayout) objArr[0]);
        this.dirtyFlags = -1;
        this.iconView = (ImageView) objArr[1];
        // Each captured view has its tag reset to null once it has been stored in its field.
        this.iconView.setTag((Object) null);
        this.nameView = (TextView) objArr[2];
        this.nameView.setTag((Object) null);
        this.priceView = (TextView) objArr[3];
        this.priceView.setTag((Object) null);
        this.container.setTag((Object) null);
        // Storing the binding under R.id.dataBinding on the root lets the library find this
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // The handler is created with source id 1, which onClick later receives as sourceId.
        this.clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // Value 8 alone still passes both masks below, since 9 is item plus initial and 12 is
            // flag plus initial. The first pass therefore binds the text, image, colors and click
            // listener together.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing inside one lock means that a setter called while views are being
            // updated sets fresh bits, which cause another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductModel productModel = this.item;
        Boolean isDarkMode = this.flag;
        String image;
        String name;
        String currencyCode;
        Double price;
        // A null product leaves all four values null, so the image, name and price are bound with
        // nulls.
        if ((dirtyFlags2 & 9) != 0 && productModel != null) {
            name = productModel.name;
            image = productModel.preview;
            currencyCode = productModel.currencyCode;
            price = productModel.price;
        } else {
            price = null;
            name = null;
            image = null;
            currencyCode = null;
        }
        int nameViewColor;
        int iconViewColor;
        int priceViewColor;
        if ((dirtyFlags2 & 12) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag picks the light-theme
            // colors.
            boolean flagUTrue = ViewDataBinding.safeUnbox(isDarkMode);
            if ((dirtyFlags2 & 12) != 0) {
                if (flagUTrue) {
                    // These branch bits only record the choice made; none of the later masks (9,
                    // 12, 8) includes them.
                    dirtyFlags2 = dirtyFlags2 | 32 | 128 | 512;
                } else {
                    dirtyFlags2 = dirtyFlags2 | 16 | 64 | 256;
                }
            }
            if (flagUTrue) {
                // For example, a true flag gives white name and price text on a colorLightBlack
                // icon background, and a false or null flag gives black text on colorGrayLight.
                priceViewColor = ViewDataBinding.getColorFromResource(this.priceView, android.R.color.white);
            } else {
                priceViewColor = ViewDataBinding.getColorFromResource(this.priceView, android.R.color.black);
            }
            if (flagUTrue) {
                nameViewColor = ViewDataBinding.getColorFromResource(this.nameView, android.R.color.white);
            } else {
                nameViewColor = ViewDataBinding.getColorFromResource(this.nameView, android.R.color.black);
            }
            if (flagUTrue) {
                iconViewColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.colorLightBlack);
            } else {
                iconViewColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.colorGrayLight);
            }
        } else {
            // Zero colors are never applied, because this branch runs exactly when the mask-12
            // apply step below is skipped.
            iconViewColor = 0;
            nameViewColor = 0;
            priceViewColor = 0;
        }
        if ((9 & dirtyFlags2) != 0) {
            ImageBindings.loadCropped(this.iconView, image);
            TextViewBindingAdapter.setText(this.nameView, name);
            ImageBindings.setPrice(this.priceView, price, currencyCode, null);
        }
        if ((12 & dirtyFlags2) != 0) {
            this.iconView.setBackground(new ColorDrawable(iconViewColor));
            this.nameView.setTextColor(nameViewColor);
            this.priceView.setTextColor(priceViewColor);
        }
        // Bit 8 is set only by the constructor, so the container's click listener is attached
        // once, on the first pass.
        if ((dirtyFlags2 & 8) != 0) {
            this.container.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask in executeBindings tests bit 2; onClick reads the listener field at tap
            // time, so a new listener takes effect on the next tap even before a rebind.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setItem(ProductModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        ClickPresenter clickPresenter = this.listener;
        boolean listenerFieldClick = clickPresenter != null;
        if (listenerFieldClick && v != null) {
            v.getId();
            clickPresenter.onItemClick(v.getId());
        }
    }
}
