/*
 * Binds one gallery tile: an image loaded from the model's path, a numbered button shown only
 * while the item is selected, and an icon shown only for videos. Setters record which variable
 * changed as a bit in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and pushes only the affected values into the views. Taps on
 * the image go through a ClickHandler to onClick, which forwards the tapped view's id to whatever
 * presenter is set at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.GalleryFileModel;
import app.presenter.ClickPresenter;

public final class ActionCardBinding
extends ImageBinding
implements ClickHandler.Listener {
    /**
     * Bit 1 marks the image model, bit 2 the presenter and bit 4 the one-time listener setup. The
     * constructor overwrites this all-ones start value before the first rebind.
     */
    public long dirtyFlags = -1L;
    public final ImageView iconImage;
    public final Button itemButton;
    public final ClickHandler itemListener;

    public ActionCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null));
    }

    private ActionCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (ImageView)views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
        this.iconImage = (ImageView)views[2];
        this.iconImage.setTag(null);
        this.itemButton = (Button)views[3];
        this.itemButton.setTag(null);
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.itemListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the setup bit is raised. Because the model mask 5 includes bit 4, the first
            // pass still writes the model values, using the null-model defaults if no model is set
            // yet.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalleryFileModel imageModel = this.imageModel;
        String numberText = null;
        int iconVisibility = 0;
        // Mask 5 covers the model bit and the setup bit. Views are refreshed on the first pass and
        // after each setImageModel, but not when only the presenter changed.
        long modelDirty = dirty & 5L;
        int buttonVisibility;
        String url;
        if (modelDirty != 0L) {
            int number;
            boolean showNumber;
            boolean showIcon;
            if (imageModel != null) {
                number = imageModel.position;
                url = imageModel.path;
                showNumber = imageModel.isSelected;
                showIcon = imageModel.isVideo;
            } else {
                url = null;
                showIcon = false;
                number = 0;
                showNumber = false;
            }
            if (modelDirty != 0L) {
                dirty |= showNumber ? 64L : 32L;
            }
            if ((dirty & 5L) != 0L) {
                dirty |= showIcon ? 16L : 8L;
            }
            // Example: position 3, selected, not a video gives button text "3", a VISIBLE (0)
            // button and a GONE (8) icon. With no model the text is "0" and both are GONE.
            numberText = String.valueOf(number);
            buttonVisibility = showNumber ? 0 : 8;
            if (!showIcon) {
                iconVisibility = 8;
            }
        } else {
            url = null;
            buttonVisibility = 0;
        }
        if ((5L & dirty) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemButton, numberText);
            this.itemButton.setVisibility(buttonVisibility);
            ImageBindings.loadImage(this.imageView, url);
        }
        if ((dirty & 4L) != 0L) {
            // The listener is attached once, on the pass that carries the setup bit.
            this.imageView.setOnClickListener(this.itemListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int changeId) {
        return false;
    }

    @Override
    public final void setImageModel(GalleryFileModel galleryFileModel) {
        this.imageModel = galleryFileModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(ClickPresenter clickPresenter) {
        // No view depends on the presenter, so this bit causes no view writes; onClick reads the
        // field at tap time instead.
        this.viewModel = clickPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickPresenter = this.viewModel;
        if (clickPresenter != null && view != null) {
            view.getId();
            clickPresenter.onClick(view.getId());
        }
    }
}
