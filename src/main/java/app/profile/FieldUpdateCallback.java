package app.profile;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.welsatec.marketplace.App;

import java.util.List;

import app.model.ErrorModel;
import app.model.TokenModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

/**
 * The answer to saving one profile field (network names it): a save closes the field's editor and
 * clears its error; a refusal shows the server's message in the field's error.
 */
public final class FieldUpdateCallback implements ResultCallback {
    public final ProfileViewModel viewModel;
    public final ObservableBoolean editing;
    public final String network;
    public final ObservableField<String> error;

    public FieldUpdateCallback(ProfileViewModel viewModel, ObservableBoolean editing, String network, ObservableField<String> error) {
        this.viewModel = viewModel;
        this.editing = editing;
        this.network = network;
        this.error = error;
    }

    @Override
    public void onSuccess(Object result) {
        // The email and password changes answer with a new token pair, which replaces the session's.
        if (result instanceof TokenModel) {
            App.authManager.updateTokens(((TokenModel) result).accessToken, ((TokenModel) result).refreshToken);
        }
        viewModel.loadFailed.set(false);
        editing.set(false);
        error.set("");
    }

    @Override
    public void onItemsLoaded(List errors) {
        viewModel.loadFailed.set(false);
        if (!errors.isEmpty()) {
            error.set(((ErrorModel) errors.get(0)).message);
        }
        ErrorBuilder.of(errors).addCode(108).show();
    }

    @Override
    public void onError(Throwable cause) {
        viewModel.loadFailed.set(false);
    }
}
