/*
 * Serves two unrelated roles depending on which constructor built it. In the Long form it is the
 * repeatable message page request: call rebuilds getMessages from the stored page parameters and
 * the string it is given. In the view-model form it is an action run with the signed-in user:
 * onAction sets two view-model flags, then sends one profile field update picked by network, with
 * the user's tokens and a retry request holding url.
 */
package app.content;

import adapter.ProfileFieldMapper;
import adapter.ProfileTextRequest;
import app.imaging.util.ResultMapper;
import app.account2.ActionListener;
import app.account2.User;
import com.welsatec.marketplace.App;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ConvertCallback;
import app.profile.FieldUpdateCallback;
import app.profile.ProfileViewModel;

import java.io.Serializable;

/**
 * Request factory for the message page request and, in its second form,
 * the session-bound action that saves one profile field; {@link #network}
 * names the field to update.
 */
public final class SocialLinkOpener implements ConvertCallback.ApiCall, ActionListener {

    /**
     * The first constructor stores Longs for call. The second stores the view model and
     * binding objects for execute. Calling one form's method on the other form's fields throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * In the Long form first and second are Long page values; in the view-model form they are the
     * binding objects passed to FieldUpdateCallback.
     */
    public final Serializable first;
    public final Serializable second;
    /**
     * A field name such as twitter or biography in the view-model form; in the Long form it is the
     * title value from refresh.
     */
    public final String network;
    public final String url;

    @Override
    public retrofit2.Call call(String idempotencyKey) {
        // The argument fills the first slot, the one LinksRefresher.refresh fills with its key;
        // the stored values fill the rest in constructor order.
        return App.api.getMessages(idempotencyKey, (Long) this.target, (Long) this.first, (Long) this.second,
                this.network, this.url);
    }

    @Override
    public void onAction(User user) {
        ProfileViewModel vm = (ProfileViewModel) this.target;
        androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) this.first;
        androidx.databinding.ObservableField state = (androidx.databinding.ObservableField) this.second;
        // Both flags are set before the switch, so they are set even when network matches no case
        // and nothing is sent.
        vm.loadFailed.set(true);
        vm.fullScreenRequest.setValue(Boolean.TRUE);
        // One callback serves whichever branch runs; it gets the view model, the field, the
        // network name and the state holder.
        FieldUpdateCallback callback = new FieldUpdateCallback(vm, field, network, state);
        switch (network) {
            case "twitter":
                // Each branch sends url with the access token and gives ConvertCallback the
                // refresh token, a field-specific mapper and a retry request carrying url and a
                // number as it stands.
                App.api.updateTwitter(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.twitterMapper, new ProfileLinkRequest(url, 6)));
                break;
            case "tiktok":
                App.api.updateTiktok(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.tiktokMapper, new ProfileLinkRequest(url, 3)));
                break;
            case "instagram":
                App.api.updateInstagram(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.instagramMapper, new ProfileLinkRequest(url, 5)));
                break;
            // biography uses a text request and a mapper from another class, but follows the same
            // pattern.
            case "biography":
                App.api.updateBiography(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ResultMapper.biographyMapper, new ProfileTextRequest(url, 2)));
                break;
            case "facebook":
                App.api.updateFacebook(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.facebookMapper, new ProfileLinkRequest(url, 0)));
                break;
            case "website":
                App.api.updateWebsite(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.websiteMapper, new ProfileLinkRequest(url, 1)));
                break;
            case "vkontakte":
                App.api.updateVkontakte(user.accessToken, url).enqueue(new ConvertCallback<>(user.refreshToken, callback,
                        ProfileFieldMapper.vkontakteMapper, new ProfileLinkRequest(url, 4)));
                break;
            default:
                break;
        }
    }

    /**
     * The form LinksRefresher builds: target, first and second are Longs read back by call.
     */
    public SocialLinkOpener(Long target, Long first, Long second, String network, String url) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.network = network;
        this.url = url;
    }

    /**
     * Parameter order differs from field order here: second is passed after network.
     */
    public SocialLinkOpener(ProfileViewModel target, androidx.databinding.ObservableBoolean first, String network,
                            androidx.databinding.ObservableField second, String url) {
        this.target = target;
        this.first = first;
        this.network = network;
        this.second = second;
        this.url = url;
    }
}
