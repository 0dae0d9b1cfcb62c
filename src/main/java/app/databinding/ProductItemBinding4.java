/*
 * Binds a message item. It loads the item's image cropped into the main image view, shows a second
 * image only while the message is unread, and puts the local date in the title text. setItem and
 * setListener set bits 1 and 2 and request a rebind. executeBindings snapshots and clears the
 * bits, rebinds the views when the item or initial bit is set, and attaches the click handler
 * once. A tap on the main image reaches onClick, which forwards the tapped view's id to the
 * current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.MessageModel;
import app.presenter.ClickPresenter;

public final class ProductItemBinding4 extends ImageBinding2 implements ClickHandler.Listener {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final ImageView imageView5;
    public final TextView titleView;
    public final ClickHandler clickHandler;

    static {
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        viewIndexes = sparseIntArray2;
        // The image container is found by id at slot 4. Slots 0 to 3 are the root, the main image,
        // the second image and the title, taken from the five-slot array.
        sparseIntArray2.put(R.id.image_container, 4);
    }

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIndexes));
    }

    private ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ImageView) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        this.dirtyFlags = -1;
        this.imageView.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.imageView5 = (ImageView) objArr[2];
        this.imageView5.setTag((Object) null);
        this.titleView = (TextView) objArr[3];
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 4 marks the initial pass. The mask 5 used below is the item bit (1) plus that
            // initial bit, so the first pass binds the item views too.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean isRead = false;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageModel item = this.item;
        String image = null;
        String date = null;
        if ((dirtyFlags2 & 5) != 0) {
            // A null item keeps isRead false, so the second image shows while the image and title
            // are bound with nulls.
            if (item != null) {
                isRead = item.isRead;
                image = item.image;
                date = item.localDate;
            }
            if ((dirtyFlags2 & 5) != 0) {
                // The 16 and 8 bits only record the branch taken; the masks 5 and 4 below ignore
                // them.
                dirtyFlags2 |= isRead ? 16 : 8;
            }
        }
        if ((dirtyFlags2 & 5) != 0) {
            ImageBindings.loadCropped(this.imageView, image);
            // For example, a read message gets 4 (INVISIBLE), which keeps its layout space, and an
            // unread one gets 0 (VISIBLE).
            this.imageView5.setVisibility(isRead ? 4 : 0);
            TextViewBindingAdapter.setText(this.titleView, date);
        }
        // bit 4 is only set for the first full binding
        if ((dirtyFlags2 & 4) != 0) {
            this.imageView.setOnClickListener(this.clickHandler);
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
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final void setItem(MessageModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask in executeBindings tests bit 2; onClick reads the listener field at tap
            // time.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onClick(int mediaIndex, View v) {
        ClickPresenter listener = this.listener;
        boolean listenerFieldClick = listener != null;
        if (listenerFieldClick && v != null) {
            listener.onItemClick(v.getId());
        }
    }
}
