package app.account2;

/**
 * The signed-in half of a RequestTask: gets the session's User once AuthManager has one.
 */
public interface ActionListener {

    void onAction(User user);
}
