// Stand-in for Firebase Cloud Messaging (firebase-messaging)
// com.google.firebase.messaging.RemoteMessage: a message's data and notification, read from the
// extras it arrives with.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data payload: every extra but the reserved google./gcm./from ones. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload, or null when the message has none. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        String link = bundle.getString("gcm.notification.link");
        return title == null && body == null ? null : new Notification(title, body, link == null ? null : Uri.parse(link));
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri link;

        Notification(String title, String body, Uri link) {
            this.title = title;
            this.body = body;
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        /** The link the notification opens, or null when it has none. */
        public Uri getLink() {
            return link;
        }
    }
}
