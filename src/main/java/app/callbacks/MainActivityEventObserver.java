package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.notification.NotificationService;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.Objects;

import app.account2.User;

import app.util.AppUtils;

import app.navigation.NavigationListener;
import app.navigation.NavigationStack;

import app.routing.FragmentRequest;

/**
 * Observer shared by two MainActivity subscriptions. Kind 0 takes a signed-in User; any other kind
 * takes a screen Class to navigate back to.
 */
public final class MainActivityEventObserver implements Observer {
	public final int kind;
	public final MainActivity activity;

	public MainActivityEventObserver(MainActivity activity, int kind) {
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
				// Fails with a NullPointerException before any session, service or navigation work
				// runs.
				Objects.requireNonNull(activity);
				App.socketManager.connect();
				activity.bindRefreshService();
				NotificationService.fetchToken(me);
				break;
			}
			default: {
				MainActivity activity = this.activity;
				Class screen = (Class) object;
				ExoPlayer player = MainActivity.silentPlayer;
				Objects.requireNonNull(activity);
				//Verify if stack has entries
				if (NavigationStack.entryCount() > 1) {
					// With one entry or none, nothing is dismissed or shown.
					FragmentRequest entry = NavigationStack.findEntry(screen.getCanonicalName());
					//If it is found, remove all fragments above it on fragment manager
					if (entry != null) {
						// Walks the next links from the matched entry and dismisses every entry
						// above it. The matched entry itself is kept.
						FragmentRequest next = entry;
						while ((next = next.child) != null) AppUtils.dismissEntry(activity, next);
						//Show target fragment
						entry = NavigationStack.findEntry(screen.getCanonicalName());
						// Looked up again after the dismissals. If the screen is no longer in the
						// stack, nothing is shown.
						// The screen on top until now (another tab's) is covered by the one shown.
						FragmentRequest covered = NavigationStack.peekEntry();
						Fragment coveredFragment = covered == null ? null : activity.getSupportFragmentManager().findFragmentByTag(covered.tag);
						if (entry != null && coveredFragment != null && covered != entry) {
							if (coveredFragment instanceof NavigationListener) ((NavigationListener) coveredFragment).onEnter();
							activity.getSupportFragmentManager().beginTransaction().hide(coveredFragment).commit();
						}
						if (entry != null) AppUtils.showEntry(activity, entry);
					}
				}
				break;
			}
		}
	}
}
