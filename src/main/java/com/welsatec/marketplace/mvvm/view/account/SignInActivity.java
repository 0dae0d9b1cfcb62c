/*
 * Shows the sign-in screen: a vertical list of accounts fed by SignInViewModel.accounts, two text
 * views with clickable spans built by LinkSpanner, and observers for the model's auth, link,
 * loading and reset-password events and for connectivity changes. The shared NetworkReceiver is
 * registered in onCreate and unregistered in onDestroy, so it stays active for the activity's
 * whole life, not only while it is visible.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import ui.text.LinkSpanner;

import app.account.AccountAuthenticatorActivity;
import app.account.SignInObserver;
import app.account.SignInLinkObserver;
import app.account.ListObserver;

import app.cart.holder.DiffAdapter;

import app.ui.adapter.AccountItemAdapter;

import app.databinding.ButtonsBinding;

import app.auth.SignInViewModel;

import app.navigation.LiveDataCache;

import app.common.NetworkReceiver;

public class SignInActivity extends AccountAuthenticatorActivity {

    public static final int RESULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the layout inflated below already uses
        // it.
        setTheme(R.style.LightAppTheme);
        super.onCreate(savedInstanceState);
        ButtonsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        LiveDataCache.registerOwner(this);
        SignInViewModel viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        binding.setPresenter(viewModel);
        RecyclerView recyclerView = binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        AccountItemAdapter renderer = new AccountItemAdapter(viewModel);
        DiffAdapter adapter = new DiffAdapter<>();
        // Rows come from viewModel.accounts, which ListObserver pushes into this adapter further
        // down.
        adapter.registerRenderer(renderer);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        TextView titleView = binding.countView;
        // LinkMovementMethod makes the spans from createLinkedText respond to taps; without it the
        // text would render but would not react to clicks.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText(LinkSpanner.createLinkedText(getApplication().getResources()
                .getString(R.string.account_not_exist), viewModel, -1));
        TextView subtitleView = binding.titleView;
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        subtitleView.setText(LinkSpanner.createLinkedText(getApplication()
                .getResources().getString(R.string.agreement), viewModel,
                -3, -4));
        // Each observer is bound to this activity's lifecycle, so none of them outlives onDestroy.
        viewModel.authDataEvent.observe(this, new SignInObserver(this, 0));
        viewModel.urlEvent.observe(this, new SignInLinkObserver(this, 0));
        viewModel.loadingEvent.observe(this, new SignInObserver(this, 1));
        viewModel.accounts.observe(this, new ListObserver(adapter, 0));
        NetworkReceiver.getInstance().liveConnected.observe(this, new SignInObserver(this, 2));
        viewModel.resetPasswordEvent.observe(this, new SignInLinkObserver(this, 1));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(NetworkReceiver.getInstance(), intentFilter);
    }

    @Override
    public final void onDestroy() {
        // Undoes the two registrations made in onCreate.
        LiveDataCache.unregisterOwner(this);
        unregisterReceiver(NetworkReceiver.getInstance());
        super.onDestroy();
    }

}
