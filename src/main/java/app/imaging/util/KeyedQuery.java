/*
 * Pairs a stored key with an int kind. Depending on the method called, it either builds a Firebase
 * token request against App.api or deletes a local affiliate program code row by that key.
 */
package app.imaging.util;

import com.welsatec.marketplace.App;

import retrofit2.Call;
import tasks.ExecutableCall;
import app.model.bookmark.ConvertCallback;

public final class KeyedQuery implements ExecutableCall, ConvertCallback.ApiCall {
    public final String key;
    public final int kind;

    public KeyedQuery(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    // kind selects which keyed API request is made
    @Override
    public final Call call(String str) {
        int i = this.kind;
        // Kinds 2 and 3 both deactivate; every other kind activates, passing 2 as the last
        // argument.
        if (i != 3) {
            if (i != 2) {
                return App.api.activateFirebaseToken(str, this.key, 2);
            }
            return App.api.deactivateFirebaseToken(str, this.key);
        }
        return App.api.deactivateFirebaseToken(str, this.key);
    }

    @Override
    public final Object execute() {
        App.database.affiliateProgramCodeDao().delete(this.key);
        return null;
    }
}
