/*
 * Screen with an EmptyBinding2 layout that reacts to login and to being shown. It observes
 * App.authManager.onLoggedIn through MultiObserver case 5, and each time it becomes visible it
 * runs a RequestTask built from ApiRequest case 5. showInMainActivity queues routing entries for
 * MainActivity.
 */
package app.ui.screens;

import app.imaging.util.ApiRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account.MultiObserver;
import app.account2.RequestTask;
import app.databinding.EmptyBinding2;
import app.navigation.LiveDataCache;

import app.routing.FragmentRouter;

public class ContentDialogsFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmptyBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialogs, container,
                false, null);
        // Observed with the view lifecycle, so the login observer is dropped when this view is
        // destroyed and registered again when it is recreated.
        App.authManager.onLoggedIn.observe(getViewLifecycleOwner(), new MultiObserver(this, 5));

        return binding.getRoot();
    }

    @Override
    public final void onHiddenChanged(boolean flag) {
        // Only a shown tab moves on; the hiding that moving on causes must not queue it again.
        if (flag) return;
        // Runs through App.authManager, with null as the RequestTask's second argument; ApiRequest
        // carries this fragment and case 5.
        App.authManager.execute(new RequestTask(new ApiRequest(this, 5),
                null));
    }

    public final void showInMainActivity() {
        var host = MainActivity.class.getCanonicalName();
        var option = FragmentRouter.forHost(host)
                .newFragmentRequest();
        // First appended entry: AuthDialogsFragment goes into R.id.content and onto the back
        // stack, with allowStateLoss set.
        option.fragmentClass = AuthDialogsFragment.class;
        option.containerId = R.id.content;
        option.addToBackStack = true;
        option.allowStateLoss = true;
        LiveDataCache.appendEntry(option.build());

        var host2 = MainActivity.class.getCanonicalName();
        var profileRequest = FragmentRouter.forHost(host2)
                .newKeyRequest();
        // Appended after the fragment request and tagged with this class's canonical name, the
        // same tag pattern ChangeObserver's default case uses for ProfileFragment2.
        profileRequest.tag = ContentDialogsFragment.class.getCanonicalName();
        LiveDataCache.appendEntry(profileRequest.build());
    }

}
