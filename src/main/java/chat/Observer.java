package chat;

/**
 * A paged message list that LinksRefresher resets before it starts a fresh load.
 */
public interface Observer {
    void reloadAll();
}
