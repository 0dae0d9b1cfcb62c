/*
 * Abstract binding for a media item row with a container and a preview ConstraintLayout.
 * Subclasses store the bound PostModel in mVideo and the click presenter in mAction through the
 * two setters. It observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.PostModel;
import app.presenter.ClickPresenter;

public abstract class VideoPreviewBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ConstraintLayout container;

  public final ConstraintLayout preview;

  public PostModel mVideo;

  static {
    DEFAULT_VALUE = 0;
  }

  public VideoPreviewBaseBinding(Object bindingComponent, View root, ConstraintLayout container,
      ConstraintLayout preview) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.preview = preview;
  }

  public abstract void setVideo(PostModel video);

  public ClickPresenter mAction;

  public abstract void setAction(ClickPresenter action);

  /**
   * Inflates item_media and returns the binding the library creates for that layout.
   */
  public static VideoPreviewBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media, root, attachToRoot, null);
  }
}
