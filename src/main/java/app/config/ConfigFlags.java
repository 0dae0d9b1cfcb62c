/*
 * Named configuration flags; serverTime is stored under the key server_time.
 */
package app.config;

public final class ConfigFlags {
    public static final ConfigFlag<Long> serverTime = new ConfigFlag<>("server_time");
}
