/*
 * Hosts the entry point to carts and orders. It watches the login state and, each time it is shown
 * again, asks the auth manager to restore the session with a request bound back to this fragment.
 * navigate queues two routing entries in the shared LiveDataCache. The first puts the tabbed
 * AuthCartOrderFragment into the main activity's content container, and the second targets this
 * fragment by tag.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account2.RequestTask;

import app.navigation.LiveDataCache;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.databinding.PlainBindingBase;

import app.routing.FragmentRequest;
import app.routing.PopRoute;
import app.routing.FragmentRouter;

import app.account.MultiObserver;

import app.imaging.util.ApiRequest;

public class CartOrderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainBindingBase binding = (PlainBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.fragment_cart_order, container, false, null);

        // The MultiObserver gets this fragment and kind 6, the same kind given to the ApiRequest
        // in onHiddenChanged.
        App.authManager.onLoggedIn.observe(getViewLifecycleOwner(), new MultiObserver(this, 6));

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean value) {
        // Only a shown tab moves on: being hidden under the screen it opened must not open it again.
        if (value) return;
        App.authManager.restoreSession(new RequestTask(new ApiRequest(this, 6), null));
    }

    public void navigate() {
        // Replaces whatever fills R.id.content with the tab screen and records the change on the
        // back stack, so Back returns to the previous content.
        FragmentRequest.Builder entry = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                .activityRequest();
        entry.fragment = AuthCartOrderFragment.class;
        entry.containerId = R.id.content;
        entry.addToBackStack = true;
        entry.replace = true;

        LiveDataCache.appendEntry(entry.build());


        // Appended after the fragment request, so the cache holds the two entries in that order;
        // the tag is this class's canonical name.
        PopRoute.Builder menuEntry = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                .tagRoute();
        menuEntry.tag = CartOrderFragment.class.getCanonicalName();

        LiveDataCache.appendEntry(menuEntry.build());
    }

}
