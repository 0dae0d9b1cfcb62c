package app.config;

/**
 * Gives the value of a configuration flag.
 */
public interface FlagSource {
    Object getServerTime();
}
