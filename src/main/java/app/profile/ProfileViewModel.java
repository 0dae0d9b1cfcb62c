/*
 * Backs the profile settings screen: it holds one observable text, error message and editing flag
 * per profile field, turns view clicks into edits, checks and server requests, and loads the
 * profile when it is created. Every server action goes the same way: a handler object that takes
 * this view model is wrapped in a RequestTask with a RequestCallback constant and passed to
 * App.authManager.restoreSession. A change_* click raises a field's editing flag, and the matching
 * save_* click reads that field's text, writes a message or an empty string into its error field,
 * and sends a request only when the checks pass. The avatar click opens a full-screen gallery, and
 * the file picked there comes back through onAvatarPicked.
 */
package app.profile;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.RequestTask;
import app.common.SingleLiveEvent;
import app.content.ItemRepository;
import app.content.SocialLinkOpener;
import app.content.UserPrefs;
import app.navigation.LiveDataCache;
import app.requests.RequestCallback;
import app.routing.FragmentRequest;
import app.util.StringUtils;
import dto.TransitionOptions;
import java.util.List;
import app.model.GalleryFileModel;
import ui.gallery.GalleryFragment;

/**
 * Fields are public and are also returned by getters, so data binding can use either one; each
 * getter returns the field's own instance.
 */
public final class ProfileViewModel extends AndroidViewModel {

    public UserPrefs repository = new UserPrefs();
    public ItemRepository validator = new ItemRepository();

    public ObservableBoolean busy = new ObservableBoolean(false);
    public ObservableBoolean loadFailed = new ObservableBoolean(true);
    public final ObservableBoolean getBusy() { return busy; }
    public final ObservableBoolean getLoadFailed() { return loadFailed; }

    /**
     * One editing flag per editable field. In this class a change_* click is the only code that
     * sets a flag, and it only ever sets it to true; saveField hands the flag on to its save
     * handler.
     */
    public ObservableBoolean websiteEditing = new ObservableBoolean(false);
    public ObservableBoolean usernameEditing = new ObservableBoolean(false);
    public ObservableBoolean instagramEditing = new ObservableBoolean(false);
    public ObservableBoolean vkontakteEditing = new ObservableBoolean(false);
    public ObservableBoolean tiktokEditing = new ObservableBoolean(false);
    public ObservableBoolean twitterEditing = new ObservableBoolean(false);
    public ObservableBoolean fullNameEditing = new ObservableBoolean(false);
    public ObservableBoolean passwordEditing = new ObservableBoolean(false);
    public ObservableBoolean emailEditing = new ObservableBoolean(false);
    public ObservableBoolean facebookEditing = new ObservableBoolean(false);
    public ObservableBoolean biographyEditing = new ObservableBoolean(false);
    public ObservableBoolean saveInProgress = new ObservableBoolean();

    public SingleLiveEvent<Boolean> closeRequest = new SingleLiveEvent<>();
    public final ObservableBoolean getInstagramEditing() { return instagramEditing; }
    public final ObservableBoolean getTiktokEditing() { return tiktokEditing; }
    public final ObservableBoolean getTwitterEditing() { return twitterEditing; }
    public final ObservableBoolean getVkontakteEditing() { return vkontakteEditing; }
    public final ObservableBoolean getBiographyEditing() { return biographyEditing; }
    public final ObservableBoolean getEmailEditing() { return emailEditing; }
    public final ObservableBoolean getFacebookEditing() { return facebookEditing; }
    public final ObservableBoolean getFullNameEditing() { return fullNameEditing; }
    public final ObservableBoolean getPasswordEditing() { return passwordEditing; }
    public final ObservableBoolean getSaveInProgress() { return saveInProgress; }
    public final ObservableBoolean getUsernameEditing() { return usernameEditing; }
    public final ObservableBoolean getWebsiteEditing() { return websiteEditing; }

    public ObservableBoolean avatarLoading = new ObservableBoolean();
    public ObservableBoolean dirty = new ObservableBoolean();
    public final ObservableBoolean getAvatarLoading() { return avatarLoading; }
    public final ObservableBoolean getDirty() { return dirty; }
    /** The avatar's URL, as the server shows it; the settings screen loads it into its avatar view. */
    public ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> getAvatar() { return avatar; }

    public ObservableField<String> displayName = new ObservableField<>();
    public final ObservableField<String> getDisplayName() { return displayName; }

    public ObservableField<String> nameHint = new ObservableField<>();
    public final ObservableField<String> getNameHint() { return nameHint; }

    /**
     * Text fields start as null, unlike the error fields below, and each save check passes them
     * through StringUtils.isEmpty before anything else reads them.
     */
    public ObservableField<String> biographyText = new ObservableField<>();
    public ObservableField<String> firstNameText = new ObservableField<>();
    public ObservableField<String> lastNameText = new ObservableField<>();
    public ObservableField<String> usernameText = new ObservableField<>();
    /**
     * The save_email check reads this as a required value, and a passing save_password check
     * clears it; no other code in this class touches it.
     */
    public ObservableField<String> passwordCheckError = new ObservableField<>();
    public ObservableField<String> currentPasswordText = new ObservableField<>();
    public ObservableField<String> newPasswordText = new ObservableField<>();
    public ObservableField<String> emailText = new ObservableField<>();
    public ObservableField<String> facebookText = new ObservableField<>();
    public ObservableField<String> instagramText = new ObservableField<>();
    public ObservableField<String> vkontakteText = new ObservableField<>();
    public ObservableField<String> twitterText = new ObservableField<>();
    public ObservableField<String> tiktokText = new ObservableField<>();
    public ObservableField<String> websiteText = new ObservableField<>();
    public final ObservableField<String> getBiographyText() { return biographyText; }
    public final ObservableField<String> getFirstNameText() { return firstNameText; }
    public final ObservableField<String> getLastNameText() { return lastNameText; }
    public final ObservableField<String> getNewPasswordText() { return newPasswordText; }
    public final ObservableField<String> getCurrentPasswordText() { return currentPasswordText; }
    public final ObservableField<String> getPasswordCheckError() { return passwordCheckError; }
    public final ObservableField<String> getEmailText() { return emailText; }
    public final ObservableField<String> getFacebookText() { return facebookText; }
    public final ObservableField<String> getInstagramText() { return instagramText; }
    public final ObservableField<String> getTiktokText() { return tiktokText; }
    public final ObservableField<String> getTwitterText() { return twitterText; }
    public final ObservableField<String> getUsernameText() { return usernameText; }
    public final ObservableField<String> getVkontakteText() { return vkontakteText; }
    public final ObservableField<String> getWebsiteText() { return websiteText; }

    /**
     * Error fields start as the empty string, which is the same value each check writes when a
     * field passes, so an untouched field and a field that passed its check look the same.
     */
    public ObservableField<String> nameError = new ObservableField<>("");
    public ObservableField<String> usernameError = new ObservableField<>("");
    public ObservableField<String> biographyError = new ObservableField<>("");
    public ObservableField<String> passwordError = new ObservableField<>("");
    public ObservableField<String> emailError = new ObservableField<>("");
    public ObservableField<String> instagramError = new ObservableField<>("");
    public ObservableField<String> websiteError = new ObservableField<>("");
    public ObservableField<String> facebookError = new ObservableField<>("");
    public ObservableField<String> twitterError = new ObservableField<>("");
    public ObservableField<String> tiktokError = new ObservableField<>("");
    public ObservableField<String> vkontakteError = new ObservableField<>("");
    public final ObservableField<String> getFacebookError() { return facebookError; }
    public final ObservableField<String> getInstagramError() { return instagramError; }
    public final ObservableField<String> getBiographyError() { return biographyError; }
    public final ObservableField<String> getEmailError() { return emailError; }
    public final ObservableField<String> getPasswordError() { return passwordError; }
    public final ObservableField<String> getNameError() { return nameError; }
    public final ObservableField<String> getTiktokError() { return tiktokError; }
    public final ObservableField<String> getTwitterError() { return twitterError; }
    public final ObservableField<String> getUsernameError() { return usernameError; }
    public final ObservableField<String> getVkontakteError() { return vkontakteError; }
    public final ObservableField<String> getWebsiteError() { return websiteError; }

    public ObservableBoolean errorHidden = new ObservableBoolean(false);
    /**
     * Fired with true when the avatar is tapped, just before the gallery request is queued.
     */
    public SingleLiveEvent<Boolean> fullScreenRequest = new SingleLiveEvent<>();
    public final ObservableBoolean getErrorHidden() { return errorHidden; }

    public ProfileViewModel(Application app) {
        super(app);
        // The profile load starts as soon as the view model is created, with dispatcher code 3 and
        // LOAD_PROFILE, the same pair that the try_again click sends.
        App.authManager.restoreSession(new RequestTask(new ChatActionDispatcher(this, 3),
                RequestCallback.LOAD_PROFILE));
    }

    /**
     * Returns whether value is non-empty and leaves viewModelError in line with that result: the
     * shared R.string.empty_field message on failure, an empty string on success. For example, an
     * empty facebookText sets facebookError to that message and returns false, so the caller never
     * reaches saveField.
     */
    public final boolean checkRequired(String value, ObservableField<String> viewModelError) {
        boolean flag;
        if (StringUtils.isEmpty(value)) {
            String message = getApplication().getResources().getString(R.string.empty_field);
            viewModelError.set(message);
            flag = false;
        } else {
            viewModelError.set("");
            flag = true;
        }

        return flag;
    }

    /**
     * Sends one single-value field under a key such as "biography" or "website". The key, the
     * text, the editing flag and the error field all go into one SocialLinkOpener together with
     * this view model. saveField does no checking itself, so each caller runs checkRequired first.
     */
    public final void saveField(String viewModelField, String viewModelText, ObservableBoolean viewModelEditing, ObservableField<String> viewModelError) {
        App.authManager
                .restoreSession(new RequestTask(new SocialLinkOpener(this, viewModelEditing, viewModelField, viewModelError, viewModelText),
                        RequestCallback.SAVE_FIELD));
    }

    /**
     * Takes the file picked in the gallery that the avatar opened: it is uploaded and saved as the
     * avatar (AvatarUpload), once the session is restored. A tap that drops the pick closes the
     * gallery with nothing picked.
     */
    public final void onAvatarPicked(List<GalleryFileModel> files) {
        // An empty list returns here without a request and without changing any state.
        if (files.isEmpty()) {
            return;
        }
        // Only the first file's path is used, and any further files in the list are ignored.
        // AvatarUpload is given 0 as its third argument.
        App.authManager.restoreSession(new RequestTask(new AvatarUpload(this, files.get(0).path, 0), RequestCallback.UPLOAD_AVATAR));
    }

    /**
     * Dispatches on the clicked view's id in two stages. The outer switch handles the avatar and
     * the change_* ids, which only open things. Any other id falls to the inner switch of save_*
     * ids and try_again, where each case returns. An id that matches neither switch does nothing.
     */
    public final void onViewClicked(int id) {
        ObservableBoolean editing;
        String field;
        String text;
        switch(id) {
            // Opens the gallery as a full-screen fragment. The builder is given MainActivity's
            // canonical name, GalleryFragment as the fragment class, R.id.full_screen as the
            // container and TransitionOptions(1, true, false) as its arguments.
            case R.id.avatar:
                this.fullScreenRequest.setValue(true);
                // text is used here to hold the class name, and the save cases below reuse the
                // same variable for field values.
                text = MainActivity.class.getCanonicalName();
                FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(text);
                builder.fragmentClass = GalleryFragment.class;
                builder.fullScreen = true;
                builder.containerId = R.id.full_screen;
                builder.setArguments(new TransitionOptions(1, true, false));
                FragmentRequest request = builder.build();
                // The built request is not launched here; it is only appended to LiveDataCache.
                LiveDataCache.appendEntry(request);
                break;
            // Each change_* case only raises its field's editing flag. No text or error field is
            // touched, so an earlier error message stays until the next save check rewrites it.
            case R.id.change_biography:
                editing = this.biographyEditing;
                editing.set(true);
                break;
            case R.id.change_email:
                editing = this.emailEditing;
                editing.set(true);
                break;
            case R.id.change_facebook_link:
                editing = this.facebookEditing;
                editing.set(true);
                break;
            case R.id.change_full_name:
                editing = this.fullNameEditing;
                editing.set(true);
                break;
            case R.id.change_instagram_link:
                editing = this.instagramEditing;
                editing.set(true);
                break;
            case R.id.change_password:
                editing = this.passwordEditing;
                editing.set(true);
                break;
            case R.id.change_tiktok_link:
                editing = this.tiktokEditing;
                editing.set(true);
                break;
            case R.id.change_twitter_link:
                editing = this.twitterEditing;
                editing.set(true);
                break;
            case R.id.change_username:
                editing = this.usernameEditing;
                editing.set(true);
                break;
            case R.id.change_vkontakte_link:
                editing = this.vkontakteEditing;
                editing.set(true);
                break;
            case R.id.change_website_link:
                editing = this.websiteEditing;
                editing.set(true);
                break;
            default:
                boolean emptyTrap;
                String message;
                String errorMessage;
                switch(id) {
                    // Each single-value field (biography, facebook, instagram, tiktok, twitter,
                    // vkontakte, website) follows this pattern: checkRequired on the text, then
                    // saveField with the field's key, the text read again, its editing flag and
                    // its error field.
                    case R.id.save_biography:
                        field = this.biographyText.get();
                        if (this.checkRequired(field, this.biographyError)) {
                            text = this.biographyText.get();
                            // The text is read a second time instead of reusing field. Both reads
                            // come from the same ObservableField, and nothing between them sets
                            // it.
                            this.saveField("biography", text, this.biographyEditing, this.biographyError);
                        }

                        return;
                    // The checks run in order, email text first. An empty email shows empty_email
                    // and never reaches the second check. A failure at either check leaves
                    // emptyTrap false, so the request with code 0 goes out only after both checks
                    // pass.
                    case R.id.save_email:
                        emptyTrap = false;
                        if (StringUtils.isEmpty(this.emailText.get())) {
                            errorMessage = getApplication().getResources().getString(R.string.empty_email);
                            this.emailError.set(errorMessage);
                        } else {
                            this.emailError.set("");
                            // The second check reads passwordCheckError and reports into
                            // emailError, which is cleared on both paths past the first check.
                            field = this.passwordCheckError.get();
                            if (StringUtils.isEmpty(field)) {
                                // This reuses empty_password, the same string that the password
                                // save shows.
                                message = getApplication().getResources().getString(R.string.empty_password);
                                this.emailError.set(message);
                            } else {
                                this.emailError.set("");
                                emptyTrap = true;
                            }
                        }

                        if (emptyTrap) {
                            App.authManager
                                    .restoreSession(new RequestTask(new ChatActionDispatcher(this, 0),
                                            RequestCallback.SAVE_EMAIL));
                        }

                        return;
                    case R.id.save_facebook_link:
                        field = this.facebookText.get();
                        if (this.checkRequired(field, this.facebookError)) {
                            text = this.facebookText.get();
                            this.saveField("facebook", text, this.facebookEditing, this.facebookError);
                        }

                        return;
                    case R.id.save_full_name:
                        // Both name parts report into nameError. An empty first name stops
                        // before the last name is looked at, so only one message shows at a time.
                        // The request with dispatcher code 1 goes out only when both are
                        // non-empty.
                        emptyTrap = false;
                        if (StringUtils.isEmpty(this.firstNameText.get())) {
                            message = getApplication().getResources().getString(R.string.empty_first_name);
                            this.nameError.set(message);
                        } else {
                            this.nameError.set("");
                            field = this.lastNameText.get();
                            if (StringUtils.isEmpty(field)) {
                                message = getApplication().getResources().getString(R.string.empty_last_name);
                                this.nameError.set(message);
                            } else {
                                this.nameError.set("");
                                emptyTrap = true;
                            }
                        }

                        if (emptyTrap) {
                            App.authManager
                                    .restoreSession(new RequestTask(new ChatActionDispatcher(this, 1),
                                            RequestCallback.SAVE_FULL_NAME));
                        }

                        return;
                    case R.id.save_instagram_link:
                        field = this.instagramText.get();
                        if (this.checkRequired(field, this.instagramError)) {
                            text = this.instagramText.get();
                            this.saveField("instagram", text, this.instagramEditing, this.instagramError);
                        }

                        return;
                    // The checks run in this order: current password, new password, then length,
                    // and every failure goes into passwordError. Example: a 7-character new
                    // password shows shortly_password, 8 to 32 characters pass, and 33 shows
                    // longer_password.
                    case R.id.save_password:
                        field = this.currentPasswordText.get();
                        emptyTrap = false;
                        // An empty current password shows empty_password and skips the
                        // new-password checks. An empty new password shows the same message, so
                        // the two cases look alike on screen.
                        if (!StringUtils.isEmpty(field)) {
                            this.passwordError.set("");
                            field = this.newPasswordText.get();
                            if (!StringUtils.isEmpty(field)) {
                                text = this.newPasswordText.get();
                                // length() counts UTF-16 code units, so a character outside the
                                // Basic Multilingual Plane counts as two toward the 8 and 32
                                // limits.
                                if (text.length() < 8) {
                                    errorMessage = getApplication().getResources().getString(R.string.shortly_password);
                                    this.passwordError.set(errorMessage);
                                } else {
                                    text = this.newPasswordText.get();
                                    if (text.length() > 32) {
                                        message = getApplication().getResources().getString(R.string.longer_password);
                                        this.passwordError.set(message);
                                    } else {
                                        // On a pass, passwordError was already cleared by the
                                        // current-password check; this step clears
                                        // passwordCheckError before the request with code 2 goes
                                        // out.
                                        this.passwordCheckError.set("");
                                        emptyTrap = true;
                                    }
                                }
                            } else {
                                message = getApplication().getResources().getString(R.string.empty_password);
                                this.passwordError.set(message);
                            }
                        } else {
                            message = getApplication().getResources().getString(R.string.empty_password);
                            this.passwordError.set(message);
                        }

                        if (emptyTrap) {
                            App.authManager
                                    .restoreSession(new RequestTask(new ChatActionDispatcher(this, 2),
                                            RequestCallback.SAVE_PASSWORD));
                        }

                        return;
                    case R.id.save_tiktok_link:
                        field = this.tiktokText.get();
                        if (this.checkRequired(field, this.tiktokError)) {
                            text = this.tiktokText.get();
                            this.saveField("tiktok", text, this.tiktokEditing, this.tiktokError);
                        }

                        return;
                    case R.id.save_twitter_link:
                        field = this.twitterText.get();
                        if (this.checkRequired(field, this.twitterError)) {
                            text = this.twitterText.get();
                            this.saveField("twitter", text, this.twitterEditing, this.twitterError);
                        }

                        return;
                    case R.id.save_user_name:
                        // Only emptiness is checked here. Any non-empty username clears usernameError
                        // and sends the request with dispatcher code 4.
                        field = this.usernameText.get();
                        emptyTrap = false;
                        if (StringUtils.isEmpty(field)) {
                            message = getApplication().getResources().getString(R.string.empty_user_name);
                            this.usernameError.set(message);
                        } else {
                            this.usernameError.set("");
                            emptyTrap = true;
                        }

                        if (emptyTrap) {
                            App.authManager
                                    .restoreSession(new RequestTask(new ChatActionDispatcher(this, 4),
                                            RequestCallback.SAVE_USERNAME));
                        }

                        return;
                    case R.id.save_vkontakte_link:
                        field = this.vkontakteText.get();
                        if (this.checkRequired(field, this.vkontakteError)) {
                            text = this.vkontakteText.get();
                            this.saveField("vkontakte", text, this.vkontakteEditing, this.vkontakteError);
                        }

                        return;
                    case R.id.save_website_link:
                        field = this.websiteText.get();
                        if (this.checkRequired(field, this.websiteError)) {
                            text = this.websiteText.get();
                            this.saveField("website", text, this.websiteEditing, this.websiteError);
                        }

                        return;
                    case R.id.try_again:
                        // Reset the load state and request the profile again
                        this.loadFailed.set(true);
                        // Together with loadFailed set to true, this puts both fields back to the
                        // values they start with. The request that follows is the same one the
                        // constructor sends.
                        this.errorHidden.set(false);
                        App.authManager
                                .restoreSession(new RequestTask(new ChatActionDispatcher(this, 3),
                                        RequestCallback.LOAD_PROFILE));
                        return;
                    // Any other id returns without changing anything.
                    default:
                        return;
                }
        }

    }
}
