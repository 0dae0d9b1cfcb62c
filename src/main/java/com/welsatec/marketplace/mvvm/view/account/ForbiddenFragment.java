/*
 * Inflates the forbidden-access layout and binds a fragment-scoped WelcomeViewModel to it as its
 * state.
 */
package com.welsatec.marketplace.mvvm.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;

import app.auth.WelcomeViewModel;

import app.databinding.ActionButtonsBinding;

public class ForbiddenFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        ActionButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forbidden,
                container, false, null);
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes.
        binding.setState(new ViewModelProvider(this)
                .get(WelcomeViewModel.class));
        return binding.getRoot();
    }

}
