/*
 * Keeps locales in an array copied at construction, and bases equality, hash and text on the
 * array's content, element by element in order.
 */
package app.locale;

import java.util.Arrays;
import java.util.Locale;

/**
 * Holds the locales as a plain array, in the given order, for devices before API 24.
 */
public final class LocaleListCompatImpl implements LocaleListImpl {
    public final Locale[] locales;

    public LocaleListCompatImpl(Locale... locales) {
        // Cloning keeps later writes to the caller's array from changing this list.
        this.locales = locales.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListCompatImpl
                && Arrays.equals(locales, ((LocaleListCompatImpl) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("[");
        // For locales en_US and fr the text is [en_US,fr]; an empty list gives [].
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                result.append(',');
            }
            result.append(locales[i]);
        }
        return result.append(']').toString();
    }
}
