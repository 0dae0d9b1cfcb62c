/*
 * Wraps the platform Notification.MediaStyle calls that MediaSessionStyleBuilder uses. applyStyle
 * sets only the parts that are non-null and returns the same instance it was given, so callers may
 * keep either reference.
 */
package mediasession;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaStyleHelper {

    /**
     * Either argument may be null. For example, a null action array with a token set only attaches
     * the session.
     */
    public static Notification.MediaStyle applyStyle(Notification.MediaStyle mediaStyle,
                                                     int[] compactViewActions,
                                                     MediaSessionCompat.Token token) {
        if (compactViewActions != null) {
            setShowActionsInCompactView(mediaStyle, compactViewActions);
        }
        if (token != null) {
            // The compat token's getToken() is cast to the platform token. If it holds any other
            // type, this throws ClassCastException.
            setMediaSession(mediaStyle, (MediaSession.Token) token.getToken());
        }
        return mediaStyle;
    }

    /**
     * Notification.MediaStyle is a platform class available from API level 21.
     */
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle,
                                       MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle mediaStyle) {
        builder.setStyle(mediaStyle);
    }

    /**
     * Because the parameter is varargs, an int[] argument is passed through as the same array.
     */
    public static void setShowActionsInCompactView(Notification.MediaStyle mediaStyle,
                                                   int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }
}
