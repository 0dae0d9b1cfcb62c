/*
 * Holds the state and the photo upload flow shared by the create and edit listing screens. All
 * photos sit in one mutable list inside the photos LiveData. addPhotos numbers and appends entries
 * and starts an image or video upload for each through App.authManager, using a
 * MediaUploadCallback. The result callbacks call setUploadProgress or the static markUploadDone,
 * setCaption and markFailed, which swap the entry with the matching id for an updated copy.
 * Subclasses must supply loading and saveListing.
 */
package app.player.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.RequestTask;
import app.common.SingleLiveEvent;
import app.listing.ActionRouter;
import app.listing.PagedProductLoader;
import app.model.AttachmentFileModel;
import app.model.GalleryFileModel;
import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;

import ui.gallery.GalleryFragment;
import search.ProductSearchFragment;
import dto.TransitionOptions;
import app.listener.ItemClickListener;
import app.routing.PopRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view_model for listing creation & editing
 */
public abstract class ListingViewModel
        extends AndroidViewModel
        implements ItemClickListener {
    public PagedProductLoader repository;

    public ObservableField<ProductModel> attachedProduct;
    public Long productId;
    /**
     * Entries are replaced by copies instead of being edited in place, and then the same list
     * object is passed to setValue again so observers are notified.
     */
    public MutableLiveData<List<AttachmentFileModel>> photos;
    public SingleLiveEvent<Boolean> pickPhotoEvent;
    public SingleLiveEvent<PostModel> productLoadedEvent;
    public SingleLiveEvent<Boolean> imageErrorEvent;
    public SingleLiveEvent<Boolean> videoErrorEvent;
    public ObservableField<String> title;
    /**
     * On success it emits the saved post and queues a back navigation for MainActivity, tagged
     * with the tag of the current top NavigationStack entry. loading is reset here only on the
     * error paths.
     */
    public ResultCallback uploadCallback;
    /**
     * Assigned only by subclasses. The callbacks below and onItemClick read it, so a subclass
     * must set it in its constructor.
     */
    public ObservableBoolean loading;

    public ListingViewModel(Application application, PagedProductLoader repository) {
        super(application);
        this.repository = repository;
        attachedProduct = new ObservableField<>(null);
        photos = new MutableLiveData<>(new ArrayList<>());
        pickPhotoEvent = new SingleLiveEvent<>();
        productLoadedEvent = new SingleLiveEvent<>();
        imageErrorEvent = new SingleLiveEvent<>();
        videoErrorEvent = new SingleLiveEvent<>();
        title = new ObservableField<>("");
        uploadCallback = new ResultCallback() {
            @Override
            public void onItemsLoaded(List exceptions) {
                loading.set(false);
                ErrorBuilder.Handler handler = ErrorBuilder.of(exceptions);
                handler.addCode(108);
                handler.addCode(203);
                handler.show();
            }

            @Override
            public void onSuccess(Object object) {
                PostModel result = (PostModel) object;
                productLoadedEvent.setValue(result);
                PopRoute.Builder builder = FragmentRouter.of(MainActivity.class.getCanonicalName()).back();
                builder.tag = NavigationStack.peekEntry().tag;
                LiveDataCache.appendEntry(builder.build());
            }

            @Override
            public void onError(Throwable error) {
                loading.set(false);
            }
        };
    }

    public abstract void saveListing();

    /**
     * EditListingViewModel calls this first and then handles its own try_again id.
     */
    public void onClick(int id) {
        if (id == R.id.add_photo) {
            // The event fires even when the limit check below keeps the gallery closed.
            pickPhotoEvent.setValue(Boolean.TRUE);
            if (photos.getValue().size() >= 5) {
                return;
            }
            // The gallery request carries the number of free slots: with 2 photos already present,
            // 5 - 2 = 3 more may be picked.
            FragmentRequest.Builder builder = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            builder.fragmentClass = GalleryFragment.class;
            builder.showNavigation = true;
            builder.containerId = R.id.full_screen;
            // a listing holds at most five photos
            builder.putParcelable(new TransitionOptions(5 - photos.getValue().size(), false, true));
            LiveDataCache.appendEntry(builder.build());
        } else if (id == R.id.save) {
            saveListing();
        } else if (id == R.id.attach_product) {
            FragmentRequest.Builder builder = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            builder.fragmentClass = ProductSearchFragment.class;
            builder.showNavigation = true;
            builder.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(builder.build());
        } else if (id == R.id.delete_attached_product) {
            productId = null;
            attachedProduct.set(null);
        }
    }

    @Override
    public void onItemClick(int actionId, int position) {
        // Deletion is ignored while a request runs, and a position past the end is skipped.
        if (actionId == R.id.delete_photo && !loading.get()) {
            if (position < photos.getValue().size()) {
                photos.getValue().remove(position);
                photos.setValue(photos.getValue());
            }
        } else if (actionId == R.id.reload_photo) {
            // Reload puts a copy with the failure flag cleared into the list and restarts the
            // upload on that copy. The copy keeps the same id, so the later callbacks still find
            // it.
            AttachmentFileModel photo = photos.getValue().get(position).copy();
            photo.isFailedToUpload = false;
            photos.getValue().set(position, photo);
            photos.setValue(photos.getValue());
            if (photo.isVideo) {
                uploadVideo(photo);
            } else {
                uploadImage(photo);
            }
        }
    }

    /**
     * A linear search by id that returns the first match, or -1 if there is none. photo.id must
     * not be null, because equals is called on it. With ids [1, 2, 3], a photo with id 2 gives 1.
     */
    public int indexOfPhoto(AttachmentFileModel photo) {
        for (int i = 0; i < photos.getValue().size(); i++) {
            if (photo.id.equals(photos.getValue().get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects each entry's name in list order. setCaption stores the upload result as the name,
     * and the edit screen sets it from the last segment of the URL.
     */
    public List<String> getPhotoUrls() {
        List<String> urls = new ArrayList<>();
        for (AttachmentFileModel photo : photos.getValue()) {
            urls.add(photo.name);
        }
        return urls;
    }

    /**
     * New ids continue from the last entry's id. With ids [1, 2], the next two photos get 3 and 4;
     * on an empty list the first photo gets 1. Each upload starts before the single setValue at
     * the end. An empty input posts nothing. The five-photo limit is applied only in onClick,
     * before the gallery opens.
     */
    public void addPhotos(List<GalleryFileModel> photos) {
        if (!photos.isEmpty()) {
            for (GalleryFileModel photoModel : photos) {
                AttachmentFileModel photo  = new AttachmentFileModel(null, photoModel.path,
                        false, false,
                        false, 0, null, photoModel.isVideo);
                photo.id = (this.photos.getValue().isEmpty() ? 0L : this.photos.getValue().get(this.photos.getValue().size() - 1).id) + 1L;
                this.photos.getValue().add(photo);
                if (photoModel.isVideo) {
                    uploadVideo(photo);
                } else {
                    uploadImage(photo);
                }
            }
            this.photos.setValue(this.photos.getValue());
        }
    }

    /**
     * Does nothing if the photo has left the list, for example after a delete. Otherwise the entry
     * at its index becomes a copy carrying the new progress.
     */
    public void setUploadProgress(AttachmentFileModel photo, int progress) {
        if (indexOfPhoto(photo) != -1) {
            AttachmentFileModel copy = photo.copy();
            copy.progress = progress;
            photos.getValue().set(indexOfPhoto(photo), copy);
            photos.setValue(photos.getValue());
        }
    }

    /**
     * The flags are set on the passed object before the request goes out. MediaUploadCallback type
     * 0 selects its image branch.
     */
    public void uploadImage(AttachmentFileModel photo) {
        photo.isUploading = true;
        photo.progress = 0;
        App.authManager.execute(new RequestTask(new MediaUploadCallback(this, photo, 0), ActionRouter.UPLOAD_IMAGE));
    }

    /**
     * Works like uploadImage, but with type 1, which takes the video branch, and the video action.
     */
    public void uploadVideo(AttachmentFileModel photo) {
        photo.isUploading = true;
        photo.progress = 0;
        App.authManager.execute(new RequestTask(new MediaUploadCallback(this, photo, 1), ActionRouter.UPLOAD_VIDEO));
    }

    /**
     * Check if all photos are uploaded
     *
     * @return true if all photos are uploaded.
     */
    public boolean allPhotosUploaded() {
        for (int i = 0; i < photos.getValue().size(); i++) {
            if (!photos.getValue().get(i).isUploaded) {
                return false;
            }
        }
        return true;
    }

    /**
     * The error handler with code 108 is shown even when the photo has been removed. Only a photo
     * still in the list fires the image or video error event and is marked failed.
     */
    public static void markUploadDone(ListingViewModel viewModel, List exceptions, AttachmentFileModel photo) {
        ErrorBuilder.Handler handler = ErrorBuilder.of(exceptions);
        handler.addCode(108);
        handler.show();

        int id = viewModel.indexOfPhoto(photo);
        if (id != -1) {
            (photo.isVideo ? viewModel.videoErrorEvent : viewModel.imageErrorEvent).setValue(Boolean.TRUE);
            // Copies here and in the two helpers below are made from the callback's photo, not
            // from the list entry. So progress written by setUploadProgress is not carried over.
            AttachmentFileModel copy = photo.copy();
            copy.isUploading = false;
            copy.isFailedToUpload = true;
            viewModel.photos.getValue().set(viewModel.indexOfPhoto(photo), copy);
            viewModel.photos.setValue(viewModel.photos.getValue());
        }
    }

    /**
     * Marks the photo uploaded and stores the returned string as its name, which getPhotoUrls
     * later returns.
     */
    public static void setCaption(ListingViewModel viewModel, AttachmentFileModel photo, String result) {
        int id = viewModel.indexOfPhoto(photo);
        if (id != -1) {
            AttachmentFileModel copy = photo.copy();
            copy.isUploading = false;
            copy.isUploaded = true;
            copy.name = result;
            viewModel.photos.getValue().set(viewModel.indexOfPhoto(photo), copy);
            viewModel.photos.setValue(viewModel.photos.getValue());
        }
    }

    /**
     * Does the same as the failure part of markUploadDone, but shows no errors and fires no event.
     */
    public static void markFailed(ListingViewModel viewModel, AttachmentFileModel photo) {
        int id = viewModel.indexOfPhoto(photo);
        if (id != -1) {
            AttachmentFileModel copy = photo.copy();
            copy.isFailedToUpload = true;
            copy.isUploading = false;
            viewModel.photos.getValue().set(viewModel.indexOfPhoto(photo), copy);
            viewModel.photos.setValue(viewModel.photos.getValue());
        }
    }

}
