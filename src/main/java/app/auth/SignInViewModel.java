/*
 * Backs the email and password sign-in screen and its shortcuts. Observable fields bound to the
 * layout hold the input and the error text for each field. onLinkClick maps an action id to a
 * route, a document URL event, the password-reset event or a sign-in request, and onViewClick
 * sends layout clicks through the same switch. A successful sign-in saves the session, emits the
 * saved Bundle through authDataEvent and opens MainActivity. Picking a saved account from the list
 * built in the constructor stores its name and restores that session instead.
 */
package app.auth;

import android.accounts.Account;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInFacebookActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInVkActivity;
import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

import app.account2.AuthManager;
import app.account2.RequestTask;
import app.common.SingleLiveEvent;
import app.content.UserPrefs;
import app.model.ErrorModel;
import app.model.OptionModel;
import app.model.TokenModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;

import app.imaging.util.ApiRequest;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.EntityMapper;

import network.ResultSubscriber;

import app.routing.Route;
import app.routing.FragmentRouter;

import app.listener.ItemClickListener;

import ui.text.LinkSpanner;

import java.util.ArrayList;
import java.util.List;

public final class SignInViewModel extends AndroidViewModel implements LinkSpanner.OnLinkClickListener, ItemClickListener {
    public SingleLiveEvent<String> urlEvent;

    public ObservableBoolean loading, hasAccounts;
    public SingleLiveEvent<Boolean> resetPasswordEvent, loadingEvent;
    public SingleLiveEvent<Bundle> authDataEvent;

    public MutableLiveData<List<OptionModel>> accounts;

    public ObservableField<String> password, passwordError, email, emailError;

    public UserPrefs repository;

    public SignInViewModel(Application context) {
        super(context);

        password = new ObservableField<>();
        passwordError = new ObservableField<>();
        email = new ObservableField<>();
        emailError = new ObservableField<>();
        loading = new ObservableBoolean(false);
        hasAccounts = new ObservableBoolean(false);
        resetPasswordEvent = new SingleLiveEvent<>();
        authDataEvent = new SingleLiveEvent<>();
        repository = new UserPrefs(context);

        accounts = new MutableLiveData<>();

        loadingEvent = new SingleLiveEvent<>();
        urlEvent = new SingleLiveEvent<>();

        // Error texts start as empty strings rather than null, the same value the checks write
        // when a field passes.
        passwordError.set("");
        emailError.set("");

        AuthManager authManager = App.authManager;

        ArrayList<OptionModel> options = new ArrayList<>();

        // Saved accounts get ids counting up from 0 in getAccounts order: the first is 0, the
        // second 1. onItemClick reads back by position in that same list, so the two orders must
        // match.
        if (!authManager.getAccounts().isEmpty()) {
            long id = 0;

            for (Account account : authManager.getAccounts()) {
                options.add(OptionModel.builder().id(id).value(account.name).build());

                id += 1;
            }
        }

        // hasAccounts and accounts are set only when at least one saved account exists; with none,
        // accounts holds no value and hasAccounts stays false.
        if (!options.isEmpty()) {
            hasAccounts.set(true);
            accounts.setValue(options);
        }
    }

    /** The sign-in layout's clicks: the clicked view's id picks the same action as a link. */
    public final void onViewClick(int viewId) {
        onLinkClick(viewId);
    }

    @Override
    public final void onLinkClick(int action) {
        Route.Builder builder;

        // Negative ids stand for link actions: -1 opens sign-up and finishes this screen, and -3
        // and -4 emit document URLs. The other cases are view ids from the layout. An id that
        // matches no case does nothing.
        switch (action) {
            case -1:
                builder = FragmentRouter.from(SignInActivity.class.getCanonicalName()).open();
                builder.targetClass = SignUpActivity.class;
                builder.finishCurrent = true;

                LiveDataCache.appendEntry(builder.build());
                return;

            case R.id.reset_password:
                resetPasswordEvent.setValue(true);
                return;

            case -3:
                urlEvent.setValue("https://shop.example/documents/user-agreement");
                return;

            case -4:
                urlEvent.setValue("https://shop.example/documents/privacy-policy");
                return;

            // The VK and Facebook routes leave finishCurrent unset, unlike sign-up, so the sign-in
            // screen stays open; their callbacks close it themselves on success.
            case R.id.log_in_vk:
                builder = FragmentRouter.from(SignInActivity.class.getCanonicalName()).open();
                builder.targetClass = SignInVkActivity.class;

                LiveDataCache.appendEntry(builder.build());
                return;

            case R.id.log_in_facebook:
                builder = FragmentRouter.from(SignInActivity.class.getCanonicalName()).open();
                builder.targetClass = SignInFacebookActivity.class;

                LiveDataCache.appendEntry(builder.build());
                return;

            case R.id.sign_in:
                boolean good = true;

                // A field counts as missing when it is null or only whitespace. Both fields are
                // checked before any request, so each gets its own error text in one pass.
                if (email.get() == null || email.get().trim().length() == 0) {
                    emailError.set(getApplication().getResources().
                            getString(R.string.empty_email));

                    good = false;
                } else {
                    emailError.set("");
                }

                if (password.get() == null || password.get().trim().length() == 0) {
                    passwordError.set(getApplication().getResources().
                            getString(R.string.empty_password));

                    good = false;
                } else {
                    passwordError.set("");
                }

                // The request is sent only when both fields passed; otherwise only the error texts
                // change.
                if (good) {
                    loading.set(true);
                    loadingEvent.setValue(true);

                    ResultCallback callback = new ResultCallback() {
                        @Override
                        public void onError(Throwable error) {
                            loading.set(false);
                        }

                        @Override
                        public void onItemsLoaded(List arguments) {
                            loading.set(false);

                            // Both error texts are cleared before the server's errors are applied,
                            // so a field the server no longer names loses its old message.
                            emailError.set("");
                            passwordError.set("");

                            // Entries are ErrorModel values matched by argument. Names other than
                            // email and password are ignored, and if two entries name the same
                            // field the last one wins.
                            for (ErrorModel error : (ArrayList<ErrorModel>) arguments) {
                                if (error.argument.equals("email")) {
                                    emailError.set(error.message);
                                } else if (error.argument.equals("password")) {
                                    passwordError.set(error.message);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            TokenModel tokens = (TokenModel) result;

                            loading.set(false);

                            Bundle bundleResponse = App.authManager.saveSession(tokens);

                            authDataEvent.setValue(bundleResponse);

                            Route.Builder route = FragmentRouter.
                                    from(SignInActivity.class.getCanonicalName()).
                                    open();
                            route.targetClass = MainActivity.class;
                            route.finishCurrent = true;

                            LiveDataCache.appendEntry(route.build());
                        }
                    };

                    // Email and password are sent as typed, not trimmed. ResultSubscriber delivers
                    // the reply to the callback above.
                    App.api.signIn(email.get(), password.get()).
                            enqueue(new ResultSubscriber(callback, EntityMapper.mapperSignIn));
                }

                return;
        }
    }

    @Override
    public final void onItemClick(int id, int position) {
        loading.set(true);
        loadingEvent.setValue(true);

        // position indexes getAccounts() directly, so it must match the order the constructor used
        // when it numbered the options.
        Account account = (Account) App.authManager.getAccounts().get(position);

        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // the chosen name is already stored when restoreSession is called.
        SharedPreferences.Editor editor = repository.prefs.edit();
        editor.putString("ACCOUNT_NAME", account.name);
        editor.apply();

        App.authManager.restoreSession(new RequestTask(new ApiRequest(this, 9),
                new ApiRequestHandler(this, 13)));
    }
}
