package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.ServerTest;

/** Playback on MainActivity's muted player: the popular grid's first cell, paused while News is shown. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest extends ServerTest {
    /** The navigation stack is static: later test classes start from an empty one. */
    @AfterClass
    public static void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    static boolean plays(ExoPlayer player, String file) {
        return Screens.waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()
                && player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/" + file));
    }

    @Test
    public void popularPlaysItsFirstCellMutedAndStopsWhileNewsIsShown() throws Exception {
        MainActivity activity = Screens.startMain();
        PostsPagerFragment feed = FeedTabTest.openFeed(activity);
        RecommendationPostsFragment popular = (RecommendationPostsFragment) feed.pagerAdapter.getItem(0);
        FeedTabTest.loaded(popular.binding.mediaList);
        assertTrue(plays(MainActivity.silentPlayer, "ring.mp4"));
        assertEquals(0f, MainActivity.silentPlayer.getVolume(), 0f);
        // Once ready, the one player view moves into the first cell.
        assertEquals(R.id.video_container, ((View) popular.binding.mediaList.playerView.getParent()).getId());

        Screens.signIn("carla@mail.example", "carla-pass");
        feed.binding.tabLayout.getTabAt(1).select();
        Screens.settle();
        assertFalse(MainActivity.silentPlayer.getPlayWhenReady());
        feed.binding.tabLayout.getTabAt(0).select();
        assertTrue(plays(MainActivity.silentPlayer, "ring.mp4"));
    }

    /** News plays its most visible post on the looping player: carla follows shop 2 too, whose video post is newest. */
    @Test
    public void newsPlaysItsMostVisiblePost() throws Exception {
        com.google.gson.JsonObject follows = new com.google.gson.JsonObject();
        follows.addProperty("user_id", 3);
        follows.addProperty("shop_id", 2);
        follows.addProperty("created_at", "2026-02-01 10:00:00");
        server.store.insert("subscriptions", follows);
        try {
            MainActivity activity = Screens.startMain();
            PostsPagerFragment feed = FeedTabTest.openFeed(activity);
            Screens.signIn("carla@mail.example", "carla-pass");
            feed.binding.tabLayout.getTabAt(1).select();
            Screens.settle();
            NewPostsFragment news = (NewPostsFragment) feed.pagerAdapter.getItem(1);
            assertEquals(Long.valueOf(2), FeedTabTest.item(FeedTabTest.loaded(news.binding.gridList), 0).id);
            assertTrue(plays(MainActivity.loopPlayer, "ring.mp4"));
        } finally {
            server.store.remove("subscriptions", row -> row.get("shop_id").getAsLong() == 2);
        }
    }

    @Test
    public void popularStopsUnderTheViewerAndPlaysAgainOnBack() {
        MainActivity activity = Screens.startMain();
        PostsPagerFragment feed = FeedTabTest.openFeed(activity);
        RecommendationPostsFragment popular = (RecommendationPostsFragment) feed.pagerAdapter.getItem(0);
        FeedTabTest.loaded(popular.binding.mediaList);
        assertTrue(plays(MainActivity.silentPlayer, "ring.mp4"));

        // The playing cell opens the viewer over the feed (a screen of the back stack).
        View cell = popular.binding.mediaList.findViewHolderForAdapterPosition(0).itemView;
        ((app.databinding.VideoPreviewBaseBinding) cell.getTag(R.id.dataBinding)).container.performClick();
        Screens.settle();
        // The viewer plays the video post it opens on, on the looping player.
        assertTrue(plays(MainActivity.loopPlayer, "ring.mp4"));
        // The hidden feed must not start its page again (its delayed start would land within a second).
        long later = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > later);
        assertFalse(MainActivity.silentPlayer.getPlayWhenReady());

        activity.onBackPressed();
        assertTrue(plays(MainActivity.silentPlayer, "ring.mp4"));
    }
}
