/*
 * Base binding for an attached image row. It holds the remove button, the upload progress bar and
 * the retry image, plus the file model and click handler that subclasses bind through the two
 * setters. inflate builds the row from item_attached_image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.AttachmentFileModel;
import app.presenter.ClickPresenter;

/**
 * Base of an attached image row (item_attached_image): remove button, upload progress and retry
 * button. viewModel and handler stay null until their setters assign them.
 */
public abstract class ProgressItemBindingBase extends ViewDataBinding {
    public final ImageButton removeButton;
    public final ProgressBar progressIndicator;
    public final ImageView retryButton;
    public AttachmentFileModel viewModel;
    public ClickPresenter handler;

    public ProgressItemBindingBase(Object bindingComponent, View root, ImageButton removeButton,
            ProgressBar progressIndicator, ImageView retryButton) {
        // No observable fields are tracked, so the row refreshes only when a setter is called.
        super(bindingComponent, root, 0);
        this.removeButton = removeButton;
        this.progressIndicator = progressIndicator;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(AttachmentFileModel viewModel);

    public abstract void setHandler(ClickPresenter handler);

    public static ProgressItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the layout must map to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_attached_image, root, attachToRoot, null);
    }
}
