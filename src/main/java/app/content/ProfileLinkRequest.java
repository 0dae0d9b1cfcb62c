package app.content;

import com.welsatec.marketplace.App;

import app.model.bookmark.ConvertCallback;

/**
 * Makes one profile field's save request again with a new access token; kind names the field:
 * 0 facebook, 1 website, 2 biography, 3 tiktok, 4 vkontakte, 5 instagram, 6 twitter.
 */
public class ProfileLinkRequest implements ConvertCallback.ApiCall {
    public final String value;
    public final int kind;

    public ProfileLinkRequest(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public retrofit2.Call call(String accessToken) {
        switch (kind) {
            case 0:
                return App.api.updateFacebook(accessToken, value);
            case 1:
                return App.api.updateWebsite(accessToken, value);
            case 2:
                return App.api.updateBiography(accessToken, value);
            case 3:
                return App.api.updateTiktok(accessToken, value);
            case 4:
                return App.api.updateVkontakte(accessToken, value);
            case 5:
                return App.api.updateInstagram(accessToken, value);
            default:
                return App.api.updateTwitter(accessToken, value);
        }
    }
}
