/*
 * Binds a post's first content preview into the main image and shows at most one of three
 * indicator images, chosen from the post's contents and attached product. setItem and setListener
 * set bits 1 and 2 and request a rebind. executeBindings snapshots and clears the flags, derives
 * the visibilities when the item bit or initial bit 4 is set, and attaches the click handler to
 * the main image only on the initial pass. A tap reaches onClick, which forwards the tapped view's
 * id to the current listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import java.util.Iterator;
import java.util.List;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.ContentModel;
import app.model.PostModel;
import app.presenter.ClickPresenter;

public final class ThumbnailGalleryBinding extends ImageSelectBinding implements ClickHandler.Listener {
    public long dirtyFlags;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ClickHandler clickHandler;

    public ThumbnailGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five-slot array has no id map: 0 is the root ConstraintLayout, 1 the main image and
        // 2 to 4 the three indicator images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }

    private ThumbnailGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.firstImage = (ImageView) objArr[2];
        this.firstImage.setTag((Object) null);
        this.secondImage = (ImageView) objArr[3];
        this.secondImage.setTag((Object) null);
        this.thirdImage = (ImageView) objArr[4];
        this.thirdImage.setTag((Object) null);
        this.imageView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 4 marks the initial pass. The masks below test 5, the item bit (1) plus that
            // initial bit, so the first pass derives everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostModel gallery = this.item;
        int thirdImageVisibility = 0;
        boolean isMulti;
        boolean isProduct;
        boolean showVideoImage;
        int firstImageVisibility;
        String mediaUrl;
        if ((dirtyFlags2 & 5) != 0) {
            List<ContentModel> galleryImages;
            if (gallery != null) {
                galleryImages = gallery.contents;
                isMulti = gallery.hasMultipleContents();
                isProduct = gallery.hasAttachedProduct();
                showVideoImage = false;
                // The loop stops at the first video, so showVideoImage is true exactly when any
                // content is a video.
                Iterator<ContentModel> it = gallery.contents.iterator();
                while (it.hasNext()) {
                    if (it.next().isVideo) {
                        showVideoImage = true;
                        break;
                    }
                }
            } else {
                galleryImages = null;
                // With a null post every test is false, so all three indicator images become GONE
                // and the main image is bound with a null URL.
                showVideoImage = false;
                isMulti = false;
                isProduct = false;
            }
            if ((dirtyFlags2 & 5) != 0) {
                if (isMulti) {
                    // These branch bits are read later in this method: 16 (multiple contents)
                    // gates showMultiOnly, 4096 (has a video) gates showVideoOnly, and 256 gates
                    // showThirdImage.
                    dirtyFlags2 |= 16;
                } else {
                    dirtyFlags2 |= 8;
                }
            }
            if ((dirtyFlags2 & 5) != 0) {
                dirtyFlags2 |= isProduct ? 16384 : 8192;
            }
            if ((dirtyFlags2 & 5) != 0) {
                if (showVideoImage) {
                    dirtyFlags2 |= 4096;
                } else {
                    dirtyFlags2 |= 2048;
                }
            }
            ContentModel imageModel;
            if (galleryImages != null) {
                // Only the first content's preview is loaded into the main image.
                imageModel = galleryImages.get(0);
            } else {
                imageModel = null;
            }
            // The first indicator is VISIBLE (0) only when a product is attached, and otherwise
            // GONE (8).
            firstImageVisibility = isProduct ? 0 : 8;
            mediaUrl = imageModel != null ? imageModel.preview : null;
        } else {
            mediaUrl = null;
            showVideoImage = false;
            isMulti = false;
            firstImageVisibility = 0;
            isProduct = false;
        }
        boolean showMultiOnly;
        if ((dirtyFlags2 & 16) != 0) {
            // showMultiOnly ends up meaning multiple contents and no video.
            showMultiOnly = !showVideoImage;
        } else {
            showMultiOnly = false;
        }
        boolean showVideoOnly;
        if ((dirtyFlags2 & 4096) != 0) {
            // showVideoOnly means the post has a video and no attached product.
            showVideoOnly = !isProduct;
        } else {
            showVideoOnly = false;
        }
        int secondImageVisibility;
        if ((dirtyFlags2 & 5) != 0) {
            if (!isMulti) {
                showMultiOnly = false;
            }
            // the second image marks a gallery with a video and no attached product
            boolean showSecondImage;
            if (showVideoImage) {
                showSecondImage = showVideoOnly;
            } else {
                showSecondImage = false;
            }
            if ((dirtyFlags2 & 5) != 0) {
                if (showMultiOnly) {
                    dirtyFlags2 |= 256;
                } else {
                    dirtyFlags2 |= 128;
                }
            }
            if ((dirtyFlags2 & 5) != 0) {
                dirtyFlags2 |= showSecondImage ? 1024 : 512;
            }
            // The second indicator is VISIBLE only for a post with a video and no attached
            // product.
            secondImageVisibility = showSecondImage ? 0 : 8;
        } else {
            secondImageVisibility = 0;
            showMultiOnly = false;
        }
        // the third image marks a multi-content gallery without video and without attached product
        boolean showThirdImage = false;
        if ((dirtyFlags2 & 256) != 0) {
            showThirdImage = !isProduct;
        }
        if ((dirtyFlags2 & 5) != 0) {
            if (!showMultiOnly) {
                showThirdImage = false;
            }
            if ((dirtyFlags2 & 5) != 0) {
                dirtyFlags2 |= showThirdImage ? 64 : 32;
            }
            // For example, three image contents with no video and no product give showMultiOnly
            // true, bit 256 and a visible third image. Attaching a product to that post instead
            // shows the first image and hides the third.
            if (!showThirdImage) {
                thirdImageVisibility = 8;
            }
        }
        // At most one indicator is visible: the first needs a product, the second needs a video
        // without a product, and the third needs multiple contents with neither.
        if ((5 & dirtyFlags2) != 0) {
            this.firstImage.setVisibility(firstImageVisibility);
            this.secondImage.setVisibility(secondImageVisibility);
            this.thirdImage.setVisibility(thirdImageVisibility);
            ImageBindings.loadCropped(this.imageView, mediaUrl);
        }
        // Only the constructor sets bit 4, so the click listener is attached to the main image
        // once.
        if ((dirtyFlags2 & 4) != 0) {
            this.imageView.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 is never tested in executeBindings; onClick reads the listener field at tap time.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setItem(PostModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void onClick(int mediaIndex, View v) {
        ClickPresenter clickPresenter = this.listener;
        boolean listenerFieldClick = clickPresenter != null;
        if (listenerFieldClick && v != null) {
            v.getId();
            clickPresenter.onItemClick(v.getId());
        }
    }
}
