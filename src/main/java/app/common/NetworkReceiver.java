/*
 * Tracks whether the device has network connectivity and publishes changes through a
 * StickyLiveData. A shared instance comes from getInstance. Each broadcast it receives reads the
 * active network and passes the result to setConnected, which emits only real changes.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkReceiver extends BroadcastReceiver {
    public static NetworkReceiver instance;

    public static NetworkReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkReceiver();
        }
        return instance;
    }

    public Boolean connected = null;

    public StickyLiveData<Boolean> liveConnected = new StickyLiveData<>();

    public final void setConnected(boolean connected) {
        // While the state is unknown (null), only a disconnect is stored and published. A first
        // "connected" report leaves connected null and liveConnected without a value. After the
        // first disconnect, each flip is published once and repeats are ignored.
        if ((this.connected == null && !connected) || (this.connected != null && !this.connected.equals(connected))) {
            this.connected = connected;
            this.liveConnected.setValue(connected);
        }
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network counts as disconnected, and a network still connecting counts
        // as connected.
        setConnected(activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }
}
