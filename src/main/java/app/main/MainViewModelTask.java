package app.main;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;

/**
 * Runs once the session is restored after the socket reported AUTH_ERROR (LiveDataObserver kind
 * 0): the socket opened with the stale token is dropped and opened again with the restored one.
 * kind is stored but not read.
 */
public final class MainViewModelTask implements ActionListener {
    public final MainViewModel viewModel;
    public final int kind;

    public MainViewModelTask(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        App.socketManager.disconnect();
        App.socketManager.connect();
    }
}
