package app.data.source;

/**
 * Declares no members of its own; it only fills the Supplier type.
 */
public final class NoopSupplier implements Supplier {
}
