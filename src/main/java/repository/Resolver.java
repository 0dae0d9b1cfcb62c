package repository;

/**
 * Marks the mappers that resolve a response; it asks for nothing of them.
 */
public interface Resolver {
}
