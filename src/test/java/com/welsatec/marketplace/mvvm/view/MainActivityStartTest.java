package com.welsatec.marketplace.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.welsatec.marketplace.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.ProductsFragment;
import stubserver.MarketServer;

/** The app's start: App and MainActivity against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    private static MarketServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MarketServer();
        System.setProperty("marketplace.api.url", server.start());
        System.setProperty("marketplace.socket.url", server.socketUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startsOnTheHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.home, activity.viewModel.selectedTab.get());
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(content instanceof ProductsFragment);
    }
}
