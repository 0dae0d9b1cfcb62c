/*
 * Opens a web address from the sign-in activity with an ACTION_VIEW intent. With kind 0, the
 * emitted string is parsed as the URI to open. With any other kind, the emitted Boolean is ignored
 * and a fixed password-reset page is opened.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

public final class SignInLinkObserver implements Observer {
    public SignInLinkObserver(SignInActivity signInActivity, int kind) {
        this.kind = kind;
        this.activity = signInActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Context context = this.activity;
                String str = (String) obj;
                // getClass() throws NullPointerException if the observer was built with a null
                // activity.
                context.getClass();
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return;
            // Every change, true or false, opens the page; the Boolean is never read.
            default:
                Context context2 = this.activity;
                Boolean bool = (Boolean) obj;
                context2.getClass();
                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/account/reset-password")));
                return;
        }
    }

    public final int kind;
    public final SignInActivity activity;
}
