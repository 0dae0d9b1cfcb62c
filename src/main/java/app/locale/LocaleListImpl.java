package app.locale;

/**
 * Backing list of a LocaleListHolder: the platform LocaleList or the compat array. The holder's
 * equals, hashCode and toString come from it.
 */
public interface LocaleListImpl {
}
