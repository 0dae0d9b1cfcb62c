/*
 * Firebase messaging service that handles an incoming push message and a refreshed push token the
 * same way: it asks App.authManager to restore the session, with a RequestTask carrying the
 * follow-up step. For a message that step is a MenuAction built from this service and the message;
 * for a new token it is ChatActionDispatcher.INSTANCE. fetchToken lets other code request the
 * current token and hand the completed task, with the given user, to a CallbackAdapter.
 */
package com.welsatec.marketplace.notification;

import com.welsatec.marketplace.App;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


import app.account2.RequestTask;
import app.chat.ChatActionDispatcher;
import app.content.UserPrefs;
import app.feed.MenuAction;
import app.account2.User;
import app.ui.viewmodel.CallbackAdapter;

public class NotificationService extends FirebaseMessagingService {
    /** The id of the one notification a push message shows (MenuAction kind 5). */
    public static final int NOTIFICATION_ID = 1;
    /** The status the push token callbacks start from. */
    public static final int DEFAULT_VALUE = 0;
    public static final String CHANNEL_ID = "messages";


    public final UserPrefs messageHandler = new UserPrefs();

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        App.authManager.restoreSession(new RequestTask(new MenuAction(this, message, 5), null));
    }

    @Override
    public final void onNewToken(String token) {
        App.authManager.restoreSession(new RequestTask(ChatActionDispatcher.INSTANCE, null));
    }

    public static void fetchToken(User user) {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        // getToken completes asynchronously, so the CallbackAdapter sees the token only when the
        // task finishes.
        instance.getToken().addOnCompleteListener(new CallbackAdapter(user, 5));
    }
}
