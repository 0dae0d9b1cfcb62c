/*
 * Handles the "error", "message", "disconnect" and "connect_timeout" socket events for a
 * SocketManager, one kind per event as registerListeners assigns them.
 */
package app.socket;


import io.socket.emitter.Emitter;
import messaging.MessageDto;

public final class SocketMessageHandler implements Emitter.Listener {
    // Selects which socket event this listener handles.
    public final int kind;

    public final SocketManager manager;

    public SocketMessageHandler(SocketManager socketManager, int kind) {
        this.kind = kind;
        this.manager = socketManager;
    }

    @Override
    public final void call(Object[] args) {
        SocketManager socketManager;
        switch (this.kind) {
            case 0:
                socketManager = this.manager;
                // Only the exact text AUTH_ERROR becomes an event; any other error is dropped.
                if (args[0].toString().equals("AUTH_ERROR")) {
                    socketManager.listeners.postValue(new SimpleEvent("AUTH_ERROR"));
                    return;
                }
                return;
            case 1:
                socketManager = this.manager;
                // The message is parsed from args[0] as JSON before posting, so bad JSON fails on
                // this thread.
                DataEvent dataEvent = new DataEvent("message", MessageDto.fromJson(args[0].toString()));
                socketManager.listeners.postValue(dataEvent);
                return;
            case 2:
                // Disconnect and timeout both set the flag, so the next connect is posted as a
                // reconnection.
                this.manager.connected = Boolean.TRUE;
                return;
            default:
                this.manager.connected = Boolean.TRUE;
                return;
        }
    }
}
