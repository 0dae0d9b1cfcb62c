package app.imaging.util;

/**
 * Implementers expose their d1.c_2 helper through this single method.
 */
public interface OpenHelperProvider {
    public d1.c_2 getOpenHelper();
}
