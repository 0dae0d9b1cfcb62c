package app.socket;

/**
 * What the socket reports to SocketManager.listeners: the event name ("message", "read",
 * "reconnection", "AUTH_ERROR") and, for messages and read receipts, the MessageDto.
 */
public class SocketEvent {
    public final String type;
    public final Object data;

    public SocketEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
