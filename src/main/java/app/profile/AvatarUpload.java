/*
 * Changes the account avatar in two requests, each run after a session restore. On success, mode 0
 * starts a new restore that runs mode 1 with the name the server returned. Mode 1 then re-reads
 * the profile to show the new avatar. avatarLoading stays set from the upload until that re-read
 * ends or a step fails.
 */
package app.profile;

import com.welsatec.marketplace.App;

import java.io.File;
import java.util.List;

import app.account2.ActionListener;
import app.account2.RequestTask;
import app.account2.User;
import app.content.ObjectApiCall;
import app.content.ResponseMapper;
import app.imaging.util.ResultMapper;
import app.model.UserModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.requests.RequestCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The settings screen's avatar, run once the session is restored. Mode 0 uploads the picked file
 * (value is its path) to users/images, whose retry is ObjectApiCall kind 0; mode 1 saves the stored
 * file name (value) as the account's avatar and shows the profile's new avatar. A refused or failed
 * step raises closeRequest, which SettingsFragment shows as the failed upload dialog.
 */
public final class AvatarUpload implements ActionListener, ResultCallback<Object> {
    public final ProfileViewModel viewModel;
    public final String value;
    public final int mode;

    public AvatarUpload(ProfileViewModel viewModel, String value, int mode) {
        this.viewModel = viewModel;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void onAction(User user) {
        viewModel.avatarLoading.set(true);
        if (mode == 0) {
            File file = new File(value);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            // ConvertCallback gets the refresh token and a way to resend the request, here
            // ObjectApiCall over the same part.
            App.api.uploadUserImage(body, user.accessToken).enqueue(new ConvertCallback<>(user.refreshToken, this,
                    ResponseMapper.stringResultMapper, new ObjectApiCall(body, 0)));
            return;
        }
        App.api.updateAvatar(user.accessToken, value).enqueue(new ConvertCallback<>(user.refreshToken, this,
                ResultMapper.mapperSeventeen, token -> App.api.updateAvatar(token, value)));
    }

    @Override
    public void onSuccess(Object result) {
        if (mode == 0) {
            // The upload's result, mapped to a String, is the stored file name that mode 1 saves.
            App.authManager.restoreSession(new RequestTask(new AvatarUpload(viewModel, (String) result, 1), RequestCallback.SAVE_AVATAR));
            return;
        }
        // The profile is fetched by the current user's id; every outcome of that fetch clears
        // avatarLoading.
        viewModel.validator.fetchById(App.authManager.currentUser.id, new ResultCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel profile) {
                viewModel.avatarLoading.set(false);
                viewModel.avatar.set(profile.avatar);
            }

            @Override
            public void onError(Throwable error) {
                viewModel.avatarLoading.set(false);
            }

            @Override
            public void onItemsLoaded(List errors) {
                viewModel.avatarLoading.set(false);
            }
        });
    }

    @Override
    public void onItemsLoaded(List errors) {
        ErrorBuilder.of(errors).addCode(108).show();
        // Passes null, which onError never reads, so refused and failed requests end the same way.
        onError(null);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.avatarLoading.set(false);
        viewModel.closeRequest.setValue(true);
    }
}
