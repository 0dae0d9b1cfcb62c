package app.data.source;

/**
 * What the post detail screen holds for comment requests; it calls nothing on it, so the screen
 * is given a NoopSupplier.
 */
public interface CommentInteractor {
}
