/*
 * Builds the profile menu screen. It inflates a data-binding layout, binds a fragment-scoped
 * MenuViewModel, starts a session restore, and wires the model's events to observers that open
 * links, send mail, copy the share link or pass on option clicks. Every observer uses the view's
 * lifecycle owner, so each stops when the view is destroyed. The SharedViewModel comes from the
 * activity, so option clicks can reach this screen from outside it. Each visibility change adds
 * another option-click observer, and becoming visible reloads the profile.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.App;

import app.account2.RequestTask;
import app.callbacks.LiveDataObserver;
import app.databinding.ProductInfoBinding;
import app.imaging.util.ApiRequestHandler;
import app.listing.ProductCallbacks;
import app.profile.MenuViewModel;
import app.shared.SharedViewModel;
import ui.gallery.ListObserver;

public class ProfileMenuFragment extends androidx.fragment.app.Fragment {
    public static final int defaultFlag = 0;
    /**
     * Set in onCreateView and read by MenuActionObserver mode 0 when the currency changes, so it
     * is only valid once the view exists.
     */
    public ProductInfoBinding menuBinding;
    public MenuViewModel menuModel;
    public SharedViewModel sharedModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.menuBinding = (ProductInfoBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_profile_menu, viewGroup, false, null);
        this.menuModel = new ViewModelProvider(this).get(MenuViewModel.class);
        // Obtained through requireActivity() rather than this, so it is not held in this fragment's ViewModel
        // store.
        this.sharedModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        this.menuBinding.setProduct(this.menuModel);
        // Runs on every view creation, before any of the observers below are attached.
        App.authManager.restoreSession(new RequestTask(new ApiRequestHandler(this, 12), ProductCallbacks.ListMapper18));
        if (App.currencyManager.getCurrency() != null) {
            this.menuBinding.setPrice(App.currencyManager.getCurrency().code);
        }
        this.menuModel.aboutEvent.observe(getViewLifecycleOwner(), new MenuActionObserver(this, 1));
        this.menuModel.startSellEvent.observe(getViewLifecycleOwner(), new ProfileMenuObserver(this, 0));
        this.menuModel.instagramEvent.observe(getViewLifecycleOwner(), new MenuActionObserver(this, 2));
        this.menuModel.supportEvent.observe(getViewLifecycleOwner(), new ProfileMenuObserver(this, 1));
        this.menuModel.shareLink.observe(getViewLifecycleOwner(), new MenuActionObserver(this, 3));
        this.menuModel.categories.observe(getViewLifecycleOwner(), new ListObserver(this.sharedModel, 9));
        this.menuModel.profile.observe(getViewLifecycleOwner(), new LiveDataObserver(this.menuBinding, 24));
        // This is the first optionClicks observer. onHiddenChanged adds one more on each call,
        // with the same effect on the menu model.
        this.sharedModel.optionClicks.observe(getViewLifecycleOwner(), new ProfileMenuObserver(this, 2));
        App.currencyManager.currencyLiveData.observe(getViewLifecycleOwner(), new MenuActionObserver(this, 0));
        return this.menuBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean hidden) {
        // Each call adds another optionClicks observer for the current view. With the one from
        // onCreateView, two visibility changes leave three observers, so one click calls
        // onShopItemClick three times. getViewLifecycleOwner() throws IllegalStateException when
        // there is no view.
        this.sharedModel.optionClicks.observe(getViewLifecycleOwner(), new MenuActionObserver(this, 4));
        if (hidden) {
            return;
        }
        // A hide returns before this line, so the profile only reloads when the fragment becomes
        // visible.
        this.menuModel.loadProfile();
    }
}
