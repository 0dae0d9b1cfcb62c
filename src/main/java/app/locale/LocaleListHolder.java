package app.locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    public static final int DEFAULT_FLAGS;

    public LocaleListImpl impl;

    static {
        DEFAULT_FLAGS = 0;
        // Builds an empty holder when the class is loaded; the result is not kept.
        forLocales();
    }

    /**
     * Returns a LocaleListHolder with the locales, sorted by priority, provided by the
     * argument.
     */
    public static LocaleListHolder forLocales(Locale... locales) {
        // android.os.LocaleList exists only from API 24 (N), so older devices get the compat
        // implementation built from the raw array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListHolder(
                    new LocaleListPlatformImpl(new LocaleList(locales)));
        }

        return new LocaleListHolder(new LocaleListCompatImpl(locales));
    }

    public LocaleListHolder(LocaleListImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing come entirely from the wrapped impl, so two holders are equal
        // exactly when their impls are.
        return other instanceof LocaleListHolder && this.impl.equals(((LocaleListHolder)other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
