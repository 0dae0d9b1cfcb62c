/*
 * Wraps a platform LocaleList and leaves equality, hash and text to it.
 */
package app.locale;

import android.os.LocaleList;

/**
 * Wraps android.os.LocaleList (API 24 and up).
 */
public final class LocaleListPlatformImpl implements LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListPlatformImpl(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Only another platform wrapper can be equal, so a compat list with the same locales never
        // is.
        return other instanceof LocaleListPlatformImpl
                && localeList.equals(((LocaleListPlatformImpl) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
