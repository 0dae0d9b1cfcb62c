/*
 * Runs one of nine deferred actions chosen by kind, casting target and payload to the types that
 * kind expects. A caller must pair each kind with matching objects, or run throws
 * ClassCastException. Kind 0 delivers a signed-in user to a session callback. Kinds 1 to 7 forward
 * to ExoPlayer audio and video renderer dispatchers and to VK SDK helpers, and every other value
 * goes to the captcha activity helper.
 */
package app.account2;

import android.graphics.Bitmap;

import com.welsatec.marketplace.App;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.internal.ApiCommand;
import com.vk.api.sdk.ui.VKCaptchaActivity;

import app.model.TokenModel;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public EventRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SessionHolder holder = (SessionHolder) target;
                TokenModel token = (TokenModel) payload;

                // Builds the user only from the token, without changing AuthManager's stored
                // session. Nothing happens when the session has no callback.
                if (holder.session.callback != null) {
                    User user = App.authManager.parseUser(token.accessToken);
                    // parseUser leaves both tokens null, so they are copied from the token model
                    // before the user is handed on.
                    user.accessToken = token.accessToken;
                    user.refreshToken = token.refreshToken;
                    holder.session.callback.listener.onUser(user);
                }
                break;
            case 1:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target, (String) payload);
                break;
            case 2:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) target, (DecoderCounters) payload);
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) target, (Exception) payload);
                break;
            case 4:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, (DecoderCounters) payload);
                break;
            case 5:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) target, (VideoSize) payload);
                break;
            case 6:
                VK.b((ApiCommand) target, (VKApiCallback) payload);
                break;
            case 7:
                VK.a((Exception) target, (VKApiCallback) payload);
                break;
            // Any kind outside 0 to 7, including negative values, lands here.
            default:
                VKCaptchaActivity.b((VKCaptchaActivity) target, (Bitmap) payload);
        }
    }
}
