/*
 * Loads the signed-in user's profile after restoring the session, and turns profile-menu clicks
 * into a shared link, sign out or an opened screen. A failed load sets hasError, and try_again
 * calls loadProfile again; ids not handled here go to BaseMenuViewModel.
 */
package app.profile;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.affiliate.ui.AffiliateProgramsFragment;
import app.affiliate.ui.SettingsFragment;
import app.common.SingleLiveEvent;
import app.content.ItemRepository;
import app.feed2.LikedPostsFragment;
import app.model.UserModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import bookmark.BookmarkFragment;

/**
 * The signed-in user's profile menu: the guest menu plus the profile header, the profile link to
 * copy, settings, the affiliate programs, the bookmarks, the liked posts and sign out.
 */
public class MenuViewModel extends BaseMenuViewModel {
    public final MutableLiveData<UserModel> profile = new MutableLiveData<>();
    /**
     * A single-delivery event, so one click yields one share.
     */
    public final SingleLiveEvent<String> shareLink = new SingleLiveEvent<>();
    public final ObservableBoolean hasError = new ObservableBoolean(false);
    public final ItemRepository userRepository = new ItemRepository();

    public final void loadProfile() {
        // The fetch runs only inside a restored session and asks for that session user's id.
        App.authManager.restoreSession(new RequestTask(user -> userRepository.fetchById(user.id, new ResultCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                // hasError is cleared before profile is posted, so the error state is already gone
                // when observers see the new user.
                hasError.set(false);
                profile.setValue(result);
            }

            @Override
            public void onItemsLoaded(List errors) {
                // A server error list and a thrown failure end the same way: hasError is set and
                // profile keeps its last value.
                hasError.set(true);
            }

            @Override
            public void onError(Throwable t) {
                hasError.set(true);
            }
        }), null));
    }

    @Override
    public void onMenuItemClick(int id) {
        // With no profile loaded yet, a share_profile click matches none of the branches below and
        // reaches the base class's handler.
        if (id == R.id.share_profile && profile.getValue() != null) {
            shareLink.setValue("https://api.shop.example/users/" + profile.getValue().id);
        } else if (id == R.id.liked_posts) {
            // Row 15: the posts this user liked.
            open(LikedPostsFragment.class);
        } else if (id == R.id.settings) {
            open(SettingsFragment.class);
        } else if (id == R.id.affiliate_programs) {
            open(AffiliateProgramsFragment.class);
        } else if (id == R.id.bookmarks) {
            open(BookmarkFragment.class);
        } else if (id == R.id.sign_out) {
            App.authManager.signOut();
        } else if (id == R.id.try_again) {
            loadProfile();
        } else {
            super.onMenuItemClick(id);
        }
    }

    /**
     * Every destination here opens in MainActivity's full_screen container, replacing its content
     * and going on the navigation stack; appending to LiveDataCache is how the step reaches the
     * host.
     */
    public final void open(Class fragmentClass) {
        FragmentRequest.Builder request = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).newFragmentRequest();
        request.fragmentClass = fragmentClass;
        request.addToBackStack = true;
        request.containerId = R.id.full_screen;
        request.replace = true;
        LiveDataCache.appendEntry(request.build());
    }
}
