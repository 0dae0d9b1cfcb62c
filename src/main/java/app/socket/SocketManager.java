package app.socket;

import com.welsatec.marketplace.App;

import io.socket.client.Socket;

import app.account2.RequestTask;
import app.common.HistoryLiveData;
import app.listing.ActionRouter;

public final class SocketManager {
    // Set once the connection dropped or failed, so the next "connect" is reported as a reconnection.
    public Boolean connected;
    public HistoryLiveData<SocketEvent> listeners;
    public Socket socket;

    public interface SocketCallback {
        void onConnected(Socket socket);
    }

    public SocketManager() {
        this.connected = Boolean.FALSE;
        this.listeners = new HistoryLiveData<>();
    }

    /**
     * Clearing socket makes the next whenConnected build a new one.
     */
    public final void disconnect() {
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.close();
            this.socket.off();
            this.socket = null;
        }
    }

    /**
     * Uses the existing socket when there is one and it is connected. Otherwise it requests a
     * session, and EventDispatcher kind 0 builds the socket and calls back. The lock covers only
     * this check; the socket is created later, outside it.
     */
    public final synchronized void whenConnected(SocketCallback socketCallback) {
        Socket currentSocket = this.socket;
        if (currentSocket == null || !currentSocket.connected()) {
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
        this.socket.on("error", new SocketMessageHandler(this, 0));
        this.socket.on("read", new SocketEventHandler(this, 0));
        this.socket.on("message", new SocketMessageHandler(this, 1));
        this.socket.on("connect", new SocketEventHandler(this, 1));
        this.socket.on("disconnect", new SocketMessageHandler(this, 2));
        this.socket.on("connect_error", new SocketEventHandler(this, 2));
        this.socket.on("connect_timeout", new SocketMessageHandler(this, 3));
        Socket currentSocket = this.socket;
        currentSocket.connect();
    }
}
