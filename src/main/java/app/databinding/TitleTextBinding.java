/*
 * Binds a single text row to an OptionModel, showing its value, and forwards taps to a
 * ClickPresenter. Setters flag bit 1 for the model or bit 2 for the presenter and request a
 * rebind. executeBindings clears the flags under lock, attaches the listener on the setup pass
 * (bit 4), and writes the text when the model bit or the setup bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.model.OptionModel;
import app.presenter.ClickPresenter;

public final class TitleTextBinding
extends TextBinding
implements ClickHandler.Listener {
    public long dirtyFlags = -1L;
    public final ClickHandler itemListener;

    public TitleTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        super(component, view, (TextView)ViewDataBinding.mapBindings(component, view, 1, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.itemListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Without a model, title stays null. It is written only when mask 5 is set, so a null
        // model sets the text to null.
        title = null;
        OptionModel optionModel = this.textModel;
        long modelDirty = 5L & dirty;
        if (modelDirty != 0L && optionModel != null) {
            title = optionModel.value;
        }
        if ((dirty & 4L) != 0L) {
            this.textView.setOnClickListener(this.itemListener);
        }
        if (modelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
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
    public final void setViewModel(ClickPresenter clickPresenter) {
        // The presenter feeds no view, so no text is rewritten for this bit; onClick reads the
        // presenter when the row is tapped.
        this.viewModel = clickPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void setTextModel(OptionModel optionModel) {
        this.textModel = optionModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickPresenter = this.viewModel;
        // A tap with no presenter set is dropped; otherwise the presenter receives the text view's
        // id.
        if (clickPresenter != null && view != null) {
            view.getId();
            clickPresenter.onClick(view.getId());
        }
    }
}
