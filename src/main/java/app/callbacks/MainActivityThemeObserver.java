/*
 * Reacts to LiveData updates on MainActivity, with the kind fixed at construction choosing the
 * reaction. Kind 0 takes a User, closes the live session and relaunches the activity. Kind 1 takes
 * a Boolean and repaints the window, system bars and tab icons for the light or dark theme. Any
 * other kind takes a Boolean connection state and shows it in a snackbar. The value's type must
 * match the kind, or the cast in onChanged throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.notification.NotificationService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.firebase.messaging.FirebaseMessaging;

import ui.text.InternetStatusSnackbar;

import java.util.Objects;

import app.account2.User;

import app.auth.TokenCallback;

import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

import app.feed2.MediaPostsFragment;

public final class MainActivityThemeObserver implements Observer {
	/**
	 * Only 0 and 1 have their own branch; every other value, negative ones included, runs the
	 * connection-status branch.
	 */
	public final int kind;
	public final MainActivity activity;

	public MainActivityThemeObserver(MainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object object) {
		switch (kind) {
			case 0: {
				MainActivity activity = this.activity;
				User me = (User) object;
				ExoPlayer player = MainActivity.silentPlayer;
				Objects.requireNonNull(activity);
				// The socket is dropped and the refresh service unbound before the activity
				// finishes, so neither stays tied to the instance being replaced.
				App.socketManager.disconnect();
				activity.unbindRefreshService();
				int notificationId = NotificationService.NOTIFICATION_ID;
				FirebaseMessaging instance = FirebaseMessaging.getInstance();
				// The token fetch runs on its own; its listener gets the User from this update and
				// may complete after this activity has finished.
				instance.getToken().addOnCompleteListener(new TokenCallback(me));
				// The owner is dropped from LiveDataCache and keepPlayers is set before finish, so
				// both are in place when teardown starts; a new MainActivity is then started to
				// take over.
				LiveDataCache.unregisterOwner(activity);
				activity.keepPlayers = true;
				activity.finish();
				activity.startActivity(new Intent(activity, MainActivity.class));
				break;
			}
			case 1: {
				MainActivity activity = this.activity;
				Boolean lightTheme = (Boolean) object;
				ExoPlayer player = MainActivity.silentPlayer;
				Objects.requireNonNull(activity);
				// Stored globally first so code that reads App.isLightTheme matches the colours
				// set below.
				App.isLightTheme = lightTheme;
				if (lightTheme) {
					activity.binding.setTintColor(activity.getResources().getColor(android.R.color.white));
					// Only the light branch checks the API level; the dark branch resets the decor
					// flags to 0 on every version.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						activity.getWindow().getDecorView().setSystemUiVisibility(8208);
					}
					//Update home's navigation item
					if (activity.viewModel.bottomNavigation.selectedItemId == R.id.home) {
						// The home icon is tinted only while home is the selected tab; the feed
						// icon is tinted only when the top stack entry's fragment class has
						// MediaPostsFragment's canonical name, and the null check first avoids a
						// crash on an empty stack.
						activity.binding.button1.setColorFilter(androidx.core.content.ContextCompat.getColor(activity.binding.button1.getContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
					}
					//Update feeds's navigation item
					if (NavigationStack.peekEntry() != null && Objects.equals(NavigationStack.peekEntry().fragmentClass.getCanonicalName(), MediaPostsFragment.class.getCanonicalName())) {
						activity.binding.button2.setColorFilter(androidx.core.content.ContextCompat.getColor(activity.binding.button2.getContext(), android.R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
					}
					activity.getWindow().getDecorView().setBackgroundColor(activity.getResources().getColor(android.R.color.white));
					activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.white));
					activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.white));
				} else {
					activity.binding.setTintColor(activity.getResources().getColor(android.R.color.black));
					activity.getWindow().getDecorView().setSystemUiVisibility(0);
					activity.getWindow().getDecorView().setBackgroundColor(activity.getResources().getColor(android.R.color.black));
					activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.black));
					activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.black));
					//Update home's navigation item
					if (activity.viewModel.bottomNavigation.selectedItemId == R.id.home) {
						activity.binding.button1.setColorFilter(androidx.core.content.ContextCompat.getColor(activity.binding.button1.getContext(), android.R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
					}
					//Update feeds's navigation item
					if (NavigationStack.peekEntry() != null && Objects.equals(NavigationStack.peekEntry().fragmentClass.getCanonicalName(), MediaPostsFragment.class.getCanonicalName())) {
						activity.binding.button2.setColorFilter(androidx.core.content.ContextCompat.getColor(activity.binding.button2.getContext(), android.R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
					}
				}
				break;
			}
			default: {
				MainActivity activity = this.activity;
				Boolean connected = (Boolean) object;
				ExoPlayer player = MainActivity.silentPlayer;
				Objects.requireNonNull(activity);
				InternetStatusSnackbar.showInternetStatus(connected, activity);
				break;
			}
		}
	}
}
