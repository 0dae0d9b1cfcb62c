package app.listing;

import com.auth0.android.jwt.JWT;
import com.welsatec.marketplace.App;

import api.response.ApiResponse;
import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.model.SubscriberModel;
import app.model.TokenModel;
import app.model.bookmark.Converter;
import app.model2.Token;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;
import java.util.List;

/**
 * Shared instances for the slots of a RequestTask and for ResultSubscriber, chosen by kind, in the
 * way of ProductClickDelegate. As a fallback (run) every kind signs the user out, since no session
 * could be restored. As a listener (onAction), INSTANCE buys a new token pair with the user's
 * refresh token when the access token is about to expire, and stores it. As a converter, the
 * program lists become SubscriberModel lists.
 */
public final class ActionRouter implements Converter, ActionRunnable, ActionListener {
    public final int kind;

    public static final ActionRouter INSTANCE = new ActionRouter(0);
    public static final ActionRouter SOCKET_CONNECT = new ActionRouter(1);
    public static final ActionRouter CHAT_LOAD = new ActionRouter(2);
    public static final ActionRouter CHAT_UPDATE = new ActionRouter(3);
    public static final ActionRouter ON_READ = new ActionRouter(4);
    public static final ActionRouter ON_RECONNECTION = new ActionRouter(5);
    public static final ActionRouter UPLOAD_IMAGE = new ActionRouter(6);
    public static final ActionRouter UPLOAD_VIDEO = new ActionRouter(7);
    public static final ActionRouter CREATE_POST = new ActionRouter(8);
    public static final ActionRouter EDIT_POST = new ActionRouter(9);
    public static final ActionRouter onSignedOut = new ActionRouter(10);
    public static final ActionRouter HANDLER_14 = new ActionRouter(14);
    public static final ActionRouter HANDLER_15 = new ActionRouter(15);
    public static final ActionRouter HANDLER_16 = new ActionRouter(16);
    public static final ActionRouter HANDLER_17 = new ActionRouter(17);
    public static final ActionRouter HANDLER_18 = new ActionRouter(18);
    public static final ActionRouter AVAILABLE_PROGRAMS_HANDLER = new ActionRouter(19);
    public static final ActionRouter PROGRAM_STATISTICS_HANDLER = new ActionRouter(20);

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        App.authManager.signOut();
    }

    /**
     * Ignores kind. Only an access token that expires within a minute is renewed; a refused
     * refresh leaves the stored pair as it is.
     */
    @Override
    public final void onAction(User user) {
        Date expiresAt = new JWT(user.accessToken).getExpiresAt();
        if (expiresAt == null || expiresAt.getTime() - System.currentTimeMillis() > 60000) return;
        App.api.refreshToken(user.refreshToken).enqueue(new Callback<ApiResponse<Token>>() {
            @Override
            public void onResponse(Call<ApiResponse<Token>> call, Response<ApiResponse<Token>> response) {
                ApiResponse<Token> body = response.body();
                if (body == null || !body.getErrors().isEmpty() || body.getResult() == null) return;
                TokenModel token = TokenModel.fromTokenResponse(body.getResult());
                App.authManager.updateTokens(token.accessToken, token.refreshToken);
            }

            @Override
            public void onFailure(Call<ApiResponse<Token>> call, Throwable t) {
            }
        });
    }

    @Override
    public final Object convert(Object data) {
        return SubscriberModel.fromList((List) data);
    }
}
