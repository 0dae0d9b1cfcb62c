/*
 * Reacts to sign-in LiveData in one of three ways chosen by kind. Kind 0 stores the emitted Bundle
 * as the activity's resultBundle and marks the result OK. Kind 1 hides the keyboard whatever the
 * value is. Any other kind passes the Boolean to InternetStatusSnackbar to show the connection
 * state.
 */
package app.account;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import ui.text.InternetStatusSnackbar;

import app.util.AppUtils;

public final class SignInObserver implements Observer {
    public SignInObserver(SignInActivity signInActivity, int kind) {
        this.kind = kind;
        this.activity = signInActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SignInActivity signInActivity = this.activity;
                Bundle bundle = (Bundle) obj;
                signInActivity.resultBundle = bundle;
                // -1 is Activity.RESULT_OK.
                signInActivity.setResult(-1);
                return;
            case 1:
                SignInActivity signInActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                // The Boolean is ignored, so any emission, true or false, hides the keyboard.
                AppUtils.hideActivityKeyboard(signInActivity2);
                return;
            default:
                SignInActivity signInActivity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                signInActivity3.getClass();
                // The Boolean is passed boxed, so a null value reaches showInternetStatus without
                // being unboxed here.
                InternetStatusSnackbar.showInternetStatus(bool2, signInActivity3);
                return;
        }
    }

    public final int kind;
    public final SignInActivity activity;
}
