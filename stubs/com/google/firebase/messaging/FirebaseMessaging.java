// Stand-in for Firebase Cloud Messaging (firebase-messaging)
// com.google.firebase.messaging.FirebaseMessaging: only the members the app calls. No Firebase
// server is reached: the registration token is made on this machine, once per install.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final SharedPreferences store;

    private FirebaseMessaging(Application application) {
        store = application.getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                // The SDK starts with the process through its init provider; the stand-in takes
                // the process's Application the same way that provider gets it.
                instance = new FirebaseMessaging((Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    /** Returns this install's registration token, making it the first time. */
    public Task<String> getToken() {
        String token;
        synchronized (store) {
            token = store.getString("token", null);
            if (token == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < 22; i++) {
                    id.append(Character.forDigit(random.nextInt(36), 36));
                }
                StringBuilder secret = new StringBuilder();
                for (int i = 0; i < 140; i++) {
                    secret.append(Character.forDigit(random.nextInt(36), 36));
                }
                token = id + ":APA91b" + secret;
                store.edit().putString("token", token).apply();
            }
        }
        return Tasks.forResult(token);
    }
}
