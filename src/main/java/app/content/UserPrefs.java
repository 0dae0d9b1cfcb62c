/*
 * Holds the app's "user" SharedPreferences and requests a token refresh whose result is mapped to
 * a TokenModel.
 */
package app.content;

import android.app.Application;
import android.content.SharedPreferences;

import app.imaging.util.ResultMapper;
import app.model.bookmark.ResultCallback;
import app.model.TokenModel;

import com.welsatec.marketplace.App;

import network.ResultSubscriber;

public final class UserPrefs
{
    public SharedPreferences prefs;

    public void fetchProfile(String path, ResultCallback<TokenModel> callback) {
        // The path is sent to refreshToken as given; no stored preference is read.
        App.api.refreshToken(path).enqueue(new ResultSubscriber(callback, ResultMapper.tokenMapper));
    }

    public UserPrefs(Application application) {
        // Mode 0 is private mode, so only this app can read the file.
        this.prefs = application.getSharedPreferences("user", 0);
    }

    /**
     * Leaves prefs null, so preferences cannot be read through an instance built this way.
     */
    public UserPrefs() {
    }
}
