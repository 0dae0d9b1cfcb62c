package app.util;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * A callback for requests whose answer nobody waits for (the push token registration): every
 * outcome is dropped.
 */
public final class ResultHolder implements ResultCallback {
    @Override
    public void onSuccess(Object item) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onItemsLoaded(List errorModels) {
    }
}
