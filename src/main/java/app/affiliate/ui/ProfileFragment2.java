package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account.MultiObserver;
import app.account2.RequestTask;
import app.databinding.PriceTextBinding;
import app.imaging.util.ApiRequest;
import app.navigation.LiveDataCache;
import app.profile.BaseMenuViewModel;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.PopRoute;
import app.shared.SharedViewModel;
import ui.gallery.ListObserver;

public class ProfileFragment2 extends androidx.fragment.app.Fragment {
    public static final int defaultFlag = 0;
    public BaseMenuViewModel profileModel;
    public SharedViewModel sharedModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the container attaches the returned view.
        PriceTextBinding priceTextBinding = (PriceTextBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_profile, viewGroup, false, null);
        this.profileModel = new ViewModelProvider(this).get(BaseMenuViewModel.class);
        // Obtained through requireActivity() instead of this, so it is not held in this fragment's ViewModel
        // store and can be shared outside it.
        this.sharedModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        priceTextBinding.setPriceInfo(this.profileModel);
        // The currency may not be loaded yet. In that case no code is set here, and currencyReady
        // is observed further down.
        if (App.currencyManager.getCurrency() != null) {
            priceTextBinding.setCurrencyCode(App.currencyManager.getCurrency().code);
        }
        // Every observer is bound to the view lifecycle. They detach when the view is destroyed
        // and are registered again on the next onCreateView.
        this.profileModel.categories.observe(getViewLifecycleOwner(), new ListObserver(this.sharedModel, 8));
        this.profileModel.aboutEvent.observe(getViewLifecycleOwner(), new LinkObserver(this, 0));
        this.profileModel.startSellEvent.observe(getViewLifecycleOwner(), new StoreMailObserver(this, 1));
        this.profileModel.instagramEvent.observe(getViewLifecycleOwner(), new LinkObserver(this, 1));
        this.profileModel.supportEvent.observe(getViewLifecycleOwner(), new StoreMailObserver(this, 2));
        this.sharedModel.optionClicks.observe(getViewLifecycleOwner(), new LinkObserver(this, 2));
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new MultiObserver(priceTextBinding, 17));
        App.authManager.onLoggedIn.observe(getViewLifecycleOwner(), new LinkObserver(this, 3));
        return priceTextBinding.getRoot();
    }

    /**
     * Runs on every hide and every show; a hide stops after the observer, which is added either
     * way. Each call adds one more optionClicks observer. getViewLifecycleOwner throws
     * IllegalStateException when there is no view.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean hidden) {
        this.sharedModel.optionClicks.observe(getViewLifecycleOwner(), new StoreMailObserver(this, 0));
        // Hidden under the own profile it opened on sign-in, it must not open that a second time.
        if (hidden) {
            return;
        }
        App.authManager.restoreSession(new RequestTask(new ApiRequest(this, 8), null));
    }

    // Shows ProfileFragment in the content container, then queues a tag route for this fragment.
    public final void showNextScreen() {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName()).fragment();
        activityLaunchBuilder.fragmentClass = ProfileFragment.class;
        activityLaunchBuilder.containerId = com.welsatec.marketplace.R.id.content;
        activityLaunchBuilder.clearTop = true;
        activityLaunchBuilder.replace = true;
        // Both requests go to the MainActivity host and are dropped if LiveDataCache has no entry
        // for it. The fragment request is queued before the tag route.
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
        PopRoute.Builder tagRouteEntry = FragmentRouter.forHost(MainActivity.class.getCanonicalName()).tagRoute();
        tagRouteEntry.tag = ProfileFragment2.class.getCanonicalName();
        LiveDataCache.appendEntry(tagRouteEntry.build());
    }
}
