/*
 * Runs one of the settings screen's saves or the profile load, as picked by mode, once the session
 * is restored. Each save reads its fields from ProfileViewModel at run time and sets loadFailed
 * before sending. It hands the result to a FieldUpdateCallback along with the field's editing
 * flag, key and error field. Every request goes through ConvertCallback with the refresh token and
 * a lambda that resends it with a new token. Mode 3 copies the fetched profile into the text
 * fields instead.
 */
package app.profile;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.ResponseMapper;
import app.imaging.util.ResultMapper;
import app.model.UserModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

/**
 * The settings screen's requests that need more than one field, run once the session is restored.
 * Mode 0 saves the email (with the password), 1 the full name, 2 the password, 3 loads the
 * profile into the fields, 4 saves the username.
 */
public final class ChatActionDispatcher implements ActionListener {
    public final ProfileViewModel viewModel;
    public final int mode;

    public ChatActionDispatcher(ProfileViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onAction(User user) {
        ProfileViewModel vm = viewModel;
        switch (mode) {
            case 0: {
                // The values are read when the request runs, not when the dispatcher is built. The
                // retry lambda captures them, so a retry sends the same values.
                String email = vm.emailText.get();
                // The email's own password input (passwordCheckError: a text field, it starts with no value).
                String password = vm.passwordCheckError.get();
                vm.loadFailed.set(true);
                // The email and password saves map their responses with tokenMapper; the name and
                // username saves use mapperSeventeen.
                App.api.updateEmail(user.accessToken, email, password).enqueue(new ConvertCallback<>(user.refreshToken,
                        new FieldUpdateCallback(vm, vm.emailEditing, "email", vm.emailError), ResultMapper.tokenMapper, token -> App.api.updateEmail(token, email, password)));
                return;
            }
            case 1: {
                String firstName = vm.firstNameText.get();
                String lastName = vm.lastNameText.get();
                // loadFailed is set before every save. Only mode 3's callbacks, shown here, clear
                // it.
                vm.loadFailed.set(true);
                App.api.updateName(user.accessToken, firstName, lastName).enqueue(new ConvertCallback<>(user.refreshToken,
                        new FieldUpdateCallback(vm, vm.fullNameEditing, "name", vm.nameError), ResultMapper.mapperSeventeen, token -> App.api.updateName(token, firstName, lastName)));
                return;
            }
            case 2: {
                String password = vm.currentPasswordText.get();
                String newPassword = vm.newPasswordText.get();
                vm.loadFailed.set(true);
                App.api.changePassword(user.accessToken, password, newPassword).enqueue(new ConvertCallback<>(user.refreshToken,
                        new FieldUpdateCallback(vm, vm.passwordEditing, "password", vm.passwordError), ResultMapper.tokenMapper, token -> App.api.changePassword(token, password, newPassword)));
                return;
            }
            case 3: {
                // The profile is fetched by the user's id alone, with no access token, and the
                // retry makes the same call.
                App.api.getUserById(user.id).enqueue(new ConvertCallback<>(user.refreshToken, new ResultCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel profile) {
                        vm.firstNameText.set(profile.firstName);
                        vm.lastNameText.set(profile.lastName);
                        // The display name joins the first and last names with one space.
                        vm.displayName.set(profile.firstName + " " + profile.lastName);
                        vm.usernameText.set(profile.userName);
                        vm.biographyText.set(profile.biography);
                        vm.websiteText.set(profile.website);
                        vm.facebookText.set(profile.facebookLink);
                        vm.instagramText.set(profile.instagramLink);
                        vm.twitterText.set(profile.twitterLink);
                        vm.vkontakteText.set(profile.vkontakteLink);
                        vm.tiktokText.set(profile.tiktokLink);
                        vm.avatar.set(profile.avatar);
                        vm.loadFailed.set(false);
                    }

                    @Override
                    public void onItemsLoaded(List errors) {
                        // The fields' state is reset first, then the server's errors are shown
                        // with code 108 added.
                        onError(null);
                        ErrorBuilder.of(errors).addCode(108).show();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        vm.loadFailed.set(false);
                        // A failed load clears loadFailed and sets errorHidden.
                        vm.errorHidden.set(true);
                    }
                }, ResponseMapper.accountMapper, token -> App.api.getUserById(user.id)));
                return;
            }
            default: {
                // Mode 4 and any other unlisted mode land here and save the username.
                String userName = vm.usernameText.get();
                vm.loadFailed.set(true);
                App.api.updateUserName(user.accessToken, userName).enqueue(new ConvertCallback<>(user.refreshToken,
                        new FieldUpdateCallback(vm, vm.usernameEditing, "user_name", vm.usernameError), ResultMapper.mapperSeventeen, token -> App.api.updateUserName(token, userName)));
                return;
            }
        }
    }
}
