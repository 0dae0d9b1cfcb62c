/*
 * Starts the upload of one attachment once a session is available, and passes upload progress on
 * to the view model. onAction takes the session's access and refresh tokens and wraps the file at
 * photo.path in a multipart part that reports progress. It then enqueues the part on App.api. A
 * ConvertCallback routes the response to ThumbnailCallback for images or to PhotoCallback for
 * videos, and both update the photo's entry in the list.
 */
package app.player.model;

import com.welsatec.marketplace.App;

import java.io.File;

import lombok.AllArgsConstructor;

import okhttp3.MultipartBody;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IntCallbackAdapter;
import app.content.ListResponseMapper;
import app.content.ObjectApiCall;
import app.content.ResponseMapper;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.UploadProgressHandler;
import app.model.AttachmentFileModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ProgressCallback;
import app.model.bookmark.ProgressRequestBody;

/**
 * Callback for media upload: type 0 uploads an image, any other type a video;
 * as a progress callback it passes the upload progress to the view model.
 */
@AllArgsConstructor
public final class MediaUploadCallback implements ActionListener, ProgressCallback {
    public final ListingViewModel viewModel;
    public final AttachmentFileModel photo;
    /**
     * 0 takes the image branch of onAction and any other value takes the video branch. Type 2 is
     * used for the instance that reports image progress.
     */
    public final int type;

    @Override
    public void onProgress(int progress) {
        viewModel.setUploadProgress(photo, progress);
    }

    @Override
    public void onAction(User session) {
        switch (type) {
            case 0: {
                String accessToken = session.accessToken;
                String refreshToken = session.refreshToken;
                ThumbnailCallback callback = new ThumbnailCallback(viewModel, photo);
                // A second instance with type 2 is the progress target for the image body, so its
                // onProgress forwards to setUploadProgress.
                MediaUploadCallback progressCallback = new MediaUploadCallback(viewModel, photo, 2);
                File file = new File(photo.path);
                ProgressRequestBody requestFile = new ProgressRequestBody(file, "image", new IntCallbackAdapter(progressCallback, 1));
                // The part is sent with the local file's name under the form field image. The
                // refresh token goes to ConvertCallback, not to the request.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                App.api.uploadPostImage(body, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResponseMapper.stringResultMapper, new ObjectApiCall(body, 2)));
                return;
            }
            default: {
                String accessToken = session.accessToken;
                String refreshToken = session.refreshToken;
                PhotoCallback callback = new PhotoCallback(viewModel, photo);
                // Video progress goes through UploadProgressHandler instead of a second
                // MediaUploadCallback.
                UploadProgressHandler progressHandler = new UploadProgressHandler(viewModel, photo, 26);
                File file = new File(photo.path);
                ProgressRequestBody requestFile = new ProgressRequestBody(file, "video", new ApiRequestHandler(progressHandler, 5));
                MultipartBody.Part body = MultipartBody.Part.createFormData("video", file.getName(), requestFile);
                App.api.uploadVideo(body, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ListResponseMapper.stringMapper, new ApiRequestHandler(body, 6)));
                return;
            }
        }
    }
}
