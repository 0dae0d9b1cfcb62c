/*
 * Holds a screen's load status as a set of boolean flags, built from one of five state words
 * through the static factories or the string constructor. Each word raises its primary flag and
 * its alias flags and clears the other primary flags. An unknown word, or the no-argument
 * constructor, leaves every flag false.
 */
package app.model.bookmark;

import lombok.EqualsAndHashCode;

/**
 * Lombok generates equals and hashCode over all fourteen flags, so two states built from the same
 * word compare equal.
 */
@EqualsAndHashCode
public final class LoadState {
    public boolean loading;
    public boolean failed;
    public boolean notFound;
    public boolean loaded;
    public boolean refresh;
    /*
     * The same flags under the names the bindings read them by, set with them in the constructor:
     * loading, failed, loaded, refresh and not found.
     */
    public boolean isLoading;
    public boolean error;
    public boolean hasError;
    public boolean isError;
    public boolean completed;
    public boolean refreshing;
    public boolean isRefreshing;
    public boolean empty;
    public boolean isEmpty;

    public LoadState() {
    }

    /**
     * There is no factory for "refresh"; that state can only be built through the string
     * constructor.
     */
    public static LoadState ofLoading() {
        return new LoadState("loading");
    }

    public static LoadState ofFailed() {
        return new LoadState("failed");
    }

    public static LoadState ofLoaded() {
        return new LoadState("loaded");
    }

    public static LoadState ofNotFound() {
        return new LoadState("not found");
    }

    /**
     * Matches the exact lowercase words, including the space in "not found"; a null argument makes
     * the switch throw NullPointerException. For example, "failed" sets failed, error, hasError
     * and isError, and every other flag stays false.
     */
    public LoadState(final String state) {
        switch (state) {
            case "loading":
                loading = true;
                isLoading = true;
                notFound = false;
                failed = false;
                loaded = false;
                return;
            case "failed":
                notFound = false;
                failed = true;
                error = hasError = isError = true;
                loading = false;
                loaded = false;
                return;
            case "loaded":
                loaded = true;
                completed = true;
                loading = false;
                failed = false;
                notFound = false;
                return;
            case "refresh":
                refresh = true;
                refreshing = isRefreshing = true;
                loading = false;
                failed = false;
                notFound = false;
                loaded = false;
                return;
            case "not found":
                notFound = true;
                empty = isEmpty = true;
                loading = false;
                failed = false;
                loaded = false;
            default:
        }
    }

    @Override
    public String toString() {
        // Only the five primary flags appear in the text; the alias flags are left out.
        return "State(loading=" + loading + ", failed=" + failed + ", notFound=" + notFound
                + ", loaded=" + loaded + ", refresh=" + refresh + ")";
    }
}
