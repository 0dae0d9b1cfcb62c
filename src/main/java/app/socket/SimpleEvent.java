/*
 * A socket event with only a type; its data is always null.
 */
package app.socket;

public final class SimpleEvent extends SocketEvent {

    public SimpleEvent(String type) {
        super(type, null);
    }
}
