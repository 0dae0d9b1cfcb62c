package app.model.bookmark;

import api.response.ApiResponse;
import network.ResultSubscriber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A ResultSubscriber that can be called off: cancel stops the call, and an answer that still
 * arrives afterwards is dropped, so a newer request's result is never overwritten.
 */
public final class DataSource<S, T> implements Callback {
    public final Call call;
    public final ResultSubscriber<S, T> subscriber;
    public boolean cancelled;

    public DataSource(Call call, ResultCallback<T> callback, Converter<S, T> converter) {
        this.call = call;
        this.subscriber = new ResultSubscriber<>(callback, converter);
    }

    public void cancel() {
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
