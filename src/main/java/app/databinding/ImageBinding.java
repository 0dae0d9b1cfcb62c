/*
 * Abstract binding for a single ImageView that carries a GalleryFileModel and a ClickPresenter;
 * subclasses set both through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.GalleryFileModel;
import app.presenter.ClickPresenter;

public abstract class ImageBinding extends ViewDataBinding {
  /**
   * Passed to the base as the local observable count, so this binding registers no observables.
   */
  public static final int NO_ID = 0;
  
  public final ImageView imageView;
  
  public GalleryFileModel imageModel;
  
  public ClickPresenter viewModel;
  
  public ImageBinding(Object paramObject, View paramView, ImageView paramImageView) {
    super(paramObject, paramView, NO_ID);
    this.imageView = paramImageView;
  }
  
  public abstract void setViewModel(ClickPresenter paramClickPresenter);
  
  public abstract void setImageModel(GalleryFileModel paramGalleryFileModel);
}
