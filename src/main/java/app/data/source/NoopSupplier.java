package app.data.source;

/**
 * Declares no members of its own; it only fills the CommentInteractor type.
 */
public final class NoopSupplier implements CommentInteractor {
}
