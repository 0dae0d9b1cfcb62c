/*
 * Handles sign-up results by kind. Kind 0 stores the emitted Bundle as the activity's resultBundle
 * and sets RESULT_OK. Any other kind parses the emitted string as a URI and opens it with an
 * ACTION_VIEW intent.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

public final class SignUpResultObserver implements Observer {
    public SignUpResultObserver(SignUpActivity signUpActivity, int kind) {
        this.kind = kind;
        this.activity = signUpActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SignUpActivity signUpActivity = this.activity;
                Bundle bundle = (Bundle) obj;
                signUpActivity.resultBundle = bundle;
                // -1 is Activity.RESULT_OK.
                signUpActivity.setResult(-1);
                return;
            default:
                Context context = this.activity;
                String str = (String) obj;
                context.getClass();
                // The emitted string is used as the URI to open.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return;
        }
    }

    public final int kind;
    public final SignUpActivity activity;
}
