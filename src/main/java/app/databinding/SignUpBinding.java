/*
 * Binds a sign-up form to a SignInViewModel in both directions. The model's observable email,
 * password, error texts, hasAccounts and loading fields are registered under local ids 0 to 5, so
 * a change sets one dirty bit through onFieldChange and leads to a rebind. executeBindings then
 * reads only the fields whose bits are set, or all of them when the presenter or initial-bind bit
 * is set, and pushes them into the views. Text typed into the two inputs flows back into the same
 * fields through the inverse listeners, and clicks on four views reach the presenter's onViewClick
 * with the view id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.SignInViewModel;
import callback.ClickHandler;

public final class SignUpBinding extends ButtonsBinding implements ClickHandler.Listener {

    /**
     * Views that have ids but no binding tags are placed in the bindings array by id: the
     * agreement view at slot 12 and the sign-up view at slot 13.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.welsatec.marketplace.R.id.agreement, 12);
        VIEW_IDS.put(com.welsatec.marketplace.R.id.sign_up, 13);
    }

    // views
    public final TextView titleView;
    public final EditText emailInput;
    /**
     * label shows the email error text and is hidden when that text is empty; error does the same
     * for the password error.
     */
    public final TextView label;
    public final EditText passwordInput;
    public final TextView error;
    // listeners
    public final ClickHandler mboundView11;
    public final ClickHandler mboundView2;
    public final ClickHandler mboundView3;
    public final ClickHandler mboundView4;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of presenter.email
            String textValue = TextViewBindingAdapter.getTextString(SignUpBinding.this.emailInput);
            SignInViewModel form = SignUpBinding.this.mPresenter;
            boolean dataFormJavaLangObjectNull = (form) != (null);
            if (dataFormJavaLangObjectNull) {
                androidx.databinding.ObservableField<String> dataFormEmail1 = form.email;
                if (dataFormEmail1 != null) {
                    dataFormEmail1.set(textValue);
                }
            }
        }
    };
    /**
     * The same write-back for the password input, into presenter.password.
     */
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of presenter.password
            String textValue = TextViewBindingAdapter.getTextString(SignUpBinding.this.passwordInput);
            SignInViewModel form = SignUpBinding.this.mPresenter;
            boolean dataFormJavaLangObjectNull = (form) != (null);
            if (dataFormJavaLangObjectNull) {
                androidx.databinding.ObservableField<String> dataFormPassword1 = form.password;
                if (dataFormPassword1 != null) {
                    dataFormPassword1.set(textValue);
                }
            }
        }
    };

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are fourteen slots: mapBindings fills the tagged views by their tag number and the
        // two untagged views through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, VIEW_IDS));
    }

    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes up the views the base class owns; a view of another type at one of these indices
        // would fail its cast.
        super(bindingComponent, root
                , (RecyclerView) bindings[2]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[13]
        );
        // Clearing the tags removes the binding markers that mapBindings read.
        this.listContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.mainButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.emailInput = (EditText) bindings[3];
        this.emailInput.setTag(null);
        this.label = (TextView) bindings[4];
        this.label.setTag(null);
        this.passwordInput = (EditText) bindings[5];
        this.passwordInput.setTag(null);
        this.error = (TextView) bindings[6];
        this.error.setTag(null);
        this.loadingLayout.setTag(null);
        this.actionText.setTag(null);
        this.socialButton.setTag(null);
        // Tagging the root lets the data-binding library find this binding again from the view.
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        // listeners
        mboundView11 = new ClickHandler(this, 1);
        mboundView2 = new ClickHandler(this, 2);
        mboundView3 = new ClickHandler(this, 3);
        mboundView4 = new ClickHandler(this, 4);
        synchronized (this) {
            // Only the initial-bind bit 0x80 is pending, and every field mask in executeBindings
            // includes it, so the first pass reads all six fields and also wires the listeners and
            // text watchers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPresenter(SignInViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0x40 is part of every field mask, so a new presenter makes the next bind reread
            // all six fields and move each registration to the new presenter's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 password, 1
        // email, 2 passwordError, 3 hasAccounts, 4 loading, 5 emailError. Each handler sets bit 1
        // shifted left by that id and returns true so the base class schedules a rebind; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePresenterPassword0((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangePresenterEmail1((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangePresenterPasswordError2((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangePresenterHasAccounts3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangePresenterLoading4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangePresenterEmailError5((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterPassword0(androidx.databinding.ObservableField object, int fieldId) {
        // fieldId 0 is what an observable sends when its whole value is set, and any other id is
        // ignored; the five handlers below use the same test.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterEmail1(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterPasswordError2(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterHasAccounts3(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterLoading4(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterEmailError5(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignInViewModel form = mPresenter;
        String presenterPassword2;
        String presenterEmail2;
        String presenterPasswordError2;
        int loadingVisibility;
        String presenterEmailError2;
        int passwordErrorVisibility;
        int emailErrorVisibility;
        int hasAccountsVisibility;
        // 0xff covers all eight variable and initial bits. When none of them is set, every value
        // keeps its default and no view write below runs, because each write needs a bit from this
        // range.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 is the password bit plus the presenter and initial bits; each field below
            // follows the same pattern with its own bit: 0xc2 email, 0xc4 passwordError, 0xc8
            // hasAccounts, 0xd0 loading, 0xe0 emailError.
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.databinding.ObservableField presenterPassword;
                if (form != null) {
                    presenterPassword = form.password;
                } else {
                    presenterPassword = null;
                }
                // updateRegistration ties slot 0 to the presenter's current password field and
                // replaces any earlier one, so later sets arrive as onFieldChange(0, ...); a null
                // field only removes the registration.
                updateRegistration(0, presenterPassword);
                if (presenterPassword != null) {
                    presenterPassword2 = (String) presenterPassword.get();
                } else {
                    presenterPassword2 = null;
                }
            } else {
                presenterPassword2 = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.databinding.ObservableField presenterEmail;
                if (form != null) {
                    presenterEmail = form.email;
                } else {
                    presenterEmail = null;
                }
                updateRegistration(1, presenterEmail);
                if (presenterEmail != null) {
                    presenterEmail2 = (String) presenterEmail.get();
                } else {
                    presenterEmail2 = null;
                }
            } else {
                presenterEmail2 = null;
            }
            long passwordErrorFlags = dirtyFlags & 0xc4L;
            if (passwordErrorFlags != 0L) {
                androidx.databinding.ObservableField presenterPasswordError;
                if (form != null) {
                    presenterPasswordError = form.passwordError;
                } else {
                    presenterPasswordError = null;
                }
                updateRegistration(2, presenterPasswordError);
                if (presenterPasswordError != null) {
                    presenterPasswordError2 = (String) presenterPasswordError.get();
                } else {
                    presenterPasswordError2 = null;
                }
                boolean passwordErrorEmpty;
                // An empty error string hides the error view, while null or any text shows it. For
                // example, passwordError set to "" gives GONE, and set to null it stays VISIBLE.
                if (presenterPasswordError2 != null) {
                    passwordErrorEmpty = presenterPasswordError2.equals("");
                } else {
                    passwordErrorEmpty = false;
                }
                if (passwordErrorFlags != 0L) {
                    dirtyFlags |= passwordErrorEmpty ? 0x8000L : 0x4000L;
                }
                if (passwordErrorEmpty) {
                    passwordErrorVisibility = View.GONE;
                } else {
                    passwordErrorVisibility = View.VISIBLE;
                }
            } else {
                presenterPasswordError2 = null;
                passwordErrorVisibility = 0;
            }
            long hasAccountsFlags = dirtyFlags & 0xc8L;
            if (hasAccountsFlags != 0L) {
                androidx.databinding.ObservableBoolean form_hasAccounts;
                if (form != null) {
                    form_hasAccounts = form.hasAccounts;
                } else {
                    form_hasAccounts = null;
                }
                updateRegistration(3, form_hasAccounts);
                boolean formHasAccounts;
                if (form_hasAccounts != null) {
                    formHasAccounts = form_hasAccounts.get();
                } else {
                    // A missing presenter or field counts as false, which hides the account list
                    // and its title.
                    formHasAccounts = false;
                }
                if (hasAccountsFlags != 0L) {
                    dirtyFlags |= formHasAccounts ? 0x800L : 0x400L;
                }
                if (!formHasAccounts) {
                    hasAccountsVisibility = View.GONE;
                } else {
                    hasAccountsVisibility = View.VISIBLE;
                }
            } else {
                hasAccountsVisibility = 0;
            }
            long loadingFlags = dirtyFlags & 0xd0L;
            if (loadingFlags != 0L) {
                androidx.databinding.ObservableBoolean form_loading;
                if (form != null) {
                    form_loading = form.loading;
                } else {
                    form_loading = null;
                }
                updateRegistration(4, form_loading);
                boolean formLoading;
                if (form_loading != null) {
                    formLoading = form_loading.get();
                } else {
                    // With no presenter, loading reads as false and the loading layout is hidden;
                    // true shows it.
                    formLoading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= formLoading ? 0x2000L : 0x1000L;
                }
                if (!formLoading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
            }
            long emailErrorFlags = dirtyFlags & 0xe0L;
            if (emailErrorFlags != 0L) {
                androidx.databinding.ObservableField presenterEmailError;
                if (form != null) {
                    presenterEmailError = form.emailError;
                } else {
                    presenterEmailError = null;
                }
                updateRegistration(5, presenterEmailError);
                if (presenterEmailError != null) {
                    presenterEmailError2 = (String) presenterEmailError.get();
                } else {
                    presenterEmailError2 = null;
                }
                boolean emailErrorEmpty;
                if (presenterEmailError2 != null) {
                    emailErrorEmpty = presenterEmailError2.equals("");
                } else {
                    // The same empty-versus-null rule as the password error applies here: only ""
                    // hides the email error label.
                    emailErrorEmpty = false;
                }
                if (emailErrorFlags != 0L) {
                    dirtyFlags |= emailErrorEmpty ? 0x200L : 0x100L;
                }
                emailErrorVisibility = emailErrorEmpty ? View.GONE : View.VISIBLE;
            } else {
                presenterEmailError2 = null;
                emailErrorVisibility = 0;
            }
        } else {
            presenterEmailError2 = null;
            presenterPassword2 = null;
            presenterEmail2 = null;
            presenterPasswordError2 = null;
            emailErrorVisibility = 0;
            passwordErrorVisibility = 0;
            loadingVisibility = 0;
            hasAccountsVisibility = 0;
        }
        // hasAccounts drives two views at once: the list container and the title both follow it.
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.listContainer.setVisibility(hasAccountsVisibility);
            this.titleView.setVisibility(hasAccountsVisibility);
        }
        // Listeners and text watchers are set only on the initial bind; they read the presenter
        // when they fire, so a later presenter needs no rewiring. The main button reports
        // component 4, the secondary button 3, the action text 1 and the social button 2.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mainButton.setOnClickListener(mboundView4);
            this.secondaryButton.setOnClickListener(mboundView3);
            // Each watcher's inverse listener writes edits back into the presenter's field;
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // that write-back does not echo back into the input.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordInputandroidTextAttrChanged);
            this.actionText.setOnClickListener(mboundView11);
            this.socialButton.setOnClickListener(mboundView2);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, presenterEmail2);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.label, presenterEmailError2);
            this.label.setVisibility(emailErrorVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, presenterPassword2);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.error, presenterPasswordError2);
            this.error.setVisibility(passwordErrorVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final void onClick(int component, View callbackArg_0) {
        // localize variables for thread safety
        SignInViewModel data;
        // Components 1 to 4 each end in presenter.onViewClick with the clicked view's id, and any
        // other component is ignored; a null presenter or view drops the click.
        if (component != 1) {
            if (component != 2 && component != 3 && component != 4) {
                return;
            }
            data = mPresenter;
            if (data == null || callbackArg_0 == null) {
                return;
            }
            callbackArg_0.getId();
        } else {
            data = mPresenter;
            if (data == null || callbackArg_0 == null) {
                return;
            }
        }
        data.onViewClick(callbackArg_0.getId());
    }

    // dirty flag bits: 0x1L password, 0x2L email, 0x4L passwordError, 0x8L hasAccounts,
    // 0x10L loading, 0x20L emailError, 0x40L presenter, 0x80L initial bind
    public long mDirtyFlags = -1L;
}
