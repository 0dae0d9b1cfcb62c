package com.welsatec.marketplace.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account2.MarketplaceAuthenticator;

/**
 * Hands the system the binder of a MarketplaceAuthenticator that is built once for each instance
 * of this service.
 */
public class WelsatecAuthenticatorService extends Service {

    public MarketplaceAuthenticator authenticator;

    /**
     * When the system binds to this Service to make the RPC call
     * return the authenticator's IBinder.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // onCreate always runs before onBind, so the authenticator is never null when onBind reads
        // it.
        authenticator = new MarketplaceAuthenticator(getApplicationContext());
    }
}
