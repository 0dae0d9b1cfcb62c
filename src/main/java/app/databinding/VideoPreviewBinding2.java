/*
 * Shows a post's first content preview as a thumbnail and reports clicks on the container to a
 * presenter. setVideo and setAction set bits and request a rebind. executeBindings reloads the
 * thumbnail only for a new video or the first pass, and attaches the click listener once. onClick
 * reads the presenter at click time, so setting it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.ContentModel;
import app.model.PostModel;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.R;

import java.util.List;

public final class VideoPreviewBinding2 extends VideoPreviewBaseBinding implements ClickHandler.Listener {

  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    idToIndex.put(R.id.video_container, 3);
    // The ids video_container and preview fill slots 3 and 4. Slot 4 goes to the superclass as
    // preview, while slot 2, cast in the constructor, becomes container.
    idToIndex.put(R.id.preview, 4);
  }

  public final ImageView thumbnail;
  public final ClickHandler clickListener;

  // 0x1: video set, 0x2: action set, 0x4: initial binding
  public long dirtyFlags = -1L;

  public VideoPreviewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, idToIndex));
  }

  private VideoPreviewBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4]);
    FrameLayout videoContainer = (FrameLayout) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    this.thumbnail = (ImageView) bindings[1];
    this.thumbnail.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Forwards container clicks to onClick; it is attached only on a pass with the initial-binding
    // bit.
    clickListener = new ClickHandler(this, 1);
    synchronized (this) {
      // Only the first-pass bit is set, and it lies inside the 0x5 mask, so the thumbnail loaders
      // run once with a null preview before any video is set.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setVideo(PostModel video) {
    this.mVideo = video;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }

  @Override
  public final void setAction(ClickPresenter action) {
    this.mAction = action;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PostModel video = mVideo;
    String videoContents0Preview = null;
    // Mask 0x5 is a new video or the first pass; bit 0x2 alone (only the action set) changes
    // nothing on screen.
    long videoChanged = 0x5L & dirtyFlags;

    if (videoChanged != 0L) {
      List<ContentModel> videoContents;
      if (video != null) {
        videoContents = video.contents;
      } else {
        videoContents = null;
      }

      ContentModel videoContents0;
      if (videoContents != null) {
        // Only the first content entry supplies the preview; a null video, null list or null first
        // entry leaves the preview null.
        videoContents0 = videoContents.get(0);
      } else {
        videoContents0 = null;
      }

      if (videoContents0 != null) {
        videoContents0Preview = videoContents0.preview;
      }
    }
    if (videoChanged != 0L) {
      // The same preview string goes to both loaders on the same thumbnail view, blurred first and
      // then cropped.
      ImageBindings.loadBlurred(this.thumbnail, videoContents0Preview);
      ImageBindings.loadCropped(this.thumbnail, videoContents0Preview);
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      this.container.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ClickPresenter action = mAction;
    // Clicks are dropped until a presenter is set, and the presenter receives only the clicked
    // view's id, not the post.
    if (action != null && view != null) {
      view.getId();
      action.onItemClick(view.getId());
    }
  }
}
