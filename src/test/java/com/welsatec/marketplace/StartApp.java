/*
 * Runs the app once to look at its start screen. The server is started and App pointed at it
 * before Robolectric builds anything; then MainActivity is set up, its decor view is drawn into a
 * bitmap saved as a PNG, and the visible texts and button descriptions are printed by walking the
 * view tree. The server stops in a finally block, so a failed draw still shuts it down.
 */
package com.welsatec.marketplace;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.MarketServer;
import testing.Screens;

/**
 * The README's start command: starts the stand-in server on 127.0.0.1, launches MainActivity under
 * Robolectric, saves the screen to target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    private static MarketServer server;

    /** Runs before Robolectric creates App, so App builds its client on the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new MarketServer();
        App.setBaseUrl(server.start());
        App.socketUrl = server.socketUrl();
    }

    @Test
    public void start() throws Exception {
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.settle();
            View root = activity.getWindow().getDecorView();
            // NATIVE graphics mode makes root.draw paint real pixels. The bitmap takes the decor
            // view's laid-out size, set by the 360dp by 640dp qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path resolved against the working directory; opening it throws if the
            // target directory does not exist.
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start.png; texts on it:");
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Skips views that are invisible or gone, together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
