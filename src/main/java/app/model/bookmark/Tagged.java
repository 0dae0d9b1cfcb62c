package app.model.bookmark;

/**
 * Marks the mappers and session callbacks of the feed; it asks nothing of them.
 */
public interface Tagged {
}
