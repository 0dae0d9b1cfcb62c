/*
 * Binds a six-view action button layout. The constructor maps the views, clears their tags and
 * registers itself on the root. It then creates two click handlers and requests a first pass with
 * only the full-rebind bit pending. On that pass, executeBindings attaches the handlers, resets
 * the progress bar to 0 and hides it, hides mboundView5 and image, and loads null into
 * mboundView1. The class declares no setter that marks other dirty bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindings;
import callback.ClickHandler;
import com.welsatec.marketplace.R;

public final class ActionButtonsBinding2 extends ActionButtonsBindingBase implements ClickHandler.Listener {

    // Bit 2: full rebind.
    public long mDirtyFlags = -1L;
    public final ImageView mboundView1;
    public final ImageView mboundView5;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    public ActionButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array with no id map, so the slots 0 to 5 must match the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private ActionButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[2], (ProgressBar) bindings[3], (ImageView) bindings[4]);
        this.button.setTag((Object) null);
        this.progress.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.image.setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // object again from its root view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 reach onClick as its int argument and are the only way to tell the
        // button's click from the image's.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        synchronized (this) {
            // This replaces the -1 from the field initializer, so only bit 2 (value 4) is pending
            // for the first pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the same lock the setters use, so bits marked
            // during this pass stay set for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewGoneIfNut = 8;
        int viewGoneIfNut2;
        int viewGoneIfNut3;
        // Mask 5 tests bit 0 or the full-rebind bit. After the constructor's value 4 this is true,
        // so all three visibilities become 8 (View.GONE).
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 128;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 32;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 8;
            }
            viewGoneIfNut2 = 8;
            viewGoneIfNut3 = 8;
        } else {
            viewGoneIfNut2 = 0;
            viewGoneIfNut3 = 0;
            viewGoneIfNut = 0;
        }
        // The listeners depend on nothing that changes, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.mCallback1);
            this.image.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5) != 0) {
            this.progress.setProgress(0);
            this.progress.setVisibility(viewGoneIfNut);
            ImageBindings.loadCropped(this.mboundView1, null);
            this.mboundView5.setVisibility(viewGoneIfNut2);
            this.image.setVisibility(viewGoneIfNut3);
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
    }
}
