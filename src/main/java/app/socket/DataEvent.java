/*
 * A socket event that carries a type and a payload object.
 */
package app.socket;

public final class DataEvent extends SocketEvent {

    public DataEvent(String type, Object data) {
        super(type, data);
    }
}
