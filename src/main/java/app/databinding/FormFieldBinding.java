/*
 * Binds one product option form row (a label, an edit field and an error text) to a
 * ProductOptionModel in both directions. setViewModel marks bit 1 and requests a rebind.
 * executeBindings then copies the option name into the label and the hint, copies the current
 * option value into the field, and shows the error text only while that value is flagged empty.
 * Edits flow back through an inverse listener, attached on the first full bind, which writes the
 * typed text into the current option value.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.item.ProductOptionModel;
import app.model.item.ProductOptionValueModel;

public final class FormFieldBinding extends DetailBinding {

    /**
     * Created when the field is initialized, so the same listener instance is handed to the text
     * watcher on the first bind.
     */
    public inputviewAttrChanged inputViewandroidTextAttrChanged = new inputviewAttrChanged();
    /**
     * Bit 1 marks a view-model change and bit 2 the initial full bind. Bits 4 and 8 are only set
     * on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final TextView labelView;
    public final EditText inputView;
    public final TextView errorView;

    public FormFieldBinding(final DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null));
    }

    private FormFieldBinding(final DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root);

        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.inputView = (EditText) bindings[2];
        this.inputView.setTag(null);
        this.errorView = (TextView) bindings[3];
        this.errorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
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
    public final void setViewModel(ProductOptionModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 1L;

        }
        // notify change
        notifyPropertyChanged(55);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelName = null;
        ProductOptionModel viewModel = this.viewModel;
        String viewModelValue = null;
        ProductOptionValueModel viewModelCurrentProductOptionValue = null;
        boolean viewModelCurrentProductOptionValueIsValueEmpty = false;
        int viewModelCurrentProductOptionValueIsValueEmptyViewVISIBLEErrorViewGONE = 0;
        // Mask 3 covers both a new view model and the initial bind, so the first pass reads the
        // model even if no setter was called. With a null model or a null current value, the name
        // and value stay null and the empty flag stays false.
        if ((dirtyFlags & 3L) != 0L) {

            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.name;
                // read viewModel.currentProductOptionValue
                viewModelCurrentProductOptionValue = viewModel.currentProductOptionValue;
            }


            if (viewModelCurrentProductOptionValue != null) {
                // read viewModel.currentProductOptionValue.isValueEmpty
                viewModelCurrentProductOptionValueIsValueEmpty = viewModelCurrentProductOptionValue.isValueEmpty;
                // read viewModel.currentProductOptionValue.value
                viewModelValue = viewModelCurrentProductOptionValue.value;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelCurrentProductOptionValueIsValueEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


            // read viewModel.currentProductOptionValue.isValueEmpty ? VISIBLE : GONE
            viewModelCurrentProductOptionValueIsValueEmptyViewVISIBLEErrorViewGONE = (viewModelCurrentProductOptionValueIsValueEmpty) ? 0 : 8;
        }
        // batch finished

        if ((dirtyFlags & 3L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelName);
            // The option name serves as both the label text and the field hint.
            this.inputView.setHint(viewModelName);
            // The androidx setText adapter skips the update when the new text matches what the
            // view already shows, so a rebind after an edit does not replace the typed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, viewModelValue);
            // Example: isValueEmpty true gave 0, View.VISIBLE, so the error text shows; false gave
            // 8, View.GONE.
            this.errorView.setVisibility(viewModelCurrentProductOptionValueIsValueEmptyViewVISIBLEErrorViewGONE);
        }
        if ((dirtyFlags & 2L) != 0L) {

            // Bit 2 is set only by the constructor here, so the watcher is attached on the first
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, null, this.inputViewandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // writes the edited text back into the current option value
    public class inputviewAttrChanged implements InverseBindingListener {
        /**
         * Stores the field's current text in viewModel.currentProductOptionValue.value and does
         * nothing when the view model or its current value is null. It sets no dirty bit and
         * requests no rebind, so isValueEmpty and the error view keep their state until the next
         * bind.
         */
        @Override
        public final void onChange() {
            // inputViewTextString
            String inputViewTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FormFieldBinding.this.inputView);
            // viewModel
            ProductOptionModel viewModel = FormFieldBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.currentProductOptionValue
                ProductOptionValueModel viewModelCurrentProductOptionValue = viewModel.currentProductOptionValue;
                if (viewModelCurrentProductOptionValue != null) {
                    viewModelCurrentProductOptionValue.value = inputViewTextString;
                }
            }
        }
    }
}
