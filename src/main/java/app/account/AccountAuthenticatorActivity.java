/*
 * Reports an account-authenticator result back to the account framework when the activity closes.
 * onCreate takes the response object from the launching intent and tells it the request is still
 * in progress. A subclass fills resultBundle before finishing, and finish then sends that bundle,
 * or a cancel error if it is still null.
 */
package app.account;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AccountAuthenticatorActivity extends AppCompatActivity {

    public AccountAuthenticatorResponse accountAuthenticatorResponse = null;
    /**
     * Filled by a subclass or its observers before finish runs; if it is still null at that point,
     * the caller receives ERROR_CODE_CANCELED.
     */
    public Bundle resultBundle = null;

    /**
     * Retrieves the AccountAuthenticatorResponse from the launching intent, if present.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        accountAuthenticatorResponse =
                getIntent().getParcelableExtra("accountAuthenticatorResponse");
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public final void finish() {
        if (accountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED,
                        "canceled");
            }
            // Clearing the response means a second finish call reports nothing more, so the caller
            // gets exactly one result.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
