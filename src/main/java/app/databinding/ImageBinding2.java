/*
 * Abstract data-binding base for a layout with one ImageView. A subclass stores a MessageModel
 * item and a ClickPresenter listener through the two abstract setters and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;
import app.model.MessageModel;

public abstract class ImageBinding2
  extends ViewDataBinding
{
  public static final int ZERO = 0;
  public final ImageView imageView;
  public MessageModel item;
  public ClickPresenter listener;
  
  public ImageBinding2(Object bindingComponent, View view, ImageView imageView)
  {
    // Passes zero as the count of local observable fields that ViewDataBinding tracks.
    super(bindingComponent, view, 0);
    this.imageView = imageView;
  }
  
  public abstract void setItem(MessageModel item);
  
  public abstract void setListener(ClickPresenter listener);
}
