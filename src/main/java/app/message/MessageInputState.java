package app.message;

/**
 * Whether a screen's message text is shown in place of its list: enabled when there is nothing
 * to list.
 */
public final class MessageInputState {
    public final boolean enabled;

    public MessageInputState(boolean enabled) {
        this.enabled = enabled;
    }
}
