package app.config;

/**
 * A named configuration flag.
 */
public final class ConfigFlag<T> {
    public final String name;

    public ConfigFlag(String name) {
        this.name = name;
    }
}
