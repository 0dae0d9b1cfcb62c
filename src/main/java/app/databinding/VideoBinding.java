/*
 * Binds a video item layout built on a constraint container and an image view taken from its
 * parent class. The constructor maps four views, creates a click handler with this binding as its
 * listener, and marks a full rebind. On that pass, executeBindings calls the image loader on the
 * image view and attaches the handler to the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import callback.ClickHandler;

public final class VideoBinding extends ConstraintImageBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickHandler clickHandler;

    // bit 2: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Puts the video container at slot 3, after the container, image and text views in slots 0
        // to 2.
        sViewsWithIds.put(R.id.video_container, 3);
    }

    public VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        FrameLayout videoContainer = (FrameLayout) bindings[3];
        ((TextView) bindings[2]).setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler is created before requestRebind, so the first executeBindings pass finds it
        // non-null when it sets the click listener.
        clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((flags & 5L) != 0L) {
            ImageBindings.loadCropped(this.imageView, null);
        }
        // Only the full-rebind bit attaches the listener, so the listener is set once per full
        // rebind rather than on every pass.
        if ((flags & 4L) != 0L) {
            this.container.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object item, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int index, View view) {
    }
}
