/*
 * Creates the settings screen. It inflates the binding and gives it a fragment-scoped
 * ProfileViewModel. It then connects that model to the activity's refresh event, its own
 * full-screen and close requests, and the gallery selection shared through the activity. All
 * observers use the view's lifecycle owner, so they are added again on each onCreateView.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.account.MultiObserver;
import app.databinding.SettingsBinding;
import app.profile.ProfileViewModel;
import app.shared.ActivityViewModel;
import app.ui.screens.ChangeObserver;

public class SettingsFragment extends androidx.fragment.app.Fragment {
    public static final int defaultFlag = 0;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        SettingsBinding settingsBinding = (SettingsBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.welsatec.marketplace.R.layout.fragment_settings, viewGroup, false, null);
        // Scoped to this fragment, while ActivityViewModel comes through requireActivity(), so refreshEvent can
        // fire from outside this fragment.
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        settingsBinding.setViewModel(profileViewModel);
        // The activity-scoped event is observed with the view's lifecycle owner. The observer
        // therefore goes away when this view is destroyed, even though the activity's model
        // outlives it.
        new ViewModelProvider(requireActivity()).get(ActivityViewModel.class).refreshEvent.observe(getViewLifecycleOwner(), new MultiObserver(profileViewModel, 18));
        profileViewModel.fullScreenRequest.observe(getViewLifecycleOwner(), new ChangeObserver(this, settingsBinding, 6));
        profileViewModel.closeRequest.observe(getViewLifecycleOwner(), new MultiObserver(this, 19));
        // The file picked in the gallery that the avatar opened.
        new ViewModelProvider(requireActivity()).get(picker.SelectionViewModel.class).selection.observe(getViewLifecycleOwner(), profileViewModel::onAvatarPicked);
        return settingsBinding.getRoot();
    }
}
