package app.model.bookmark;

import com.welsatec.marketplace.App;

import api.response.ApiError;
import api.response.ApiResponse;
import app.model.ErrorModel;
import app.model.TokenModel;
import app.model2.Token;
import network.ResultSubscriber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Like ResultSubscriber, for calls made with the session's access token. When the envelope says
 * the token has expired (code 108), the refresh token buys a new pair, AuthManager stores it, and
 * the request is made again through retry with the new access token; its answer goes to callback
 * as ResultSubscriber hands it over.
 */
public final class ConvertCallback<S, T> implements Callback {
    public final String refreshToken;
    public final ResultCallback<T> callback;
    public final Converter<S, T> converter;
    public final ApiCall retry;

    /**
     * Makes the request with the given access token.
     */
    public interface ApiCall {
        Call call(String accessToken);
    }

    public ConvertCallback(String refreshToken, ResultCallback<T> callback, Converter<S, T> converter, ApiCall retry) {
        this.refreshToken = refreshToken;
        this.callback = callback;
        this.converter = converter;
        this.retry = retry;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResponse<S> body = (ApiResponse<S>) response.body();
        if (body != null && body.getErrors() != null) {
            for (ApiError error : body.getErrors()) {
                if (error.getCode() == 108) {
                    refresh(ErrorModel.convertList(body.getErrors()));
                    return;
                }
            }
        }
        new ResultSubscriber<>(callback, converter).onResponse(call, response);
    }

    /**
     * A refresh that fails hands the original errors on, so the caller's 108 handling runs.
     */
    public void refresh(List<ErrorModel> errors) {
        App.api.refreshToken(refreshToken).enqueue(new Callback<ApiResponse<Token>>() {
            @Override
            public void onResponse(Call<ApiResponse<Token>> call, Response<ApiResponse<Token>> response) {
                ApiResponse<Token> body = response.body();
                if (body == null || (body.getErrors() != null && !body.getErrors().isEmpty()) || body.getResult() == null) {
                    callback.onItemsLoaded(errors);
                    return;
                }
                TokenModel token = TokenModel.fromTokenResponse(body.getResult());
                App.authManager.updateTokens(token.accessToken, token.refreshToken);
                retry.call(token.accessToken).enqueue(new ResultSubscriber<>(callback, converter));
            }

            @Override
            public void onFailure(Call<ApiResponse<Token>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.onError(t);
    }
}
