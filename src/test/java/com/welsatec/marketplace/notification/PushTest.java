/*
 * Tests the app's Firebase messaging service against the stub server, with the test making the
 * calls Firebase would make. One test feeds NotificationService a message and reads the posted
 * notification through the NotificationManager shadow, then follows its tap intent into
 * MainActivity. The other drops the server's push tokens and sends the service a new-token start
 * command, then watches the push_tokens table. Both tests sign carla in first.
 */
package com.welsatec.marketplace.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.R;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import app.presenter.video.ProductViewModel;
import stubserver.MarketServer;
import ui.ProductFragment;
import testing.Screens;
import testing.ServerTest;

/** Push messages and the push token, with the host's part (Firebase) played by the test. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    /**
     * True while the server's store holds a push-token row for user 3, carla.
     */
    static boolean carlaHasPushToken() {
        return !server.store.where("push_tokens", t -> t.get("user_id").getAsLong() == 3).isEmpty();
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensWhatItLinksTo() throws Exception {
        Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        // The payload the server would send carla for a new product of a shop she follows.
        Bundle payload = new Bundle();
        // The gcm.notification. keys are the bundle fields that RemoteMessage reads as the
        // notification's title, body and link.
        payload.putString("gcm.notification.title", "Anna Potter");
        payload.putString("gcm.notification.body", "New: Stoneware mug");
        payload.putString("gcm.notification.link", "https://shop.example/products/1");
        // The message is handed straight to a set-up service, with no Firebase delivery. settle
        // lets any posted work finish before the notification is read.
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(payload));
        Screens.settle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under its fixed NOTIFICATION_ID, so the test looks the notification up
        // by that id.
        Notification shown = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals("Anna Potter", shadowOf(shown).getContentTitle().toString());
        assertEquals("New: Stoneware mug", shadowOf(shown).getContentText().toString());
        // The tap starts MainActivity with the notification's intent: it opens the product.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // MainActivity started with the saved intent should put ProductFragment in R.id.content.
        // The product's name is awaited because its view model fills productState later.
        Fragment screen = Screens.startMain(opens).getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(screen instanceof ProductFragment);
        ProductViewModel product = ((ProductFragment) screen).viewModel;
        assertTrue(Screens.waitFor(() -> product.productState.getValue() != null
                && "Stoneware mug".equals(product.productState.getValue().name)));
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInUser() throws Exception {
        Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        assertTrue(Screens.waitFor(PushTest::carlaHasPushToken));
        // The server lost it; Firebase then hands the app a token again.
        server.store.remove("push_tokens", t -> true);
        // The NEW_TOKEN action with a token extra is the start command FirebaseMessagingService
        // turns into onNewToken. The app then sends the token for the signed-in user.
        Robolectric.buildService(NotificationService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t")).create().startCommand(0, 1);
        assertTrue(Screens.waitFor(PushTest::carlaHasPushToken));
    }
}
