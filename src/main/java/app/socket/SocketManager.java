package app.socket;

import com.welsatec.marketplace.App;

import db.n_2;
import db.p;
import db.s;

import app.account2.RequestTask;
import app.common.HistoryLiveData;
import app.event.SocketEvent;
import app.listing.ActionRouter;

public final class SocketManager {
    // Set once the connection dropped or failed, so the next "connect" is reported as a reconnection.
    public Boolean connected;
    public HistoryLiveData<SocketEvent> listeners;
    public n_2 socket;

    public interface SocketCallback {
        void onConnected(n_2 socket);
    }

    public SocketManager() {
        this.connected = Boolean.FALSE;
        this.listeners = new HistoryLiveData<>();
    }

    /**
     * Clearing socket makes the next whenConnected build a new one.
     */
    public final void disconnect() {
        n_2 currentSocket = this.socket;
        if (currentSocket != null) {
            lb.a_2.a(new s(currentSocket));
            this.socket.b();
            this.socket = null;
        }
    }

    /**
     * Uses the existing socket when there is one and its b flag is set. Otherwise it requests a
     * session, and EventDispatcher kind 0 builds the socket and calls back. The lock covers only
     * this check; the socket is created later, outside it.
     */
    public final synchronized void whenConnected(SocketCallback socketCallback) {
        n_2 currentSocket = this.socket;
        if (currentSocket == null || !currentSocket.b) {
            App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, socketCallback, 0), ActionRouter.SOCKET_CONNECT));
        } else if (socketCallback != null) {
            socketCallback.onConnected(this.socket);
        }
    }

    public final synchronized void connect() {
        whenConnected(null);
    }

    /**
     * Precondition: socket is non-null. The kind numbers passed here must match the switch cases
     * in SocketEventHandler and SocketMessageHandler.
     */
    public final void registerListeners() {
        this.socket.d("error", new SocketMessageHandler(this, 0));
        this.socket.d("read", new SocketEventHandler(this, 0));
        this.socket.d("message", new SocketMessageHandler(this, 1));
        this.socket.d("connect", new SocketEventHandler(this, 1));
        this.socket.d("disconnect", new SocketMessageHandler(this, 2));
        this.socket.d("connect_error", new SocketEventHandler(this, 2));
        this.socket.d("connect_timeout", new SocketMessageHandler(this, 3));
        n_2 currentSocket = this.socket;
        lb.a_2.a(new p(currentSocket));
    }
}
