/*
 * Binds the sign-up form to a SignUpViewModel with dirty bits. Field changes and setViewModel set
 * bits, requestRebind schedules executeBindings, and that pass reads only the marked slots,
 * re-registers them and writes them to the views. Typed text flows back through one TextToField
 * per input, and clicks reach onClick through clickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsatec.marketplace.R;

import app.auth.SignUpViewModel;
import callback.ClickHandler;

/**
 * The sign-up form (activity_sign_up): user name, email and password are two-way bound to the view
 * model, each with an error text that is hidden while empty; the progress bar follows loading, which
 * also disables the sign-up button. The button sends its id (sign_up) to viewModel.onLinkClick. The
 * title and subtitle texts are set by SignUpActivity. Slots: 0 userName, 1 email, 2 password, 3
 * userNameError, 4 emailError, 5 passwordError, 6 loading; bits 0x1 to 0x40 are those slots, 0x80
 * viewModel, 0x100 first bind.
 */
public final class ActivitySignUpBinding extends BannerBinding implements ClickHandler.Listener {

    /**
     * Maps the sign-up button's id to index 12 of the mapped views array, where the constructor
     * reads the action button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickHandler clickListener;
    public final EditText userNameInput;
    public final TextView userNameErrorView;
    public final EditText emailInput;
    public final TextView emailErrorView;
    public final EditText passwordInput;
    public final TextView passwordErrorView;
    public final ProgressBar progressBar;
    /**
     * The constructor replaces this with 0x100, so before the first pass only the first-bind bit
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public InverseBindingListener userNameInputTextAttrChanged = new TextToField(0);
    public InverseBindingListener emailInputTextAttrChanged = new TextToField(1);
    public InverseBindingListener passwordInputTextAttrChanged = new TextToField(2);

    static {
        sViewsWithIds.put(R.id.sign_up, 12);
    }

    public ActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen entries: index 0 is the root layout, 1 to 4 the banner views, 5 to 11 the form
        // views in input then error order, and 12 the sign-up button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private ActivitySignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3],
                (RelativeLayout) bindings[4], (Button) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.leftLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.rightLayout.setTag(null);
        this.userNameInput = (EditText) bindings[5];
        this.userNameInput.setTag(null);
        this.userNameErrorView = (TextView) bindings[6];
        this.userNameErrorView.setTag(null);
        this.emailInput = (EditText) bindings[7];
        this.emailInput.setTag(null);
        this.emailErrorView = (TextView) bindings[8];
        this.emailErrorView.setTag(null);
        this.passwordInput = (EditText) bindings[9];
        this.passwordInput.setTag(null);
        this.passwordErrorView = (TextView) bindings[10];
        this.passwordErrorView.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        // Set under the lock because onFieldChange and setViewModel also write the flags;
        // requestRebind then schedules the first executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /** The three text fields of the view model, by slot; null without a view model. */
    private ObservableField<String> textField(int slot) {
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return null;
        }
        switch (slot) {
            case 0: return viewModel.userName;
            case 1: return viewModel.email;
            case 2: return viewModel.password;
            case 3: return viewModel.userNameError;
            case 4: return viewModel.emailError;
            default: return viewModel.passwordError;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a change that arrives during
            // this pass sets a new bit and causes another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x180 = viewModel or first bind: every slot is read again.
        boolean all = (flags & 0x180L) != 0L;
        EditText[] inputs = {userNameInput, emailInput, passwordInput};
        TextView[] errors = {userNameErrorView, emailErrorView, passwordErrorView};
        for (int slot = 0; slot < 6; slot++) {
            // Example: a set on email reports local field 1, bit 0x2, so the next pass re-reads
            // only slot 1 and writes it to emailInput.
            if (all || (flags & (1L << slot)) != 0L) {
                ObservableField<String> field = textField(slot);
                // Registering against the current field makes its later changes report this slot
                // to onFieldChange; a null field drops the old registration.
                updateRegistration(slot, field);
                String value = field != null ? field.get() : null;
                if (slot < 3) {
                    TextViewBindingAdapter.setText(inputs[slot], value);
                } else {
                    TextView error = errors[slot - 3];
                    TextViewBindingAdapter.setText(error, value);
                    // An error of null or "" hides the view, so either value clears a shown error.
                    error.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
        if (all || (flags & 0x40L) != 0L) {
            ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
            updateRegistration(6, loading);
            boolean isLoading = loading != null && loading.get();
            this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            this.actionButton.setEnabled(!isLoading);
        }
        // Listeners are attached only on the first pass. They look up the view model when an event
        // comes, so a later setViewModel needs no re-attach.
        if ((flags & 0x100L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, userNameInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordInputTextAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (field id 0), which set on these observables sends, mark
        // a slot, and only for local ids 0 to 6; anything else is ignored and asks for no rebind.
        if (fieldId != 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void setViewModel(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 makes the next pass read every slot, moving each registration from the old
            // view model's fields to the new one's.
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        SignUpViewModel viewModel = this.viewModel;
        // The id passed is that of the clicked view, sign_up for the action button; without a view
        // model the click does nothing.
        if (viewModel != null && view != null) {
            viewModel.onLinkClick(view.getId());
        }
    }

    /** Copies an input's text into the view model field of the same slot; with none it is dropped. */
    private final class TextToField implements InverseBindingListener {
        private final int slot;

        TextToField(int slot) {
            this.slot = slot;
        }

        @Override
        public void onChange() {
            EditText[] inputs = {userNameInput, emailInput, passwordInput};
            ObservableField<String> field = textField(slot);
            // Writing the field notifies its observers, so this binding marks that slot dirty and
            // writes the text back to the input on the next pass.
            if (field != null) {
                field.set(TextViewBindingAdapter.getTextString(inputs[slot]));
            }
        }
    }
}
