/*
 * Adapts a progress callback to the request-body progress listener, passing each progress value
 * through unchanged.
 */
package app.content;

import app.model.bookmark.ProgressCallback;
import app.model.bookmark.ProgressRequestBody;

/**
 * Forwards every progress event to a {@link ProgressCallback}.
 */
public final class IntCallbackAdapter implements ProgressRequestBody.ProgressListener {

    public final int kind;
    public final ProgressCallback callback;

    public IntCallbackAdapter(ProgressCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {
        // The switch has only a default branch, so every kind forwards progress the same way.
        switch (kind) {
            default:
                callback.onProgress(progress);
                break;
        }
    }
}
