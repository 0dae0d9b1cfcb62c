/*
 * Uploads a multipart image part with the token given to call: selectors 0 and 1 both upload a
 * user image, and any other selector uploads a post image.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class ObjectApiCall implements ConvertCallback.ApiCall
{
    public final okhttp3.MultipartBody.Part source;
    public final int selector;

    @Override
    public retrofit2.Call call(String param) {
        switch (this.selector) {
            case 0:
                // The part goes first and the token second for both endpoints.
                return App.api.uploadUserImage(this.source, param);
            case 1:
                return App.api.uploadUserImage(this.source, param);
        }
        return App.api.uploadPostImage(this.source, param);
    }

    public ObjectApiCall(okhttp3.MultipartBody.Part part, int requestType)
    {
        this.selector = requestType;
        this.source = part;
    }
}
