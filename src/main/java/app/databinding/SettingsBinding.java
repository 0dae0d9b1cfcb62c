package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

/**
 * Base of the affiliate settings screen (fragment_settings): holds the profile view model that
 * setViewModel stores.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public ProfileViewModel viewModel;

    public SettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
