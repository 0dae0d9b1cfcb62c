package network;

/**
 * Work on the local store that hands back its result (or null).
 */
public interface RequestFactory {

    Object execute();
}
