package network;

import api.response.ApiResponse;
import app.model.ErrorModel;
import app.model.bookmark.Converter;
import app.model.bookmark.ResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the API envelope: an envelope without errors hands the converted result to
 * onSuccess, one with errors hands them to onItemsLoaded, and a failed call (or a body that is not
 * an envelope) goes to onError.
 */
public final class ResultSubscriber<S, T> implements Callback {
    public final ResultCallback<T> callback;
    public final Converter<S, T> converter;

    public ResultSubscriber(ResultCallback<T> callback, Converter<S, T> converter) {
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResponse<S> body = (ApiResponse<S>) response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("HTTP " + response.code()));
            return;
        }
        if (body.getErrors() != null && !body.getErrors().isEmpty()) {
            callback.onItemsLoaded(ErrorModel.convertList(body.getErrors()));
            return;
        }
        callback.onSuccess(converter.convert(body.getResult()));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.onError(t);
    }
}
