package app.model.bookmark;

import com.welsatec.marketplace.App;

import app.model.ErrorModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reacts to the error list of an API envelope, by code. A handler is built from the list
 * (from or of), told which codes it takes (addCode), then either shows them (show: code 108,
 * an expired or refused session, signs the user out) or runs a callback when one of them is in
 * the list (handleWith).
 */
public final class ErrorBuilder {

    /**
     * What a handler runs for a matching code.
     */
    public interface Callback {
        void onAction();
    }

    public static Handler from(List errors) {
        return new Handler(errors);
    }

    public static Handler of(List errors) {
        return new Handler(errors);
    }

    public static final class Handler {
        public final List errors;
        public final Set<Integer> codes = new HashSet<>();

        public Handler(List errors) {
            this.errors = errors;
        }

        public Handler addCode(int code) {
            codes.add(code);
            return this;
        }

        /**
         * The first error of the list whose code was added, or null.
         */
        public ErrorModel match() {
            if (errors == null) return null;
            for (Object error : errors) {
                if (error instanceof ErrorModel && codes.contains(((ErrorModel) error).getCode())) {
                    return (ErrorModel) error;
                }
            }
            return null;
        }

        public void show() {
            ErrorModel error = match();
            if (error != null && error.getCode() == 108) {
                App.authManager.signOut();
            }
        }

        public void handleWith(Callback callback) {
            if (match() != null && callback != null) {
                callback.onAction();
            }
        }
    }
}
