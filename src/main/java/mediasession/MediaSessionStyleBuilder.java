/*
 * Adapts a platform Notification.MediaStyle into a NotificationCompat style. apply() creates the
 * style, sets whichever compact-view actions and session token the fields hold, and installs it on
 * the builder's underlying Notification.Builder. The fields must be set before the notification is
 * built, and onDetach and onRelease do nothing.
 */
package mediasession;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class MediaSessionStyleBuilder extends NotificationCompat.Style {
    /**
     * Indexes into the notification's actions. While this is null, no compact-view actions are
     * set.
     */
    public int[] compactViewActions = null;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        Notification.MediaStyle mediaStyle = MediaStyleHelper.createMediaStyle();
        mediaStyle = MediaStyleHelper.applyStyle(mediaStyle, compactViewActions, mediaSessionToken);
        MediaStyleHelper.setStyle(builder.getBuilder(), mediaStyle);
    }

    public final void onDetach() {
    }

    public final void onRelease() {
    }
}
