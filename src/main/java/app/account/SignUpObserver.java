/*
 * Reacts to sign-up LiveData chosen by kind. Kind 0 hides the keyboard on any emission, and any
 * other kind passes the emitted Boolean to InternetStatusSnackbar to show the connection state.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

import ui.text.InternetStatusSnackbar;

import app.util.AppUtils;

public final class SignUpObserver implements Observer {
    public SignUpObserver(SignUpActivity signUpActivity, int kind) {
        this.kind = kind;
        this.activity = signUpActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SignUpActivity signUpActivity = this.activity;
                Boolean bool = (Boolean) obj;
                // The emitted value is not read; false hides the keyboard just as true does.
                AppUtils.hideActivityKeyboard(signUpActivity);
                return;
            default:
                SignUpActivity signUpActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                signUpActivity2.getClass();
                // The Boolean stays boxed, so null is handed on unchanged.
                InternetStatusSnackbar.showInternetStatus(bool2, signUpActivity2);
                return;
        }
    }

    public final int kind;
    public final SignUpActivity activity;
}
