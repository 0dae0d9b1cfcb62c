/*
 * Hosts the main tabbed screen: it builds the data-bound layout and MainViewModel, wires auth,
 * socket, network and view-model events to observers, and maps the back button onto the shared
 * NavigationStack. Two repeating ExoPlayer instances are created in each onCreate and kept in
 * static fields shared across instances, and onDestroy frees them unless keepPlayers is set.
 * Between onStart and onStop the network receiver is registered and the refresh service is bound;
 * serviceConnection gives that service its refresher and unbindRefreshService takes it back.
 */
package com.welsatec.marketplace.mvvm.view;

import app.imaging.util.ApiRequest;
import app.imaging.util.ApiRequestHandler;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import app.ui.ProductsFragment;

import app.ui.fragment.CartOrderFragment;
import app.ui.fragment.AuthCartOrderFragment;

import app.listing.ProductCallbacks;
import app.listing.ActionRouter;

import app.feed2.PostsPagerFragment;

import app.affiliate.ui.ProfileFragment;
import app.affiliate.ui.ProfileFragment2;

import app.navigation.NavigationStack;
import app.navigation.LiveDataCache;

import app.routing.FragmentRequest;

import app.main.MainViewModel;

import app.common.NetworkReceiver;

import app.callbacks.MainActivityEventObserver;
import app.callbacks.MainActivityThemeObserver;
import app.callbacks.LiveDataObserver;

import app.account2.RequestTask;

import app.databinding.ActivityMainBinding;

import app.ui.interfaces.ProfileCallback;

public class MainActivity extends AppCompatActivity {

    public ActivityMainBinding binding;

    public MainViewModel viewModel;

    public ExpiredTokenRefreshService refreshService;

    public ServiceConnection serviceConnection;

    /**
     * True only between onServiceConnected and the next unbind or disconnect; it guards both
     * bindRefreshService and unbindRefreshService.
     */
    public boolean isBound;

    public static ExoPlayer silentPlayer;
    public static ExoPlayer loopPlayer;

    /**
     * When true, onDestroy skips all of its cleanup, leaving the players, socket history and cache
     * registration in place.
     */
    public boolean keepPlayers;

    @Override
    public final void onBackPressed() {
        // With more than one entry, only a top fragment entry (type 1) is dismissed, and any other is
        // left in place. With one entry or none, the stack is emptied and the activity finishes.
        if (NavigationStack.entryCount() > 1) {
            FragmentRequest entry = NavigationStack.peekEntry();
            // Only type 1 entries are dismissed here; an entry of any other type leaves the stack
            // unchanged, so the tab selection below still reflects it.
            if (entry.type == 1) {
                AppUtils.dismissEntry(this, entry);
            }
        } else {
            NavigationStack.stack.clear();
            finish();
        }
        // Select the navigation item matching the innermost fragment
        if (NavigationStack.entryCount() != 0) {
            FragmentRequest entry = NavigationStack.peekEntry();
            // Bottom bar visibility follows the outer entry's hideBottomBar, which is read before
            // the loop below replaces entry with its innermost child.
            viewModel.contentVisible.set(!entry.hideBottomBar);
            // Walk the child links to the last nested request. The tab follows that request, not
            // the outer entry.
            while (entry.child != null) {
                entry = entry.child;
            }
            int itemId;
            // Matching is by canonical class name; for example, an outer entry whose child is a
            // ProductsFragment request selects home, and any class not listed falls through to
            // message.
            if (entry.className.equals(PostsPagerFragment.class.getCanonicalName())) {
                itemId = R.id.feed;
            } else if (entry.className.equals(ProfileFragment.class.getCanonicalName())
                    || entry.className.equals(ProfileFragment2.class.getCanonicalName())) {
                itemId = R.id.profile;
            } else if (entry.className.equals(ProductsFragment.class.getCanonicalName())) {
                itemId = R.id.home;
            } else if (entry.className.equals(CartOrderFragment.class.getCanonicalName())
                    || entry.className.equals(AuthCartOrderFragment.class.getCanonicalName())) {
                itemId = R.id.orders;
            } else {
                itemId = R.id.message;
            }
            viewModel.selectedTab.set(itemId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both players repeat their current item forever; only silentPlayer is muted, and
        // loopPlayer keeps its default volume.
        silentPlayer = new ExoPlayer.Builder(this).build();
        loopPlayer = new ExoPlayer.Builder(this).build();
        silentPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        loopPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        silentPlayer.setVolume(0f);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                isBound = true;
                // The binder is the local TokenBinder, so getService returns the running service
                // object itself and refresher can be assigned on it directly.
                refreshService = ((ExpiredTokenRefreshService.TokenBinder) service).getService();
                refreshService.refresher = new RequestTask(ActionRouter.INSTANCE,
                        ProductCallbacks.DEFAULT_CALLBACKS);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // This runs only when the connection is lost; an unbind requested by this activity
                // does not call it, which is why unbindRefreshService clears isBound itself.
                isBound = false;
            }
        };
        // Paired with unregisterOwner in onDestroy, which runs only when keepPlayers is false.
        LiveDataCache.registerOwner(this);
        App.authManager.onLoggedIn.observe(this, new MainActivityEventObserver(this, 0));
        App.authManager.onLoggedOut.observe(this, new MainActivityThemeObserver(this, 0));
        App.authManager.execute(new RequestTask(new ApiRequest(this, 4), ProductCallbacks.LIST_CALLBACKS));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding.setPresenter(viewModel);
        binding.setTintColor(getResources().getColor(android.R.color.white));
        viewModel.events.observe(this, new MainActivityEventObserver(this, 1));
        new ViewModelProvider(this).get(ProfileCallback.class)
                .updates.observe(this, new MainActivityThemeObserver(this, 1));
        App.socketManager.listeners.observe(this, new LiveDataObserver(viewModel, 0));
        NetworkReceiver.getInstance().liveConnected.observe(this, new MainActivityThemeObserver(this, 2));
    }

    @Override
    public final void onDestroy() {
        if (!keepPlayers) {
            // Clears the socket listener history and drops the service binding if it is still
            // held. It then releases each player and nulls its static field, so later code cannot
            // reach a released instance.
            App.socketManager.listeners.history.clear();
            unbindRefreshService();
            silentPlayer.release();
            silentPlayer = null;
            loopPlayer.release();
            loopPlayer = null;
            LiveDataCache.unregisterOwner(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        viewModel.intentData = getIntent().getData();
        viewModel.openIntentData();
        // Registers the shared NetworkReceiver for connectivity and Wi-Fi state changes; onStop
        // unregisters it, so each start is paired with exactly one stop.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(NetworkReceiver.getInstance(), intentFilter);
        bindRefreshService();
        super.onStart();
    }

    /**
     * A link opened while the app runs comes to this activity (launchMode singleTask, one
     * activity for the process's navigation stack): it opens its screen as onStart opens the link
     * the activity was started with.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onStart reads getIntent().getData(); without
        // it, the next start would reopen the older link.
        setIntent(intent);
        viewModel.openNewIntentData(intent.getData());
    }

    @Override
    public final void onStop() {
        unregisterReceiver(NetworkReceiver.getInstance());
        unbindRefreshService();
        super.onStop();
    }

    public final void bindRefreshService() {
        if (!isBound) {
            // Skipped when already bound; isBound turns true only later, in onServiceConnected.
            App.authManager.execute(new RequestTask(new ApiRequestHandler(this, 7), null));
        }
    }

    public final void unbindRefreshService() {
        if (isBound) {
            // Dropping refresher first leaves the service without the RequestTask it got on
            // connect. isBound is reset by hand, and the guard turns the call from onDestroy,
            // after onStop, into a no-op.
            refreshService.refresher = null;
            unbindService(serviceConnection);
            isBound = false;
        }
    }

}
