/*
 * Shows the sign-up screen with two link texts built by LinkSpanner, plus observers for
 * SignUpViewModel's auth, loading and link events and for connectivity changes. It follows the
 * same pattern as SignInActivity: the theme is set before super.onCreate, and the shared
 * NetworkReceiver and LiveDataCache owner are registered in onCreate and released in onDestroy.
 */
package com.welsatec.marketplace.mvvm.view.account;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;

import ui.text.LinkSpanner;

import app.account.AccountAuthenticatorActivity;
import app.account.SignUpObserver;
import app.account.SignUpResultObserver;

import app.databinding.BannerBinding;

import app.auth.SignUpViewModel;

import app.navigation.LiveDataCache;

import app.common.NetworkReceiver;

public class SignUpActivity extends AccountAuthenticatorActivity {

    public static final int RESULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LightAppTheme);
        super.onCreate(savedInstanceState);
        BannerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        LiveDataCache.registerOwner(this);
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        binding.setViewModel(viewModel);
        TextView subtitleView = binding.subtitleView;
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        // The -2 argument here differs from the -1 that the sign-in screen passes for its first
        // text, while the agreement text uses -3 and -4 on both screens.
        subtitleView.setText(LinkSpanner.createLinkedText(getApplication().getResources()
                .getString(R.string.account_exist), viewModel, -2));
        TextView titleView = binding.titleView;
        // LinkMovementMethod must be set for the spans to respond to taps.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText(LinkSpanner.createLinkedText(getApplication()
                .getResources().getString(R.string.agreement), viewModel,
                -3, -4));
        // Observers are lifecycle-bound to this activity, so they stop on destroy without explicit
        // removal.
        viewModel.authDataEvent.observe(this, new SignUpResultObserver(this, 0));
        viewModel.loadingEvent.observe(this, new SignUpObserver(this, 0));
        viewModel.urlEvent.observe(this, new SignUpResultObserver(this, 1));
        NetworkReceiver.getInstance().liveConnected.observe(this, new SignUpObserver(this, 1));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(NetworkReceiver.getInstance(), intentFilter);
    }

    @Override
    public final void onDestroy() {
        LiveDataCache.unregisterOwner(this);
        // Must match the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(NetworkReceiver.getInstance());
        super.onDestroy();
    }

}
