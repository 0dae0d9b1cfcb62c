/*
 * Rebuilds a two-string account update for a given token: selector 0 updates the email, 1 changes
 * the password, and any other value updates the name. The token is always first, followed by the
 * two strings in constructor order.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class TwoArgApiCall implements ConvertCallback.ApiCall
{
    public final String first;
    public final String second;
    public final int selector;

    @Override
    public retrofit2.Call call(String token) {
		switch (this.selector) {
			case 0:
				return App.api.updateEmail(token, this.first, this.second);
			case 1:
				return App.api.changePassword(token, this.first, this.second);
			default:
				return App.api.updateName(token, this.first, this.second);
		}
    }

    public TwoArgApiCall(String str, String str2, int requestType)
    {
        this.selector = requestType;
        this.first = str;
        this.second = str2;
    }
}
