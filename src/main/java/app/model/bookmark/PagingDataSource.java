/*
 * Guards a ConvertCallback so that, once cancel is called, no success, error or error list reaches
 * the caller's callback, and the first call is cancelled as well.
 */
package app.model.bookmark;

import api.response.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A ConvertCallback that can be called off, as DataSource is for ResultSubscriber.
 */
public final class PagingDataSource<S, T> implements Callback {
    public final Call call;
    public final ConvertCallback<S, T> subscriber;
    public boolean cancelled;

    public PagingDataSource(String refreshToken, Call call, ResultCallback<T> callback, Converter<S, T> converter, ConvertCallback.ApiCall retry) {
        this.call = call;
        // Each method checks cancelled itself. This catches answers from the refresh and retry
        // calls, which cancel cannot stop because only the first call is held.
        this.subscriber = new ConvertCallback<>(refreshToken, new ResultCallback<T>() {
            @Override
            public void onSuccess(T item) {
                if (!cancelled) callback.onSuccess(item);
            }

            @Override
            public void onError(Throwable error) {
                if (!cancelled) callback.onError(error);
            }

            @Override
            public void onItemsLoaded(java.util.List<app.model.ErrorModel> errorModels) {
                if (!cancelled) callback.onItemsLoaded(errorModels);
            }
        }, converter, retry);
    }

    public void cancel() {
        // The flag is set before cancelling, so the failure reported for the cancelled call is
        // dropped too.
        cancelled = true;
        call.cancel();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!cancelled) subscriber.onResponse(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!cancelled) subscriber.onFailure(call, t);
    }
}
