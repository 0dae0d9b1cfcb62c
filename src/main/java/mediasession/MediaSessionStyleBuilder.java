package mediasession;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

import notification.CompatNotificationBuilder;
import notification.NotificationStyle;
import notification.StyleBuilderAccessor;

public final class MediaSessionStyleBuilder extends NotificationStyle {
    /**
     * Null means no compact-view actions are set on the style.
     */
    public int[] compactViewActions = null;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override
    public final void apply(StyleBuilderAccessor builder) {
        Notification.MediaStyle mediaStyle = MediaStyleHelper.createMediaStyle();
        mediaStyle = MediaStyleHelper.applyStyle(mediaStyle, compactViewActions, mediaSessionToken);
        MediaStyleHelper.setStyle(((CompatNotificationBuilder) builder).platformBuilder, mediaStyle);
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onRelease() {
    }
}
