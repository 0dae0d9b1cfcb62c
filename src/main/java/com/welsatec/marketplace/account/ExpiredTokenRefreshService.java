/*
 * Runs a background thread for as long as the service exists and hands its own instance to
 * in-process clients through TokenBinder, so a bound activity can set refresher directly. onCreate
 * starts the thread, and onDestroy raises stopRequested and then interrupts it.
 */
package com.welsatec.marketplace.account;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.account2.RequestTask;
import app.imaging.util.DispatchRunnable;

import app.content.UserPrefs;

public class ExpiredTokenRefreshService extends Service {
    public static final int INITIAL_STATE = 0;

    public UserPrefs tokenStore = new UserPrefs();

    public RequestTask refresher;

    public Thread refreshThread;
    /**
     * Raised in onDestroy before the interrupt; it starts false and nothing here resets it.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);

    @Override
    public final IBinder onBind(Intent intent) {
        return new TokenBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        refreshThread = new Thread(new DispatchRunnable(this, 2));
        refreshThread.start();
    }

    @Override
    public final void onDestroy() {
        stopRequested.set(true);
        refreshThread.interrupt();
        super.onDestroy();
    }

    public final class TokenBinder extends Binder {
        public ExpiredTokenRefreshService getService() {
            return ExpiredTokenRefreshService.this;
        }
    }

}
