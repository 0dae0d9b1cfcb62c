/*
 * Abstract data-binding base for a layout with one TextView. A subclass sets an OptionModel and a
 * ClickPresenter through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;
import app.model.OptionModel;

public abstract class TextSelectBinding
  extends ViewDataBinding
{
  public static final int ZERO = 0;
  public OptionModel item;
  public ClickPresenter listener;
  public final TextView subjectText;
  // The names the item_account impl binds by: the same text view, item and listener.
  public final TextView textView;
  public OptionModel mItem;
  public ClickPresenter mListener;
  
  public TextSelectBinding(Object bindingComponent, View view, TextView subjectText)
  {
    super(bindingComponent, view, 0);
    this.subjectText = subjectText;
    // Both final fields are set from the same argument, so they always refer to one view.
    this.textView = subjectText;
  }
  
  public abstract void setItem(OptionModel item);
  
  public abstract void setListener(ClickPresenter listener);
}
