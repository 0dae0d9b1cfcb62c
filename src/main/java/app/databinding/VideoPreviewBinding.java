/*
 * Concrete binding for a small video post tile. setUser and setClickHandler store their value, set
 * a bit and request a pass. executeBindings takes and clears the bits under the lock, reloads the
 * image when the post or the first bind is dirty, and gives the container its click listener on
 * the first bind only. Taps come back through ClickHandler to onClick, which looks up the click
 * handler at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsatec.marketplace.R;

import java.util.List;

import app.common.ImageBindings;
import app.model.ContentModel;
import app.model.PostModel;
import app.presenter.ClickPresenter;
import callback.ClickHandler;

/**
 * Binds a small video post tile (item_horizontal_video_small_post): the image shows the preview of
 * the post's first content, and clicks on the container go to the click handler with the view's id.
 * Bits: 0x1 user, 0x2 clickHandler, 0x4 first bind.
 */
public final class VideoPreviewBinding extends ConstraintBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickHandler clickListener;
    public PostModel mUser;
    public long mDirtyFlags = -1L;

    static {
        // video_container gets slot 2; the player view goes there when the tile plays.
        sViewsWithIds.put(R.id.video_container, 2);
    }

    public VideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at 0, the image at 1 and video_container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private VideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        FrameLayout videoContainer = (FrameLayout) bindings[2];
        this.container.setTag(null);
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // 4 is the first-bind bit alone, so the first pass loads the image and sets the
            // listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostModel user = mUser;
        String preview = null;
        // 5 covers the post and the first bind. The handler bit 2 is left out since onClick reads
        // the handler when tapped.
        if ((flags & 5L) != 0L && user != null) {
            List<ContentModel> contents = user.getContents();
            // A null or empty list, or a null first item, leaves preview null, and that null is
            // still passed to loadCropped below.
            if (contents != null && !contents.isEmpty() && contents.get(0) != null) {
                preview = contents.get(0).getPreview();
            }
        }
        if ((flags & 5L) != 0L) {
            ImageBindings.loadCropped(this.image, preview);
        }
        if ((flags & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object item, int fieldId) {
        return false;
    }

    @Override
    public final void setUser(PostModel user) {
        this.mUser = user;
        synchronized (this) {
            // Bit 1 is what makes the next pass reload the preview.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void setClickHandler(ClickPresenter clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickHandler = mClickHandler;
        // A missing handler or view drops the tap; otherwise the handler gets the clicked view's
        // id.
        if (clickHandler != null && view != null) {
            clickHandler.onItemClick(view.getId());
        }
    }
}
