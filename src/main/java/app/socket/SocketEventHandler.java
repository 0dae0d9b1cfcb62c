/*
 * Handles the "read", "connect" and "connect_error" socket events for a SocketManager, one kind
 * per event as registerListeners assigns them, posting results to the manager's listeners.
 */
package app.socket;


import io.socket.emitter.Emitter;
import messaging.MessageDto;

public final class SocketEventHandler implements Emitter.Listener {
    // Selects which socket event this listener handles.
    public final int kind;

    public final SocketManager manager;

    public SocketEventHandler(SocketManager socketManager, int kind) {
        this.kind = kind;
        this.manager = socketManager;
    }

    @Override
    public final void call(Object[] args) {
        SocketManager socketManager;
        switch (this.kind) {
            case 0:
                socketManager = this.manager;
                // args[0] must hold the JSON text of a MessageDto.
                DataEvent dataEvent = new DataEvent("read", MessageDto.fromJson(args[0].toString()));
                socketManager.listeners.postValue(dataEvent);
                return;
            case 1:
                socketManager = this.manager;
                // A connect is reported as a reconnection only once the flag is TRUE; nothing here
                // resets it, so every later connect is reported too.
                if (socketManager.connected) {
                    SimpleEvent simpleEvent = new SimpleEvent("reconnection");
                    socketManager.listeners.postValue(simpleEvent);
                    return;
                }
                return;
            default:
                this.manager.connected = Boolean.TRUE;
                return;
        }
    }
}
