/*
 * Backs the sign-up screen. Link actions emit document URLs or return to sign-in, and the sign-up
 * action checks the user name, email and password before sending them. Each input has an error
 * field bound to the layout; the local checks or the server's errors set it. On success the
 * returned tokens are saved as the session, the Bundle is emitted through authDataEvent, and
 * MainActivity replaces the sign-up screen.
 */
package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

import app.common.SingleLiveEvent;
import app.content.UserPrefs;
import app.imaging.util.ResultMapper;
import app.model.ErrorModel;
import app.model.TokenModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;

import app.util.StringUtils;

import network.ResultSubscriber;

import app.routing.Route;
import app.routing.FragmentRouter;

import ui.text.LinkSpanner;

import java.util.ArrayList;
import java.util.List;

public final class SignUpViewModel extends AndroidViewModel implements LinkSpanner.OnLinkClickListener {
    public SingleLiveEvent<Boolean> loadingEvent;
    public SingleLiveEvent<String> urlEvent;
    public ObservableBoolean loading;
    public ObservableField<String> email, password, userName, userNameError, emailError, passwordError;
    public SingleLiveEvent<Bundle> authDataEvent;

    public UserPrefs repository;

    public SignUpViewModel(Application context) {
        super(context);

        userName = new ObservableField<>();
        authDataEvent = new SingleLiveEvent<>();
        email = new ObservableField<>();
        password = new ObservableField<>();
        // Error fields start as empty strings, the value validateField writes for a field that
        // passes.
        userNameError = new ObservableField<>("");
        emailError = new ObservableField<>("");
        passwordError = new ObservableField<>("");

        loading = new ObservableBoolean(false);

        loadingEvent = new SingleLiveEvent<>();

        urlEvent = new SingleLiveEvent<>();

        repository = new UserPrefs();
    }

    @Override
    public final void onLinkClick(int action) {
        switch (action) {
            case -4:
                urlEvent.setValue("https://shop.example/documents/privacy-policy");
                return;

            case -3:
                urlEvent.setValue("https://shop.example/documents/user-agreement");
                return;

            case -2:
                String canonicalName = SignUpActivity.class.getCanonicalName();

                // This builder is made directly rather than through
                // FragmentRouter.from(...).open(). It targets SignInActivity and finishes the
                // sign-up screen.
                Route.Builder builder = new Route.Builder(canonicalName);
                builder.targetClass = SignInActivity.class;
                builder.finishCurrent = true;

                LiveDataCache.appendEntry(builder.build());
                return;

            case R.id.sign_up:
                boolean good = true;

                // The order validateField(...) && good keeps every check running, so each field
                // gets its error text even after an earlier one failed; written with good first,
                // short-circuiting would skip the later checks.
                good = validateField(userName, userNameError, R.string.empty_user_name) && good;

                good = validateField(email, emailError, R.string.empty_email) && good;

                // The length rule applies only to a non-empty password. Lengths from 8 to 32 pass,
                // so a 7-character password gets the short message and a 33-character one gets the
                // long message.
                if (validateField(password, passwordError, R.string.empty_password)) {
                    if (password.get().length() < 8) {
                        passwordError.set(getApplication().getResources().getString(R.string.shortly_password));
                        good = false;
                    } else if (password.get().length() > 32) {
                        passwordError.set(getApplication().getResources().getString(R.string.longer_password));
                        good = false;
                    } else {
                        passwordError.set("");
                    }
                } else {
                    good = false;
                }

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
                            // Server errors are matched by argument name and unknown names are
                            // skipped. Fields the server does not name keep whatever the local
                            // checks set.
                            loading.set(false);

                            for (ErrorModel error : (ArrayList<ErrorModel>) arguments) {
                                switch (error.argument) {
                                    case "user_name":
                                        userNameError.set(error.message);
                                        break;

                                    case "email":
                                        emailError.set(error.message);
                                        break;

                                    case "password":
                                        passwordError.set(error.message);
                                        break;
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
                                    from(SignUpActivity.class.getCanonicalName()).
                                    open();
                            route.targetClass = MainActivity.class;
                            route.finishCurrent = true;

                            LiveDataCache.appendEntry(route.build());
                        }
                    };

                    // The three values are sent as entered, and ResultSubscriber delivers the
                    // reply to the callback above through ResultMapper.mapperSignUp.
                    App.api.signUp(userName.get(), email.get(), password.get()).
                            enqueue(new ResultSubscriber(callback, ResultMapper.mapperSignUp));
                }
                return;
        }
    }

    /**
     * Shows the given string resource and returns false when StringUtils.isEmpty finds the field
     * empty; otherwise it clears the error and returns true. Callers combine the results
     * themselves.
     */
    public final boolean validateField(ObservableField<String> field, ObservableField<String> errorField, int errorMessage) {
        if (StringUtils.isEmpty(field.get())) {
            errorField.set(getApplication().getResources().getString(errorMessage));

            return false;
        }

        errorField.set("");

        return true;
    }
}
